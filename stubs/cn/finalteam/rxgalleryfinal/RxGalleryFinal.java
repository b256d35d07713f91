// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinal: the builder chain only;
// openGallery shows nothing (no gallery here, and nothing in the app starts it).
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

public class RxGalleryFinal {

    private RxGalleryFinal() {
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal video() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> rxBusResultDisposable) {
        return this;
    }

    public void openGallery() {
    }
}
