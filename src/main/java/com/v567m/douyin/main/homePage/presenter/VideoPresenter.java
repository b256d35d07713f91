/*
 * Connects a video view to the like requests. addLike and delLike go to this presenter's own
 * HomeModel with the presenter as the callback, and both outcomes are relayed unchanged to the
 * VideoViewInterface. A success result does not say whether a like was added or removed.
 */
package com.v567m.douyin.main.homePage.presenter;

import com.v567m.douyin.main.homePage.model.HomeModel;
import com.v567m.douyin.main.homePage.view.VideoViewInterface;

public class VideoPresenter implements LikeVideoPre {

    private VideoViewInterface videoViewInterface;
    private HomeModel homeModel;

    public VideoPresenter(VideoViewInterface videoViewInterface) {
        this.videoViewInterface = videoViewInterface;
        homeModel = new HomeModel();
    }

    public void addLike(String vid) {
        homeModel.addLike(vid, this);
    }


    public void delLike(String vid) {
        homeModel.delLike(vid, this);
    }

    @Override
    public void onChangeLikeSuccess() {
        videoViewInterface.onChangeLikeSuccess();
    }

    @Override
    public void onChangeLikeFailed(String errorMsg) {
        videoViewInterface.onChangeLikeFailed(errorMsg);
    }
}
