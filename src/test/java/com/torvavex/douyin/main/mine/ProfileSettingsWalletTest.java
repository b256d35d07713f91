/*
 * Checks the screens that open from the mine tab. Profile editing is saved on the server and shown
 * back on the tab. Logout clears the stored user and makes the gated tabs start login. The wallet
 * shows consumption records with paging and refresh. openFromMineTab sets main and tabs, taps a
 * view on tab 4, and starts the activity from the intent that tap queued, so the screen runs with
 * the extras the tab gave it.
 */
package com.torvavex.douyin.main.mine;

import static android.os.Looper.getMainLooper;
import static com.torvavex.douyin.main.mine.AuthorPageTest.click;
import static com.torvavex.douyin.main.mine.MinePageTest.showAll;
import static com.torvavex.douyin.main.mine.AuthorPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.R;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooEditProfileActivity;
import com.torvavex.douyin.ui.CuckooSettingActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.v567m.douyin.fragment.ConsumeRecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class ProfileSettingsWalletTest extends AppTestBase {
    private ActivityController<CuckooMainActivity> main;
    /**
     * Set by openFromMineTab, and after logout set again to the new main activity's host.
     */
    private TabHost tabs;

    /** Logs in, taps the view with the id on the 我的 tab; answers the screen it starts. */
    private <T extends Activity> T openFromMineTab(String tel, int id, Class<T> clz) {
        loginAs(tel);
        main = Robolectric.buildActivity(CuckooMainActivity.class).setup();
        settle();
        tabs = main.get().findViewById(R.id.tab_host);
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        click(mine(), id);
        // next checks the queued intent's class before the activity is built from that intent.
        return Robolectric.buildActivity(clz, AuthorPageTest.next(main.get(), clz)).setup().get();
    }

    private View mine() {
        // The mine tab's fragment is tagged "4".
        return main.get().getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    @Test
    public void editProfileSavesOnTheServerAndTheMineTabShowsIt() {
        CuckooEditProfileActivity edit = openFromMineTab("13800000004", R.id.tv_edit, CuckooEditProfileActivity.class);
        assertEquals("新人", ((EditText) edit.findViewById(R.id.et_nickname)).getText().toString());
        // an empty nickname is refused by the server: nothing saved, the screen stays
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        click(edit.getWindow().getDecorView(), R.id.btn_save_profile);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("新人", server.store().user("10004").nickname);
        // nor when the server is out of reach
        String reachable = System.getProperty("api.server");
        System.setProperty("api.server", "http://127.0.0.1:1");
        // The old toast is cleared so that the wait below sees the second failure and not the
        // first.
        ShadowToast.reset();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小明明");
        click(edit.getWindow().getDecorView(), R.id.btn_save_profile);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        System.setProperty("api.server", reachable);

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小明明");
        ((EditText) edit.findViewById(R.id.et_signature)).setText("新的签名");
        click(edit.getWindow().getDecorView(), R.id.rb_female);
        click(edit.getWindow().getDecorView(), R.id.tv_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 0 is the first month; the positive button then
        // applies the date.
        picker.updateDate(2000, 0, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        click(edit.getWindow().getDecorView(), R.id.btn_save_profile);
        waitFor(edit::isFinishing);
        Store.User saved = server.store().user("10004");
        // The four saved fields are joined with "/", and the female button is stored as sex "2".
        assertEquals("小明明/新的签名/2/2000-01-25", saved.nickname + "/" + saved.signature + "/" + saved.sex + "/" + saved.birthday);

        // Pause and resume make the tab load the user again, so the new values show.
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("小明明", text(mine(), R.id.mine_user_nickname));
        assertEquals("新的签名", text(mine(), R.id.user_signature));
        assertEquals(R.drawable.mine_page_female_icon,
                shadowOf(mine().findViewById(R.id.user_sex).getBackground()).getCreatedFromResId());
        // The sign shown is the one matching the saved birthday.
        assertEquals("水瓶座", text(mine(), R.id.user_constellation));
        // a new user had none of the three: each shows once set
        for (int id : new int[]{R.id.user_sex, R.id.user_birthday, R.id.user_constellation}) {
            assertEquals(View.VISIBLE, mine().findViewById(id).getVisibility());
        }
    }

    @Test
    public void logoutClearsTheUserAndGatedTabsAskForLogin() {
        CuckooSettingActivity settings = openFromMineTab("13800000001", R.id.rl_setting, CuckooSettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.btn_logout);
        // Logout finishes the settings screen. It clears the user from the database, the token
        // from preferences and from the model, and the VIP time.
        assertTrue(settings.isFinishing());
        assertNull(DBManager.getUser());
        assertEquals("", SharedPerferenceUtil.getToken());
        assertTrue(CuckooModelUtils.getUserInfoModel().getToken() == null
                || CuckooModelUtils.getUserInfoModel().getToken().isEmpty());
        assertEquals("", SharedPerferenceUtil.getVipTime());

        // the main screen starts afresh on the home tab, logged out
        assertTrue(main.get().isFinishing());
        CuckooMainActivity fresh = Robolectric.buildActivity(CuckooMainActivity.class,
                AuthorPageTest.next(main.get(), CuckooMainActivity.class)).setup().get();
        tabs = fresh.findViewById(R.id.tab_host);
        // Tapping tab 1, 3 or 4 starts the login screen, and the host stays on tab 0.
        for (int tab : new int[]{1, 3, 4}) {
            tabs.getTabWidget().getChildTabViewAt(tab).performClick();
            shadowOf(getMainLooper()).idle();
            AuthorPageTest.next(fresh, UseCodeLoginActivity.class);
            assertEquals(0, tabs.getCurrentTab());
        }
    }

    @Test
    public void walletShowsRecordsPageByPageWithRefresh() {
        FragmentActivity wallet = openFromMineTab("13800000001", R.id.ll_wallet, CuckooWalletActivity.class);
        // ConsumeRecordFragment sits in the wallet_content container.
        ConsumeRecordFragment records = (ConsumeRecordFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.wallet_content);
        RecyclerView list = records.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // laid out tall, every row binds as when scrolled to the end: page 2, then an empty page 3
        showAll(list);
        // Page 2 adds two rows, for 12 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("礼物打赏/-5.00/2026-12-16 12:00:00", text(first, R.id.tv_consume_content) + "/"
                + text(first, R.id.tv_consume_money) + "/" + text(first, R.id.tv_consume_time));
        showAll(list);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        server.store().consumption.removeIf(c -> c.id.equals("1"));
        records.onRefresh();
        // With record "1" gone, the refresh reloads the first page with a different first row.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        showAll(list);
        assertEquals("购买道具", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_consume_content));

        // a refresh that cannot reach the server stops the spinner, the list stays
        SwipeRefreshLayout swipe = records.getView().findViewById(R.id.swipeRefreshLayout);
        System.setProperty("api.server", "http://127.0.0.1:1");
        // The spinner is started by hand so the test can see the failed refresh stop it.
        swipe.setRefreshing(true);
        records.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The failed refresh leaves the ten rows in place.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
