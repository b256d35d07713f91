/*
 * Runs the home screen's network calls and reports results to presenter callbacks. The recommended
 * list goes through CuckooApiUtils with the user-info token and is parsed here with fastjson.
 * Likes and the nearby list are posted as JSON maps through OkGoUtils, which hands typed results
 * to a ReqCallBack. Each method returns at once, and the caller learns the outcome only through
 * the callback it passed.
 */
package com.v567m.douyin.main.homePage.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.EmptyBean;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.v567m.douyin.main.homePage.presenter.LikeVideoPre;
import com.v567m.douyin.main.homePage.presenter.NearbyPagePre;
import com.v567m.douyin.main.homePage.presenter.RecommendPagePre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class HomeModel {
    public void getHomeVideoList(int page, final RecommendPagePre recommendPagePre) {
        CuckooApiUtils.requestGetVideoList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                // getResult unwraps the body; when it yields null, the list is not parsed and the
                // presenter hears neither success nor failure.
                String result = new CuckooApiResultUtils().getResult(stringResponse.body());
                if (result != null) {
                    VideoList videoList = JSON.parseObject(result, VideoList.class);
                    recommendPagePre.onHomeSuccess(videoList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors are shown only as a toast with the response message; onHomeFailed
                // is not called from here.
                super.onError(response);
                ToastUtil.showLongToast(response.message());
            }

        });
    }


    public void addLike(String vid, final LikeVideoPre likeVideoPre) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vid", vid);
        // This token comes from SharedPerferenceUtil, not from the user info model that
        // getHomeVideoList uses.
        map.put("token", SharedPerferenceUtil.getToken());
        OkGoUtils.postByJson("https://www.video-app.example/api/like/add", this, map, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean result) {
                // Success carries no data, and addLike and delLike both report through
                // onChangeLikeSuccess, so the caller must remember which change it asked for.
                likeVideoPre.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                // The error is toasted here and also forwarded to the presenter.
                likeVideoPre.onChangeLikeFailed(errorMsg);
            }
        });
    }


    public void delLike(String vid, final LikeVideoPre likeVideoPre) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vid", vid);
        map.put("token", SharedPerferenceUtil.getToken());

        OkGoUtils.postByJson("https://www.video-app.example/api/like/del", this, map, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean result) {
                likeVideoPre.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                likeVideoPre.onChangeLikeFailed(errorMsg);
            }
        });
    }

    public void getNearbyList(int page, String lng, String lat, final NearbyPagePre nearbyPagePre) {
        // Page, longitude and latitude go into the JSON body as given; no token is sent with this
        // request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("lng", lng);
        map.put("lat", lat);

        OkGoUtils.postByJson("https://www.video-app.example/api/video/nearby", this, map, VideoList.class, new ReqCallBack<VideoList>() {
            @Override
            public void onReqSuccess(VideoList result) {
                nearbyPagePre.onNearbySuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Failures end in a toast only; onNearbyFailed is not called, so the presenter
                // learns nothing.
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }
}
