/*
 * Logs a VIP user in through the code login presenter, starts the main activity and finds the feed
 * page the user currently sees. openFeed must run first, because it sets main, which started,
 * visibleVideo and showVideo all read. The visible page is found by walking the fragment tree, and
 * showVideo steps the recommend pager until a page's title matches.
 */
package com.torvavex.douyin.main.homePage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeLoginPresenter;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginView;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.v567m.douyin.main.homePage.view.VideoFragment;

import org.robolectric.Robolectric;

/** Opens the home tab's feed as the program does and finds its pages. */
public abstract class HomeTestBase extends AppTestBase {
    protected CuckooMainActivity main;

    /** Makes the user VIP on the server and logs in with a code, the path that saves vip_time. */
    protected void vipLogin(String tel) {
        // vip_time is in seconds: the current epoch second plus 86400, which is one day ahead.
        server.store().userByMobile(tel).vip_time = System.currentTimeMillis() / 1000 + 86400;
        // The view callbacks stay empty, because the helper waits on the sent code and the saved
        // token instead.
        UseCodeLoginPresenter p = new UseCodeLoginPresenter(new UseCodeLoginView() {
            public void openMainPage() { }
            public void openUserDetailPage(String s) { }
            public void loginFailure() { }
        });
        p.getSendCode(tel);
        // The code is read back from the server once the send request lands, and then it is passed
        // to checkSendCode.
        waitFor(() -> server.lastCode(tel) != null);
        p.checkSendCode(tel, server.lastCode(tel), "");
        waitFor(() -> !android.text.TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()));
    }

    /** Launches the main screen and waits for the first page of the recommended feed. */
    protected ViewPager openFeed() {
        main = Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.recommend_view_pager);
        // Pages in the adapter are not enough: a page must also be visible and have a view before
        // tests query it.
        waitFor(() -> pager.getAdapter().getCount() > 0 && visibleVideo() != null);
        settle();
        return pager;
    }

    protected String started() {
        // Pops the next queued started intent, so each call sees a different one.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    protected VideoFragment visibleVideo() {
        return find(main.getSupportFragmentManager());
    }

    /**
     * Searches depth first, checking each fragment and then its children, so the first visible
     * VideoFragment with a view wins; returns null when there is none.
     */
    private static VideoFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof VideoFragment && f.getUserVisibleHint() && f.getView() != null) return (VideoFragment) f;
            VideoFragment v = find(f.getChildFragmentManager());
            if (v != null) return v;
        }
        return null;
    }

    /** Shows the page of the given video in the pager and returns its fragment. */
    protected VideoFragment showVideo(String title) {
        ViewPager pager = main.findViewById(R.id.recommend_view_pager);
        for (int i = 0; ; i++) {
            // Pages are selected without animation from the first one on, and the pager settles
            // before each title comparison.
            pager.setCurrentItem(i, false);
            settle();
            if (text(visibleVideo().getView(), R.id.video_title).equals(title)) return visibleVideo();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, so callers can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
