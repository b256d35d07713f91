// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent: one picked item.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageRadioResultEvent {

    private final MediaBean mediaBean;

    public ImageRadioResultEvent(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public MediaBean getResult() {
        return mediaBean;
    }
}
