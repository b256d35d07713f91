/*
 * Tests the home feed through the HomeTestBase helpers: the recommendation pager's page contents
 * and the loading of the next page at its last item, the search button, and the nearby grid. A tap
 * on the grid opens VideoListActivity at the tapped position, and that activity shows the tapped
 * video first. tapNearby is shared by two tests and returns the intent the tap started. shown
 * finds the list activity's visible page through each fragment's user-visible hint.
 */
package com.torvavex.douyin.main.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.search.CuckooMainSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedTest extends HomeTestBase {
    @Test
    public void recommendShowsPagesOfVideosAndLoadsTheNextAtTheEnd() {
        ViewPager pager = openFeed();
        // The first page holds 10 videos.
        assertEquals(10, pager.getAdapter().getCount());
        View page = visibleVideo().getView();
        // newest first: vid 14 by 小红, 0 likes, 2 comments, 2 shares
        assertEquals("小红", text(page, R.id.video_owner_nick_name));
        assertEquals("晚安，北京", text(page, R.id.video_title));
        assertEquals("山间晨雾", text(page, R.id.music_name));
        assertEquals("0", text(page, R.id.reco_like_num));
        assertEquals("2", text(page, R.id.reco_talks_num));
        assertEquals("2", text(page, R.id.reco_send_num));
        assertEquals(View.GONE, main.findViewById(R.id.tv_videonum).getVisibility());

        // Jumping to the last index, 9, asks for the next page; 14 is the first 10 plus the
        // remaining 4.
        pager.setCurrentItem(9, false);
        waitFor(() -> pager.getAdapter().getCount() == 14);

        click(main.findViewById(android.R.id.content), R.id.home_search);
        assertEquals(CuckooMainSearchActivity.class.getName(), started());
    }

    /** Opens 附近 and taps the third video of the grid. */
    private Intent tapNearby() {
        openFeed();
        click(main.findViewById(android.R.id.content), R.id.tvNearby);
        RecyclerView grid = main.findViewById(R.id.nearby_recycler_view);
        // Waits for both the data and at least three laid-out rows, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        waitFor(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 2);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_img).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void nearbyGridOpensTheVideoListAtTheTappedVideo() {
        Intent intent = tapNearby();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        // The "page" extra carries the tapped grid position, 2.
        assertEquals(2, intent.getIntExtra("page", -1));
        View first = ((RecyclerView) main.findViewById(R.id.nearby_recycler_view)).getChildAt(0);
        assertEquals("街角的咖啡店", text(first, R.id.video_title));
        assertEquals("小红", text(first, R.id.owner_name));
        // back on 推荐 the feed shows and plays again
        click(main.findViewById(android.R.id.content), R.id.tvRecommend);
        // A GONE iv_back marks a playing video, so this waits until the recommendation feed plays
        // again.
        waitFor(() -> visibleVideo() != null && visibleVideo().getView().findViewById(R.id.iv_back).getVisibility() == View.GONE);
    }

    @Test
    public void videoListShowsTheChosenVideoFirstAndTheOthersOnSwiping() {
        Intent intent = tapNearby();
        RecyclerView grid = main.findViewById(R.id.nearby_recycler_view);
        // Titles at grid positions 2 and 3 are read before the list activity is built, to compare
        // with the pages it shows.
        String tapped = text(grid.findViewHolderForAdapterPosition(2).itemView, R.id.video_title);
        String next = text(grid.findViewHolderForAdapterPosition(3).itemView, R.id.video_title);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        ViewPager pager = list.findViewById(R.id.video_list_view_pager);
        settle();
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(tapped, text(shown(list), R.id.video_title));
        assertEquals(View.GONE, shown(list).findViewById(R.id.iv_back).getVisibility()); // playing
        // Pager index 3 shows grid position 3's video, so the pager keeps the grid's order.
        pager.setCurrentItem(3, false);
        settle();
        assertEquals(next, text(shown(list), R.id.video_title));
    }

    private static View shown(VideoListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment that is marked visible and has a view; null when there is
            // none.
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        return null;
    }
}
