/*
 * Drives the mine tab of the main activity: its header and city picker, and the counts and menu
 * rows that open other screens. It also covers the membership label for VIP time and levels, and
 * the works and likes lists with paging, refresh and the video list. openMineTab logs in, builds
 * the main activity and keeps its controller, so pause and resume make the tab reload the user. It
 * then shows tab 4 and waits for the header, and mine() finds that tab's fragment by the tag "4".
 * showAll lays the lists out by hand so their rows bind and paging requests go out.
 */
package com.torvavex.douyin.main.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torvavex.douyin.main.mine.AuthorPageTest.click;
import static com.torvavex.douyin.main.mine.AuthorPageTest.dialogMessage;
import static com.torvavex.douyin.main.mine.AuthorPageTest.texts;
import static com.torvavex.douyin.main.mine.AuthorPageTest.list;
import static com.torvavex.douyin.main.mine.AuthorPageTest.next;
import static com.torvavex.douyin.main.mine.AuthorPageTest.text;
import static com.torvavex.douyin.main.mine.AuthorPageTest.videos;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooCommunityActivity;
import com.torvavex.douyin.ui.CuckooEditProfileActivity;
import com.torvavex.douyin.ui.CuckooMyFansActivity;
import com.torvavex.douyin.ui.CuckooMyFollowActivity;
import com.torvavex.douyin.ui.CuckooSettingActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class MinePageTest extends AppTestBase {
    private ActivityController<CuckooMainActivity> controller;
    private CuckooMainActivity activity;

    private View openMineTab(String tel) {
        loginAs(tel);
        controller = Robolectric.buildActivity(CuckooMainActivity.class).setup();
        activity = controller.get();
        settle();
        synchronized (server.store()) { // the first pages arrive after the tab has been shown a while
            ((TabHost) activity.findViewById(R.id.tab_host)).getTabWidget().getChildTabViewAt(4).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // An empty tv_isvip means the user's data has not been shown yet.
        waitFor(() -> mine() != null && !text(mine().getView(), R.id.tv_isvip).isEmpty());
        return mine().getView();
    }

    private void pickMenu(View root, int position) {
        click(root, R.id.mine_btn_more);
        // The menu is a MaterialDialog whose rows live in a RecyclerView.
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Measuring and laying out the list creates its view holders; before that,
        // findViewHolderForAdapterPosition has none to return.
        items.measure(0, 0);
        items.layout(0, 0, 500, 1000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() {
        View root = openMineTab("13800000001");
        waitFor(() -> texts(root, R.id.like_num, R.id.fns_num, R.id.follow_num).equals("4 2 1")); // "0" until answered
        // One string compares nine header views in order, ending with the membership label.
        assertEquals("小明 土豆ID：10001 热爱生活，热爱短视频 双子座 东城 4 2 1 普通用户", texts(root, R.id.mine_user_nickname,
                R.id.user_douyin_no, R.id.user_signature, R.id.user_constellation, R.id.user_address, R.id.like_num,
                R.id.fns_num, R.id.follow_num, R.id.tv_isvip));
        assertEquals(R.drawable.mine_page_male_icon,
                shadowOf(root.findViewById(R.id.user_sex).getBackground()).getCreatedFromResId());
        // The birthday view shows an age made of "3", one more digit and then the suffix.
        assertTrue(text(root, R.id.user_birthday).matches("3\\d岁"));

        // the city picker: 北京 → 西城 is saved on the server and shown
        click(root, R.id.user_address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Idling opens the second list before its row 1 is picked.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> "110102".equals(server.store().user("10001").city));
        assertEquals("西城", text(root, R.id.user_address));
        settle();
        assertEquals("110102", CuckooModelUtils.getUserInfoModel().getCity());
        // The picked city is held both in the in-memory user model and in the database copy.
        assertEquals("110102", DBManager.getUser().getCity()); // kept for the next start

        click(root, R.id.tv_like);
        assertEquals("“小明”共获得4个赞", dialogMessage());
        click(root, R.id.tv_fans);
        next(activity, CuckooMyFansActivity.class);
        click(root, R.id.tv_follow);
        next(activity, CuckooMyFollowActivity.class);
        click(root, R.id.ll_community);
        next(activity, CuckooCommunityActivity.class);
        click(root, R.id.iv_game);
        assertTrue(next(activity, CuckooWebViewActivity.class).getStringExtra("url").endsWith("/files/palace.html"));

        // Menu rows 0, 1 and 2 open profile editing, the wallet and the settings, in that order.
        pickMenu(root, 0);
        next(activity, CuckooEditProfileActivity.class);
        pickMenu(root, 1);
        next(activity, CuckooWalletActivity.class);
        pickMenu(root, 2);
        next(activity, CuckooSettingActivity.class);

        click(root, R.id.tv_isvip);
        // Tapping the label switches the host to tab 1.
        assertEquals(1, ((TabHost) activity.findViewById(R.id.tab_host)).getCurrentTab());
        // shown again, the tab makes its view again: still the two grids
        ((TabHost) activity.findViewById(R.id.tab_host)).getTabWidget().getChildTabViewAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ViewPager) mine().getView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void labelFollowsVipTimeAndLevelsAndEmptyProfile() {
        View root = openMineTab("13800000004");
        // New user 10004 gets the default label, a placeholder signature and no sex, birthday or
        // sign views.
        assertEquals("普通用户", text(root, R.id.tv_isvip));
        assertEquals("来一句地表最强的自我介绍吧", text(root, R.id.user_signature));
        for (int id : new int[]{R.id.user_sex, R.id.user_birthday, R.id.user_constellation}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
        View likesPage = (View) list(mine(), 1).getParent().getParent();
        waitFor(() -> text(likesPage, R.id.empty_text).equals("你赞过的作品都会放在这里哦"));
        // With no likes, the empty text shows and the refresh layout is hidden.
        assertEquals(View.GONE, likesPage.findViewById(R.id.swipeRefreshLayout).getVisibility());

        // vip_time is set one hour ahead: the current second plus 3600.
        server.store().user("10004").vip_time = System.currentTimeMillis() / 1000 + 3600;
        controller.pause().resume();
        waitFor(() -> text(root, R.id.tv_isvip).equals("会员"));
        String[] labels = {"小咖", "中咖", "大咖"};
        for (int level = 1; level <= 3; level++) {
            // Levels 1 to 3 each replace the member label with their own; label is copied out for
            // the lambda.
            server.store().user("10004").levels = level;
            controller.pause().resume();
            String label = labels[level - 1];
            waitFor(() -> text(root, R.id.tv_isvip).equals(label));
        }
    }

    /** Lays the list out tall: every row binds, as when scrolled to its end. */
    static void showAll(RecyclerView list) {
        // Both specs are EXACTLY, so the list takes 600 by 20000 pixels whatever its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 20000);
    }

    @Test
    public void worksAndLikesPageRefreshAndOpenTheVideoList() {
        // Eight more works, with vids "20" to "27", go to user 10001, so the works fill more than
        // one page.
        for (int i = 0; i < 8; i++) {
            Store.Video v = new Store.Video();
            v.vid = String.valueOf(20 + i);
            v.uid = "10001";
            server.store().videos.add(v);
        }
        openMineTab("13800000001");
        RecyclerView works = list(mine(), 0);
        // The first page holds 10 rows.
        waitFor(() -> works.getAdapter().getItemCount() == 10);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // page 2 fails (the server out of reach); when its last row shows again, page 2 is asked again
        String reachable = System.getProperty("api.server");
        System.setProperty("api.server", "http://127.0.0.1:1");
        // Binding the last row asks for page 2 while the address is unreachable, so that request
        // fails.
        showAll(works);
        settle();
        System.setProperty("api.server", reachable);
        // After the address is restored, rebinding reaches the last row again and asks for page 2
        // anew, which adds 3 rows for 13 in all.
        works.getAdapter().notifyDataSetChanged();
        showAll(works);
        waitFor(() -> works.getAdapter().getItemCount() == 13);
        showAll(works);
        // A third layout asks past the end, and the count stays at 13.
        settle();
        assertEquals(13, works.getAdapter().getItemCount());

        server.store().videos.removeIf(v -> v.vid.equals("27"));
        for (Fragment f : mine().getChildFragmentManager().getFragments()) {
            // Only the works list, type 0, is refreshed.
            if (f.getArguments().getInt(MinePageVideoFragment.VIDEO_TYPE) == 0) ((MinePageVideoFragment) f).onRefresh();
        }
        waitFor(() -> works.getAdapter().getItemCount() == 10);
        // With "27" gone, the refreshed first page starts at "26".
        assertEquals("26", videos(mine(), 0).get(0).getVid());

        showAll(works);
        works.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Row 2 opens VideoListActivity with page 2, and index 2 of the list kept in MyApplication
        // is the tapped video "24".
        assertEquals(2, next(activity, VideoListActivity.class).getIntExtra("page", -1));
        assertEquals("24", MyApplication.getLikevideo().get(2).getVid());

        // likes, newest like first: 3, 5, 2
        RecyclerView likes = list(mine(), 1);
        waitFor(() -> likes.getAdapter().getItemCount() == 3);
        assertEquals("3", videos(mine(), 1).get(0).getVid());

        // a refresh that fails after another tab took the lists' views away changes nothing
        System.setProperty("api.server", "http://127.0.0.1:1");
        // Every child fragment refreshes while the server address is unreachable.
        for (Fragment f : mine().getChildFragmentManager().getFragments()) ((MinePageVideoFragment) f).onRefresh();
        System.setProperty("api.server", reachable);
        ((TabHost) activity.findViewById(R.id.tab_host)).getTabWidget().getChildTabViewAt(0).performClick();
        // Running the pending transaction now removes the lists' views, so the failed refreshes
        // come back after the views are gone.
        activity.getSupportFragmentManager().executePendingTransactions();
        settle();
    }

    private Fragment mine() {
        return activity.getSupportFragmentManager().findFragmentByTag("4");
    }
}
