/*
 * Robolectric tests of the main screen's message tab and of the likes-received screen it opens,
 * run against a server whose data store the tests seed and change directly through server.store().
 * openMsgTab logs in, builds the main activity and switches its TabHost to index 3; clickEntry
 * presses a view and reads which activity that started. The likes test adds rows to the store
 * before the screen opens, then drives paging, pull-to-refresh and a refused refresh, checking the
 * adapter after each step. Most checks go through waitFor or idle the main looper first, so work
 * posted by clicks and scrolls has run.
 */
package com.torvavex.douyin.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgPraiseTableAdapter;
import com.torvavex.douyin.bean.MsgPraiseBackBean;
import com.torvavex.douyin.main.CuckooMainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

public class MessageTabTest extends AppTestBase {

    /** Logs in, starts the main screen and selects its 私信 tab. */
    private CuckooMainActivity openMsgTab(String tel) {
        loginAs(tel);
        CuckooMainActivity main = Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
        settle();
        TabHost tabHost = main.findViewById(R.id.tab_host);
        // Index 3 is the fourth tab; idling the main looper lets work posted by the click run
        // before getCurrentTab is checked.
        tabHost.getTabWidget().getChildTabViewAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, tabHost.getCurrentTab());
        return main;
    }

    /**
     * Idling first runs work the click handler posted; the result is null if the click started no
     * activity, and the caller's getComponent call would then throw.
     */
    private static Intent clickEntry(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensAndConversationsShow() {
        CuckooMainActivity main = openMsgTab("13800000001");
        ViewGroup msgTab = main.findViewById(R.id.msg_tab);
        assertNotNull(msgTab.findViewById(R.id.conversation_list));
        // A visible empty text shows that this account's conversation list has nothing in it when
        // the tab opens.
        assertEquals(View.VISIBLE, msgTab.findViewById(R.id.tv_conversation_empty).getVisibility());

        // ids and screens are parallel arrays, so entry i must start screens[i]; index 1 pairs
        // iv_praise with CuckooMsgPraiseActivity.
        int[] ids = {R.id.iv_fans, R.id.iv_praise, R.id.iv_at_me, R.id.iv_comment, R.id.rl_official};
        Class<?>[] screens = {CuckooMsgFansActivity.class, CuckooMsgPraiseActivity.class,
                CuckooMsgAtMeActivity.class, CuckooMsgCommentActivity.class, CuckooOfficialMsgActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = clickEntry(main, ids[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // each screen starts (the likes list has its own test)
            if (i != 1) Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    /**
     * Appends a like directly to the store's likes list, bypassing the app; the fields are the
     * liker's uid, the video id and the time as text.
     */
    private static void like(Store store, String uid, String vid, String addtime) {
        Store.Like l = new Store.Like();
        l.uid = uid;
        l.vid = vid;
        l.addtime = addtime;
        store.likes.add(l);
    }

    private static String row(RecyclerView rv, int position) {
        View item = rv.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(R.id.praise_user_name)).getText() + " "
                + ((TextView) item.findViewById(R.id.praise_time)).getText();
    }

    @Test
    public void likesReceivedPagesAndRefresh() throws Exception {
        // 10001 has 4 seeded likes; 8 older ones make 12: page 1 holds 10, page 2 the oldest 2
        for (int i = 1; i <= 8; i++) like(server.store(), "10004", "13", "2026-11-0" + i + " 10:00:00");
        // The loop above gives dates 2026-11-01 to 2026-11-08, one digit each so the zero-padded
        // pattern holds; all are older than the seeded likes, so they sort to the end.
        CuckooMainActivity main = openMsgTab("13800000001");
        Intent intent = clickEntry(main, R.id.iv_praise);
        CuckooMsgPraiseActivity a;
        synchronized (server.store()) { // the first page arrives after the screen has been shown a while
            // While this block holds the store's monitor, any code that synchronizes on the same
            // store object has to wait; the 100 ms of main-looper time lets the screen finish
            // setting up first.
            a = Robolectric.buildActivity(CuckooMsgPraiseActivity.class, intent).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView rv = a.findViewById(R.id.data_list_recyclerview);
        MsgPraiseTableAdapter adapter = (MsgPraiseTableAdapter) rv.getAdapter();
        // 4 seeded likes plus 8 added make 12, so page 1 has 10 rows, newest first.
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals("赞", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // Idling lays the rows out so that row() can find position 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("阿杰 2026-12-16 09:00:00", row(rv, 0));
        assertEquals(Color.WHITE, ((TextView) rv.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.praise_user_name)).getCurrentTextColor()); // on the dark screen
        // Data index 3 is still one of the seeded likes: 小红 on video 1.
        MsgPraiseBackBean.DataBean first = adapter.getData().get(0);
        assertEquals("7", first.getVid());
        assertTrue(first.getImg().endsWith("/files/cover7.png"));
        assertEquals("小红 1", adapter.getData().get(3).getNickname() + " " + adapter.getData().get(3).getVid());

        // Position 9 is the last of the ten rows, and reaching it brings on page 2; the idle runs
        // the layout the scroll posted.
        rv.scrollToPosition(9);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> adapter.getItemCount() == 12);
        // Index 11 is the last of 12 rows and holds the oldest date the loop added, so the two
        // pages join in date order.
        assertEquals("2026-11-01 10:00:00", adapter.getData().get(11).getAddtime());

        // a new like, then pull to refresh (at the top): page 1 again, replacing the list
        rv.scrollToPosition(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Dated 2026-12-17, one day after the old first row, so after the refresh page 1 starts
        // with video 10.
        like(server.store(), "10002", "10", "2026-12-17 10:00:00");
        // mListener is the private SwipeRefreshLayout field holding the registered
        // OnRefreshListener; calling it by reflection fires the callback a pull gesture would,
        // with no gesture simulated.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.data_list_swipe))).onRefresh();
        // A count of 10 rather than 22, with video 10 first, shows the new page replaced the list
        // instead of being appended.
        waitFor(() -> adapter.getItemCount() == 10 && "10".equals(adapter.getData().get(0).getVid()));
        assertEquals("小红", adapter.getData().get(0).getNickname());

        // a refresh the server refuses (the session ended elsewhere) stops the spinner, the list stays
        SwipeRefreshLayout swipe = a.findViewById(R.id.data_list_swipe);
        // Replacing the stored token means the token the app logged in with no longer matches the
        // store's.
        server.store().userByMobile("13800000001").token = "ended";
        // The spinner is turned on by hand so the wait below can see the failure path turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The 10 rows from the earlier refresh are kept.
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void noLikesShowsEmptyTextAndBackCloses() {
        // The likes screen is built with no intent, straight after login, without the main screen
        // in between.
        loginAs("13800000004");
        CuckooMsgPraiseActivity a = Robolectric.buildActivity(CuckooMsgPraiseActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("你还没有赞", ((TextView) a.findViewById(R.id.tv_empty_top)).getText().toString());
        assertEquals("赶快去拍摄精彩视频吧", ((TextView) a.findViewById(R.id.tv_empty_down)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.data_list_swipe).getVisibility());
        ArrayList<View> backWord = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains 返回, ignoring case, so one
        // match means the word appears once in the whole window.
        a.getWindow().getDecorView().findViewsWithText(backWord, "返回", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, backWord.size());
        // The top back button finishes the activity rather than starting another.
        a.findViewById(R.id.iv_top_back).performClick();
        assertTrue(a.isFinishing());
    }
}
