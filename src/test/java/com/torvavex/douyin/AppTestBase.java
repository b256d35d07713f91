package com.torvavex.douyin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torvavex.douyin.main.homePage.view.HomePageFragment;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;

import server.ApiServer;

/** Starts a fresh server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    private static ApiServer running;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        running = server;
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        // app statics outlive a test under Robolectric as they would not outlive a process
        HomePageFragment.SELECT_USER_ID = null;
        MyApplication.isFirstVideo = true;
        MyApplication.setCityBeans(null);
        MyApplication.setInitBean(null);
        MyApplication.setTouserid(null);
        MyApplication.setLikevideo(null);
        CuckooModelUtils.reload();
        // ButterKnife re-enables its debounced clicks by a posted message that Robolectric drops between tests.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs a seeded user in through the app's password login (every seeded password is 123456). */
    public static void loginAs(String tel) {
        new UsePassLoginPresenter(() -> { }).checkPassword(tel, "123456");
        waitFor(() -> !CuckooModelUtils.getUserInfoModel().getToken().isEmpty());
    }

    /** Runs the main looper until the condition holds (async answers arrive through it); reads the store as the server does, under its lock. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (running.store()) {
                if (condition.getAsBoolean()) return;
            }
            if (System.currentTimeMillis() > end) fail("condition not reached in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests finish and their callbacks run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
