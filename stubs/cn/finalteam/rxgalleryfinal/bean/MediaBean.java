// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.bean.MediaBean: a picked file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }
}
