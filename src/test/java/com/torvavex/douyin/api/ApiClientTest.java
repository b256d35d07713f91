package com.torvavex.douyin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApiClientTest extends AppTestBase {

    /** The comment list of a video as the callers read it: CuckooApiUtils, then getResult. */
    private static String comments(String vid) {
        final String[] result = {null};
        final boolean[] done = {false};
        CuckooApiUtils.requestGetVideoCommentList("", vid, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                result[0] = new CuckooApiResultUtils<String>().getResult(response.body());
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return result[0];
    }

    @Test
    public void requestReachesServerAndResultGivesDataOrNull() {
        assertEquals("[]", comments("2"));

        assertNull(comments("999"));
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postByJsonReportsUnreachableServer() {
        System.setProperty("api.server", "http://127.0.0.1:1");
        final int[] opened = {0};
        new UsePassLoginPresenter(() -> opened[0]++).checkPassword("13800000001", "123456");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals(0, opened[0]);
        assertEquals("", CuckooModelUtils.getUserInfoModel().getToken());
    }
}
