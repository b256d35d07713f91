/*
 * Checks a feed page's gestures and buttons. A tap toggles pause, while a double tap and the like
 * button set and clear a like. Follow, the avatar and an ad title open their screens. Logged-out
 * actions open login, and the VIP watch counter counts each finished video once, up to its target.
 * Touches are sent as raw motion events with chosen times, so single and double taps can be told
 * apart, and play ends are fed to a page by calling onPlayEvent directly.
 */
package com.torvavex.douyin.main.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.rtmp.TXLiveConstants;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooMyPageActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.ui.CuckooUserPageActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.v567m.douyin.main.homePage.view.VideoFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideoPageTest extends HomeTestBase {
    /**
     * Uses the given time as both the down time and the event time, at point (10, 10) with no meta
     * state, and sends the event straight to the view.
     */
    private static void touch(View v, long at, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(at, at, action, 10, 10, 0));
    }

    private static void tap(View v) {
        // The up event comes 50 ms after the down. Half a second of main-looper time then passes,
        // so work that the tap posted with a shorter delay runs before the check.
        long t = SystemClock.uptimeMillis();
        touch(v, t, MotionEvent.ACTION_DOWN);
        touch(v, t + 50, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void playsTapPausesDoubleTapAndButtonLike() {
        loginAs("13800000001");
        openFeed();
        View page = visibleVideo().getView();
        // the player stand-in has begun: cover and pause icon hidden
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        View pause = page.findViewById(R.id.iv_video_pause);
        assertEquals(View.GONE, pause.getVisibility());
        View screen = page.findViewById(R.id.rl_back);
        tap(screen);
        // The first tap shows the pause icon and the second hides it.
        assertEquals(View.VISIBLE, pause.getVisibility());
        tap(screen);
        assertEquals(View.GONE, pause.getVisibility());

        long t = SystemClock.uptimeMillis();
        // Four events go out with no idling between them, as two taps 150 ms apart, so the view
        // receives a double tap.
        touch(screen, t, MotionEvent.ACTION_DOWN);
        touch(screen, t + 50, MotionEvent.ACTION_UP);
        touch(screen, t + 150, MotionEvent.ACTION_DOWN);
        touch(screen, t + 200, MotionEvent.ACTION_UP);
        waitFor(() -> server.store().like("10001", "14") != null && text(page, R.id.reco_like_num).equals("1"));
        // The double tap likes the video without toggling pause.
        assertEquals(View.GONE, pause.getVisibility());

        // reco_dislike flips the like: the first click removes it and the count reads "0", and the
        // second click adds it back.
        click(page, R.id.reco_dislike);
        waitFor(() -> server.store().like("10001", "14") == null && text(page, R.id.reco_like_num).equals("0"));
        click(page, R.id.reco_dislike);
        waitFor(() -> server.store().like("10001", "14") != null && text(page, R.id.reco_like_num).equals("1"));
    }

    @Test
    public void followAvatarAndAdTitle() {
        loginAs("13800000001");
        openFeed();
        View page = showVideo("公园里的秋天").getView();
        View follow = page.findViewById(R.id.reco_video_owner_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        click(page, R.id.reco_video_owner_follow);
        waitFor(() -> server.store().follows("10001", "10003") && follow.getVisibility() == View.GONE);
        click(page, R.id.reco_video_owner_img);
        assertEquals(CuckooUserPageActivity.class.getName(), started());
        // Opening the author's page also stores the author's id in MyApplication.
        assertEquals("10003", MyApplication.getTouserid());

        // a follow answered after its page is gone (the pager moved on) leaves the gone view alone
        showVideo("海边的日落").getView().findViewById(R.id.reco_video_owner_follow).performClick();
        ViewPager pager = main.findViewById(R.id.recommend_view_pager);
        // The pager moves three pages on without waiting for the follow to be answered.
        pager.setCurrentItem(pager.getCurrentItem() + 3, false);
        settle();

        page = showVideo("吉他弹唱").getView();
        // On the viewer's own video the follow button is hidden, and the avatar opens
        // CuckooMyPageActivity instead of the user page.
        assertEquals(View.GONE, page.findViewById(R.id.reco_video_owner_follow).getVisibility());
        click(page, R.id.reco_video_owner_img);
        assertEquals(CuckooMyPageActivity.class.getName(), started());

        page = showVideo("新品限时优惠").getView();
        click(page, R.id.video_title);
        assertEquals(CuckooWebViewActivity.class.getName(), started());
    }

    @Test
    public void loggedOutActionsOpenLogin() {
        openFeed();
        View page = visibleVideo().getView();
        // started pops one intent per click, so each assertion checks the intent of that click.
        for (int id : new int[]{R.id.reco_talks, R.id.reco_video_owner_follow, R.id.reco_video_owner_img, R.id.reco_send}) {
            click(page, id);
            assertEquals(UseCodeLoginActivity.class.getName(), started());
        }
    }

    @Test
    public void vipCounterAndDailyCountOncePerVideoUpToTheTarget() {
        vipLogin("13800000002");
        // The server reports 8 videos watched today, so the counter shows 8 against a target of
        // 10.
        server.store().setWatchedToday("10002", 8);
        SharedPerferenceUtil.saveVideoRecord("#140"); // vid 140 counted today; 14 is not
        openFeed();
        TextView counter = main.findViewById(R.id.tv_videonum);
        waitFor(() -> "8/10".equals(counter.getText().toString()));
        VideoFragment video = visibleVideo();
        video.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        waitFor(() -> server.store().watchedToday("10002") == 9 && "9/10".equals(counter.getText().toString()));
        // A second play end of the same video is not counted; the store stays at 9.
        video.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        settle();
        assertEquals(9, server.store().watchedToday("10002"));

        // The tenth video reaches the target: a toast appears, the count becomes 10 and the
        // counter is hidden.
        showVideo("吉他弹唱").onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        waitFor(() -> "今日观看视频任务已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, server.store().watchedToday("10002"));
        assertEquals(View.GONE, counter.getVisibility());
        // Toasts are cleared so the last check can tell whether a new one appears; past the
        // target, none does.
        ShadowToast.reset();
        showVideo("公园里的秋天").onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
