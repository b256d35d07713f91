/*
 * Fetches one page of a user's own videos or liked videos with HTTP GET and reports the parsed
 * VideoList, or a failure, to one MineVideoInterface. Both public methods share requestPage and
 * differ only in the endpoint and the like flag, which chooses the pair of callbacks the response
 * reaches. Each request is tagged with the interface object, so OkGo can cancel it by that tag.
 * The token is read from the stored user on every call.
 */
package com.torvavex.douyin.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.utils.CuckooModelUtils;

/**
 * Loads a user's works (api/video/videolist) and the videos that user liked (api/user/likevideo),
 * page by page, for the uid given.
 */
public class MineVideoPresenter {

    private MineVideoInterface mineVideoInterface;

    public MineVideoPresenter(MineVideoInterface mineVideoInterface) {
        this.mineVideoInterface = mineVideoInterface;
    }

    public void getOwenVideoList(String uid, int page) {
        requestPage("http://api.shortvideo.example/api/video/videolist", uid, page, false);
    }

    public void getLikeVideoList(String uid, int page) {
        requestPage("http://api.shortvideo.example/api/user/likevideo", uid, page, true);
    }

    /**
     * When like is true, the request reports through the liked-video callbacks; when it is false,
     * it reports through the own-video ones. The flag is final so the anonymous callback can read
     * it.
     */
    private void requestPage(String url, String uid, int page, final boolean like) {
        OkGo.<String>get(url)
                .tag(mineVideoInterface)
                .params("uid", uid)
                .params("page", page)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = new CuckooApiResultUtils().getResult(response.body());
                        // When the result unwrapper yields no data, the request is reported as
                        // failed, the same way as a transport error in onError.
                        if (result == null) {
                            onFailed();
                        } else if (like) {
                            mineVideoInterface.onGetLikeVideoListSuccess(JSON.parseObject(result, VideoList.class));
                        } else {
                            mineVideoInterface.onGetOwenVideoListSuccess(JSON.parseObject(result, VideoList.class));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onFailed();
                    }

                    private void onFailed() {
                        if (like) {
                            mineVideoInterface.onGetLikeVideoListFailed();
                        } else {
                            mineVideoInterface.onGetOwenVideoListFailed();
                        }
                    }
                });
    }
}
