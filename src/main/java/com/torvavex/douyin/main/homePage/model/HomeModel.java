/*
 * Makes the network calls for the home video pages and reports each result to the presenter passed
 * in with the call. getHomeVideoList goes through CuckooApiUtils with a StringCallback, unwraps
 * the body with CuckooApiResultUtils and parses it with fastjson. addLike, delLike and
 * getNearbyList post a parameter map through OkGoUtils.postByJson and get a typed result back in a
 * ReqCallBack. Every failure shows a long toast. Only the two like calls also report failure to
 * their presenter. The class keeps no state between calls.
 */
package com.torvavex.douyin.main.homePage.model;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * @Describe 视频列表的数据模块
 */
public class HomeModel {
    /**
     * Sends the page number and the token from CuckooModelUtils' user info.
     */
    public void getHomeVideoList(int page,final RecommendPagePre recommendPagePre) {
        CuckooApiUtils.requestGetVideoList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<VideoList> resultUtils=new CuckooApiResultUtils<VideoList>();
                String result =resultUtils.getResult(response.body());
                // When getResult returns null, the presenter is not called, so the page receives
                // neither data nor an error callback.
                if (result != null){
                    VideoList videoList=JSON.parseObject(result, VideoList.class);
                    recommendPagePre.onHomeSuccess(videoList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only a toast is shown; recommendPagePre is not told.
                ToastUtil.showLongToast(response.message());
            }
        });


    }

    /**
     * 点赞
     */
    public void addLike(String vId, final LikeVideoPre likeVideoPre) {
        // The token here comes from SharedPerferenceUtil, not from the CuckooModelUtils user info
        // that getHomeVideoList uses.
        HashMap<String,Object> map=new HashMap<>();
        map.put("vid",vId);
        map.put("token", SharedPerferenceUtil.getToken());
        OkGoUtils.postByJson("https://video-api.example/api/like/add", this, map, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean result) {
                // The EmptyBean result is ignored; the presenter only learns that the change went
                // through.
                likeVideoPre.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                // The presenter receives the same message that was just shown in the toast.
                likeVideoPre.onChangeLikeFailed(errorMsg);

            }
        });
    }

    /**
     * 取消点赞
     */
    public void delLike(String vId, final LikeVideoPre likeVideoPre) {
        // Differs from addLike only in the endpoint. Both report success through
        // onChangeLikeSuccess, so the presenter has to remember for itself whether it asked to
        // like or to unlike.
        HashMap<String,Object> map=new HashMap<>();
        map.put("vid",vId);
        map.put("token", SharedPerferenceUtil.getToken());
        OkGoUtils.postByJson("https://video-api.example/api/like/del", this, map, EmptyBean.class, new ReqCallBack<EmptyBean>() {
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


    /**
     * The page is sent as an int, and the coordinates as strings under "lng" and "lat". Unlike the
     * like calls, no token is added.
     */
    public void getNearbyList(int page,
                              String longitude,
                              String latitude,
                              final NearbyPagePre nearbyPagePre) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("lng",longitude);
        params.put("lat",latitude);

        OkGoUtils.postByJson("https://video-api.example/api/video/nearby",this,params,VideoList.class,new ReqCallBack<VideoList>() {
            @Override
            public void onReqSuccess(VideoList result) {
                // The result reaches the presenter already parsed into a VideoList by OkGoUtils.
                nearbyPagePre.onNearbySuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {

                // On failure only a toast is shown; nearbyPagePre gets no callback.
                ToastUtil.showLongToast(errorMsg);

            }
        });
    }
}
