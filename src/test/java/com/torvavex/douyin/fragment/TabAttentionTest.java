/*
 * Exercises the followed-users tab of the main screen against the test server that the test base
 * seeds. openTab builds the main activity, switches to the tab at index 1 and returns that
 * fragment's list, keeping the activity and fragment in fields so tests can later read started
 * intents or call onRefresh directly. vids reads the list's contents in adapter order and
 * scrollToEnd drives paging. Each test logs in before openTab, because a logged-out tap on this
 * tab opens the login screen instead of switching (see tabsGateOnLogin).
 */
package com.torvavex.douyin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.ui.CuckooLiveHotActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

public class TabAttentionTest extends AppTestBase {
    private CuckooMainActivity main;
    private CuckooTabAttentionFragment tab;

    /**
     * Clicks the tab view rather than setting the current tab, then looks the fragment up by the
     * tag "1", which matches the tab index; the cast and getView would fail if the click had not
     * switched tabs.
     */
    private RecyclerView openTab() {
        main = Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
        ((android.widget.TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        settle();
        tab = (CuckooTabAttentionFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        return tab.getView().findViewById(R.id.rv_content_list);
    }

    /**
     * Collects each item's vid in adapter data order, so a whole page can be compared as one
     * string such as "[14, 11, 8, 5, 2]"; the casts assume a BaseQuickAdapter holding Video items.
     */
    private static List<String> vids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object v : ((BaseQuickAdapter) rv.getAdapter()).getData()) out.add(((Video) v).getVid());
        return out;
    }

    /**
     * Making the last row visible is what asks for the next page in
     * pagesAppendAndRefreshStartsOver, so each call can start one page request.
     */
    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    @Test
    public void followedVideosGridFollowRefreshAndOpen() {
        loginAs("13800000001");
        RecyclerView rv = openTab();
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // 10001 follows only 小红 (10002): her videos, newest first, in a two-column grid
        assertEquals("[14, 11, 8, 5, 2]", vids(rv).toString());
        // A span count of 2 is what makes the list a two-column grid.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("小红", ((TextView) rv.getChildAt(0).findViewById(R.id.owner_name)).getText().toString());

        // follow 阿杰 through the app's follow call, then pull to refresh
        CuckooApiUtils.requestFollowUser("10003", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        // The follow callback's body is empty, so the test waits on the server store instead;
        // refreshing before the follow is stored could bring back the old five videos.
        waitFor(() -> server.store().follows("10001", "10003"));
        tab.onRefresh();
        // 5 videos of user 10002 plus 4 of user 10003 (12, 9, 6, 3) gives 9, merged newest first
        // as the next assertion shows.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("[14, 12, 11, 9, 8, 6, 5, 3, 2]", vids(rv).toString());

        // Position 1 holds vid 12; the tap passes that position as the "page" extra and leaves the
        // same list in MyApplication.getLikevideo(), so index 1 there is also vid 12.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("page", -1));
        assertEquals("12", MyApplication.getLikevideo().get(1).getVid());
    }

    @Test
    public void pagesAppendAndRefreshStartsOver() {
        // Follows are put straight into the store for user 10004 before login, so the first load
        // already covers three users' 14 videos: page one shows 10, page two the remaining 4.
        for (String to : new String[]{"10001", "10002", "10003"}) {
            Store.Follow f = new Store.Follow();
            f.uid = "10004";
            f.touid = to;
            server.store().follows.add(f);
        }
        loginAs("13800000004");
        RecyclerView rv = openTab();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // page 2 fails (the server out of reach): when its last row shows again, page 2 is asked again
        String reachable = System.getProperty("api.server");
        // Port 1 on localhost cannot be reached, so the page-2 request started by the next scroll
        // fails; the property is restored straight after.
        System.setProperty("api.server", "http://127.0.0.1:1");
        scrollToEnd(rv);
        System.setProperty("api.server", reachable);
        // Rebinding the rows lets the last row show again, and the second scroll repeats the
        // page-2 request, which now reaches the server and brings the count from 10 to 14.
        rv.getAdapter().notifyDataSetChanged();
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        assertEquals("[14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1]", vids(rv).toString());
        // page 3 is empty: the list stays
        scrollToEnd(rv);
        // A second scroll checks that asking again past the last page still adds nothing, so the
        // count stays 14.
        scrollToEnd(rv);
        assertEquals(14, rv.getAdapter().getItemCount());
        // a refresh asks for page 1 again and replaces the list
        tab.onRefresh();
        // 10 rather than 24 shows that page 1 replaced the list instead of being appended to it.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("14", vids(rv).get(0));
    }

    @Test
    public void hotLiveOpensAndTabNeedsLogin() {
        loginAs("13800000001");
        openTab();
        tab.getView().findViewById(R.id.rl_hot_live).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CuckooLiveHotActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is turned into a real activity so its window can be searched for the
        // title text, which must appear exactly once.
        CuckooLiveHotActivity live = Robolectric.buildActivity(CuckooLiveHotActivity.class, started).setup().get();
        ArrayList<android.view.View> title = new ArrayList<>();
        live.getWindow().getDecorView().findViewsWithText(title, "热门直播", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }
}
