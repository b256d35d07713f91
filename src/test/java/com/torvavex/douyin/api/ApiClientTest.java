/*
 * Checks how the API layer talks to a server. One test asks the test server for comment lists and
 * expects getResult to give the data text, or null with a toast. One points the app at a closed
 * port and expects a failed login. One records requests on a local HttpServer to check that
 * sixteen calls carrying passwords, codes, card numbers or profiles all use POST with no query
 * string. Async answers are read through waitFor, which pumps the main looper.
 */
package com.torvavex.douyin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeLoginPresenter;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.model.MinePageModel;
import com.torvavex.douyin.main.mine.view.SaveProfileViewInterface;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;

import com.v567m.douyin.main.mine.presenter.MinePagePresenter;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApiClientTest extends AppTestBase {

    /** The comment list of a video as the callers read it: CuckooApiUtils, then getResult. */
    private static String comments(String vid) {
        // Single-element arrays let the anonymous callback write results back, because captured
        // locals must be effectively final.
        final String[] result = {null};
        final boolean[] done = {false};
        // The token is empty and the page is 1; waitFor pumps the looper until onSuccess sets
        // done, and fails after its ten-second limit if no answer comes.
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
        // Video 2 exists on the test server with no comments, so data is an empty array; video 999
        // does not exist, so getResult gives null and toasts the server's message.
        assertEquals("[]", comments("2"));

        assertNull(comments("999"));
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postByJsonReportsUnreachableServer() {
        // The app reads its server address from this property, so the login below is sent to
        // loopback port 1, where no connection is expected to be accepted.
        System.setProperty("api.server", "http://127.0.0.1:1");
        final int[] opened = {0};
        new UsePassLoginPresenter(() -> opened[0]++).checkPassword("13800000001", "123456");
        // A failed login must show a non-empty toast, must never open the main page and must leave
        // the stored token empty.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals(0, opened[0]);
        assertEquals("", CuckooModelUtils.getUserInfoModel().getToken());
    }

    @Test
    public void passwordsCodesCardsAndProfilesTravelInPostBodies() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // Port 0 picks a free port; the recorder notes each method and URI and answers 404 with no
        // body, so every call fails quickly.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        recorder.start();
        System.setProperty("api.server", "http://127.0.0.1:" + recorder.getAddress().getPort());
        // The callbacks ignore the answers; only the recorded request lines matter.
        StringCallback none = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        };
        // The same six calls go through both CuckooApiUtils classes, followed by two profile saves
        // and two code logins, for sixteen requests, the number the wait below expects.
        CuckooApiUtils.changePayPassword("t", "13800000001", "654321", "1234", none);
        CuckooApiUtils.add_bank_withdrawal("t", "6222000011112222", "1", "100", "654321", none);
        CuckooApiUtils.submit_cash_out_alipay("t", "a@b.example", "张三", "100", "654321", none);
        CuckooApiUtils.add_transfer("t", "100", "13800000002", "654321", none);
        CuckooApiUtils.requestBindBank("t", "1", "6222000011112222", "654321", none);
        CuckooApiUtils.addCertification("t", "110101200001011234", "张三", none);
        com.v567m.douyin.api.CuckooApiUtils.changePayPassword("t", "13800000001", "654321", "1234", none);
        com.v567m.douyin.api.CuckooApiUtils.add_bank_withdrawal("t", "6222000011112222", "1", "100", "654321", none);
        com.v567m.douyin.api.CuckooApiUtils.submit_cash_out_alipay("t", "a@b.example", "张三", "100", "654321", none);
        com.v567m.douyin.api.CuckooApiUtils.add_transfer("t", "100", "13800000002", "654321", none);
        com.v567m.douyin.api.CuckooApiUtils.requestBindBank("t", "1", "6222000011112222", "654321", none);
        com.v567m.douyin.api.CuckooApiUtils.addCertification("t", "110101200001011234", "张三", none);
        SaveProfileViewInterface profile = new SaveProfileViewInterface() {
            public void onSaveProfileSuccess(UserInfoBean bean) { }
            public void onSaveProfileFailed() { }
        };
        new MinePagePresenter(profile).saveProfile(new HashMap<>(Collections.singletonMap("nickname", "小明")));
        new MinePageModel().saveProfile(new MinePagePresenter(profile), new HashMap<>(Collections.singletonMap("nickname", "小明")));
        new UseCodeLoginPresenter(new com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginView() {
            public void openMainPage() { }
            public void openUserDetailPage(String s) { }
            public void loginFailure() { }
        }).checkSendCode("13800000001", "1234", "");
        new com.v567m.douyin.login.useCodeLogin.presenter.UseCodeLoginPresenter(new com.v567m.douyin.login.useCodeLogin.view.UseCodeLoginView() {
            public void openMainPage() { }
            public void openUserDetailPage(String s) { }
            public void loginFailure() { }
            public void invitecode() { }
        }).checkSendCode("13800000001", "1234", "");
        // seen is a synchronized list because the server's handler thread adds to it while this
        // thread reads it.
        waitFor(() -> seen.size() == 16);
        recorder.stop(0);
        for (String request : seen) {
            // A query string would put the passwords, card numbers or codes into the URL, so each
            // request must be a POST whose URI has no "?".
            assertTrue(request, request.startsWith("POST ") && !request.contains("?"));
        }
    }
}
