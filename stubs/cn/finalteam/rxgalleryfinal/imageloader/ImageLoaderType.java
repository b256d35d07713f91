// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
