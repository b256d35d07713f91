/*
 * Sits between the home view and HomeModel. View requests go to the model with this presenter as
 * the callback, and each model result is passed unchanged to the IHomeViewInterface given at
 * construction. Each presenter creates its own HomeModel.
 */
package com.v567m.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.v567m.douyin.main.homePage.model.HomeModel;
import com.v567m.douyin.main.homePage.view.IHomeViewInterface;

public class HomePresenter implements RecommendPagePre, NearbyPagePre {

    private IHomeViewInterface iHomeView;
    private HomeModel homeModel;

    public HomePresenter(IHomeViewInterface iHomeView) {
        this.iHomeView = iHomeView;
        homeModel = new HomeModel();
    }

    public void getHomeVideoList(int page) {
        // Passing this lets the model answer through onHomeSuccess.
        homeModel.getHomeVideoList(page, this);
    }


    public void getNearbyList(int page, String lng, String lat) {
        homeModel.getNearbyList(page, lng, lat, this);
    }

    @Override
    public void onHomeSuccess(VideoList body) {
        iHomeView.onHomeSuccess(body);
    }

    @Override
    public void onHomeFailed(String msg) {
        iHomeView.onHomeFailed(msg);
    }


    @Override
    public void onNearbySuccess(VideoList body) {
        iHomeView.onNearbySuccess(body);
    }

    @Override
    public void onNearbyFailed(String msg) {
        iHomeView.onNearbyFailed(msg);
    }
}
