/*
 * Tests the main tabbed screen: what startup loads, login gating of the tabs, the permission,
 * login and VIP checks on the centre tab and the start-video button, and the double-back exit. The
 * helpers find the tab host, click a tab and idle the main looper, and turn the next started
 * intent into its class, or null when nothing started. Tests compare that class to tell whether a
 * tap opened login, recording or nothing. Login goes either through the base's loginAs or through
 * codeLoginAs, which runs the real code-login screen end to end. Events counts
 * WaterVideoNumChangeEvent posts and is unregistered in finally so the default EventBus does not
 * keep it.
 */
package com.torvavex.douyin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.Arrays;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.fragment.CuckooIndexTabFragment;
import com.torvavex.douyin.fragment.CuckooTabAttentionFragment;
import com.torvavex.douyin.fragment.CuckooTabMsgFragment;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.torvavex.douyin.ui.CuckooVideoRecordActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.widget.MyFragmentTabHost;
import com.v567m.douyin.main.mine.view.MinePageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class CuckooMainActivityTest extends AppTestBase {
    /**
     * The permissions in the order the screen requests them; the grant arrays passed to
     * onRequestPermissionsResult follow this order, so {g, d, g, g} denies only RECORD_AUDIO.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static class Events {
        int count;

        @Subscribe
        public void on(WaterVideoNumChangeEvent e) {
            count++;
        }
    }

    private CuckooMainActivity launch() {
        return Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
    }

    private MyFragmentTabHost tabHost(Activity a) {
        return a.findViewById(R.id.tab_host);
    }

    private void clickTab(Activity a, int i) {
        tabHost(a).getTabWidget().getChildTabViewAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main layout's own button (the home tab's author page holds another iv_start_video). */
    private View startVideo(Activity a) {
        // The button is taken as the second child of the tab host's parent; asserting its id
        // guards that layout order.
        View v = ((ViewGroup) tabHost(a).getParent()).getChildAt(1);
        assertEquals(R.id.iv_start_video, v.getId());
        return v;
    }

    private Class<?> nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getIntentClass resolves the started component to a class, so callers can compare classes
        // directly.
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    /**
     * Goes through the code-login screen itself, so whatever that screen stores on success is in
     * place before the main screen starts.
     */
    private void codeLoginAs(String tel) {
        UseCodeLoginActivity login = Robolectric.buildActivity(UseCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tel_no_edit)).setText(tel);
        login.findViewById(R.id.get_send_code_btn).performClick();
        waitFor(() -> server.lastCode(tel) != null);
        ((EditText) login.findViewById(R.id.send_code_edit)).setText(server.lastCode(tel));
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void startShowsTabsAndLoadsInitAndCities() {
        // Seeds the server's init value 7 and a watched count of 3 for 10001, while nobody is
        // logged in.
        server.store().init.vip_watch_video_number = "7";
        server.store().setWatchedToday("10001", 3);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            CuckooMainActivity a = launch();
            waitFor(() -> "7".equals(SharedPerferenceUtil.getvipNeedWatchvideoNumber()));
            waitFor(() -> MyApplication.getCityBeans() != null);
            settle();
            TabWidget tabs = tabHost(a).getTabWidget();
            StringBuilder labels = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                labels.append('[').append(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_wenzi)).getText()).append(']');
            }
            // The centre tab has an empty label; tapping it opens recording instead of showing a
            // page.
            assertEquals("[首页][VIP][][私信][我的]", labels.toString());
            assertEquals(0, tabHost(a).getCurrentTab());
            assertTrue(a.getSupportFragmentManager().findFragmentByTag("0") instanceof CuckooIndexTabFragment);
            assertEquals("北京", MyApplication.getCityBeans().get(0).getName());
            assertEquals("东城", MyApplication.getCityBeans().get(0).getCitylist().get(0).getName());
            assertEquals("7", MyApplication.getInitBean().getVip_watch_video_number());
            // Startup posts exactly one WaterVideoNumChangeEvent.
            assertEquals(1, events.count);
            // logged out: no watched count is fetched
            assertEquals("0", SharedPerferenceUtil.getvipWatchNumber());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void startWithStoredLoginSignsIntoImButSkipsWatchCountWhenNotVip() {
        server.store().setWatchedToday("10002", 3);
        loginAs("13800000002");
        assertTrue(TextUtils.isEmpty(DBManager.getUser().getSig()));
        launch();
        // The IM signature is empty before launch and is filled in from the server after launch,
        // carrying the uid 10002 in its prefix.
        waitFor(() -> !TextUtils.isEmpty(DBManager.getUser().getSig()));
        assertTrue(DBManager.getUser().getSig().startsWith("sig-10002-"));
        settle();
        // 10002 is not a VIP, so the seeded count of 3 is not fetched and the stored value stays
        // "0".
        assertEquals("0", SharedPerferenceUtil.getvipWatchNumber());
    }

    @Test
    public void vipUserGetsWatchedCountAndRecords() {
        Store.User u = server.store().user("10001");
        // vip_time is in seconds; one day (86400) from now makes 10001 a VIP.
        u.vip_time = System.currentTimeMillis() / 1000 + 86400;
        server.store().setWatchedToday("10001", 3);
        codeLoginAs("13800000001");
        CuckooMainActivity a = launch();
        waitFor(() -> "3".equals(SharedPerferenceUtil.getvipWatchNumber()));
        // Permissions are granted before the tap so the button goes straight to recording instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        startVideo(a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CuckooVideoRecordActivity.class, nextStarted(a));
    }

    @Test
    public void tabsGateOnLogin() {
        CuckooMainActivity a = launch();
        settle();
        // Logged out, tabs 1, 3 and 4 each start the login screen and leave the current tab at 0.
        for (int i : new int[]{1, 3, 4}) {
            clickTab(a, i);
            assertEquals(UseCodeLoginActivity.class, nextStarted(a));
            assertEquals(0, tabHost(a).getCurrentTab());
        }
        loginAs("13800000001");
        // Indexed by tab; indexes 0 and 2 are not checked by the loop, so they stay null.
        Class<?>[] shown = {null, CuckooTabAttentionFragment.class, null, CuckooTabMsgFragment.class, MinePageFragment.class};
        for (int i : new int[]{1, 3, 4}) {
            clickTab(a, i);
            assertNull(nextStarted(a));
            assertEquals(i, tabHost(a).getCurrentTab());
            assertTrue(shown[i].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)));
        }
        clickTab(a, 0);
        assertEquals(0, tabHost(a).getCurrentTab());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof CuckooIndexTabFragment);
    }

    @Test
    public void centreTabOpensRecordWhenPermitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        CuckooMainActivity a = launch();
        clickTab(a, 2);
        assertEquals(CuckooVideoRecordActivity.class, nextStarted(a));
        // Opening recording does not move the current tab off 0.
        assertEquals(0, tabHost(a).getCurrentTab());
    }

    @Test
    public void centreTabAsksForPermissionsAndDenialShowsSettingsDialog() {
        CuckooMainActivity a = launch();
        clickTab(a, 2);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        // The request code is 2, and the same code is passed back to onRequestPermissionsResult.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        // Drains the intent of the system's permission screen so the next nextStarted sees only
        // what the result handler starts.
        shadowOf(a).getNextStartedActivity(); // the system's permission screen
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        // One denial starts nothing and shows a dialog instead; its positive button opens the
        // app-details settings page for this package.
        a.onRequestPermissionsResult(2, PERMS, new int[]{g, d, g, g});
        assertNull(nextStarted(a));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        // Once every permission is granted, the same request code opens recording.
        a.onRequestPermissionsResult(2, PERMS, new int[]{g, g, g, g});
        assertEquals(CuckooVideoRecordActivity.class, nextStarted(a));
    }

    @Test
    public void startVideoButtonNeedsLoginThenVip() {
        // a VIP time left by an earlier user: the main screen asks the logged-in user's own
        SharedPerferenceUtil.saveVipTime(String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        // The controller is kept so the screen can be paused and resumed after login.
        ActivityController<CuckooMainActivity> main = Robolectric.buildActivity(CuckooMainActivity.class).setup();
        CuckooMainActivity a = main.get();
        startVideo(a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UseCodeLoginActivity.class, nextStarted(a));
        loginAs("13800000001");
        // Resuming after login makes the screen ask the server for the user's own VIP time; 10001
        // has none here, so "0" replaces the stale value.
        main.pause().resume();
        waitFor(() -> "0".equals(SharedPerferenceUtil.getVipTime()));
        startVideo(a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() throws Exception {
        CuckooMainActivity a = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, only shows a toast and starts nothing; a second press soon
        // after starts the home screen.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        // The test waits in real time to pass the two-second window, so a press after it counts as
        // a first press again.
        Thread.sleep(2100);
        // Clears recorded toasts so the next assertion sees only a toast from this press.
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
