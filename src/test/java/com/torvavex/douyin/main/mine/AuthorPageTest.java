/*
 * Checks the author page beside the feed, and the user page of a user with no profile, works or
 * likes. The static helpers read texts, click and drain the main looper, find a
 * MinePageVideoFragment's list by its type argument, and pop the next started intent while
 * checking its class; MinePageTest and ProfileSettingsWalletTest reuse them. The first test
 * reaches the page through the index tab's pager. The second builds CuckooUserPageActivity after
 * setting the ids it reads.
 */
package com.torvavex.douyin.main.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.fragment.CuckooIndexTabFragment;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.view.HomePageFragment;
import com.torvavex.douyin.ui.CuckooUserFansActivity;
import com.torvavex.douyin.ui.CuckooUserFollowActivity;
import com.torvavex.douyin.ui.CuckooUserPageActivity;
import com.v567m.douyin.fragment.CuckooHomePageFragment;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AuthorPageTest extends AppTestBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        // A space is added only once the builder holds something. So "a" and "b" give "a b", but
        // an empty first text adds no space, so "" and "b" give "b".
        for (int id : ids) out.append(out.length() == 0 ? "" : " ").append(text(root, id));
        return out.toString();
    }

    static String dialogMessage() {
        // Reads the platform message view of the latest dialog, where alert dialogs put their
        // message.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The works (type 0) or likes (type 1) list inside a page that holds MinePageVideoFragments. */
    static RecyclerView list(Fragment page, int type) {
        // Only direct children of the page are searched, and the first whose VIDEO_TYPE argument
        // matches wins.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof MinePageVideoFragment && f.getArguments().getInt(MinePageVideoFragment.VIDEO_TYPE) == type) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // When no list matches, the test fails here instead of getting null.
        throw new AssertionError("no list of type " + type);
    }

    /** The videos that list's adapter shows. */
    @SuppressWarnings("unchecked")
    static List<Video> videos(Fragment page, int type) {
        return ((BaseQuickAdapter<Video, ?>) list(page, type).getAdapter()).getData();
    }

    static Intent next(Activity activity, Class<?> clz) {
        // The intent is popped from the activity's queue, so the next call sees the next intent;
        // returning it lets callers read extras or start the activity from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(clz, shadowOf(intent).getIntentClass());
        return intent;
    }

    @Test
    public void authorPageBesideTheFeedFollowsAndOpensItsScreens() {
        loginAs("13800000001");
        CuckooMainActivity activity = Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
        // Waits until the feed has selected the author of its first video.
        waitFor(() -> "10002".equals(HomePageFragment.SELECT_USER_ID)); // the newest video is 小红's
        settle(); // the author page's first lists (of the user logged in) have answered
        // The index tab's fragment is tagged "0", and page 1 of its pager holds the author page.
        CuckooIndexTabFragment index = (CuckooIndexTabFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        index.view_page.setCurrentItem(1);
        CuckooHomePageFragment page = (CuckooHomePageFragment) index.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CuckooHomePageFragment).findFirst().get();
        View root = page.getView();
        waitFor(() -> text(root, R.id.user_douyin_name).equals("小红"));
        // One string compares seven header views in order: the id line, signature, city, sign, and
        // then the like, fan and follow counts.
        assertEquals("土豆ID：10002 记录美好瞬间 未选择城市 白羊座 2 2 2", texts(root, R.id.user_bugu_no, R.id.user_signature,
                R.id.user_address, R.id.user_constellation, R.id.like_num, R.id.fns_num, R.id.follow_num));
        assertEquals(R.drawable.mine_page_female_icon, shadowOf(page.userSex.getBackground()).getCreatedFromResId());
        // works 14, 11, 8, 5, 2 and likes 4, 1 of 小红
        RecyclerView works = list(page, 0), likes = list(page, 1);
        waitFor(() -> works.getAdapter().getItemCount() == 5 && likes.getAdapter().getItemCount() == 2
                && "14".equals(videos(page, 0).get(0).getVid()));

        // followed both ways (is_follow 3): 私信 and unfollow show; unfollow, then follow again
        assertEquals(View.GONE, page.btn_follow.getVisibility());
        assertEquals(View.VISIBLE, page.sendmessage.getVisibility());
        // With a mutual follow, mine_btn_add_friend unfollows: btn_follow returns, the add-friend
        // button hides and the server drops the follow.
        click(root, R.id.mine_btn_add_friend);
        waitFor(() -> page.btn_follow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.mineBtnAddFriend.getVisibility());
        assertFalse(server.store().follows("10001", "10002"));
        // btn_follow follows again and brings back the message button.
        click(root, R.id.btn_follow);
        waitFor(() -> page.sendmessage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.btn_follow.getVisibility());
        assertTrue(server.store().follows("10001", "10002"));

        click(root, R.id.sendmessage);
        // Each header entry starts its screen with the author's id: the chat screen gets it inside
        // its identify extra, and the fans and follows screens get it as uid.
        assertEquals("bogo_10002", next(activity, ChatActivity.class).getStringExtra("identify"));
        click(root, R.id.tv_fans);
        assertEquals("10002", next(activity, CuckooUserFansActivity.class).getStringExtra("uid"));
        click(root, R.id.tv_follow);
        assertEquals("10002", next(activity, CuckooUserFollowActivity.class).getStringExtra("uid"));
        click(root, R.id.tv_praise);
        assertEquals("“小红”共获得2个赞", dialogMessage());
    }

    @Test
    public void userPageOfAUserWithNothing() {
        loginAs("13800000001");
        // what the feed sets before the author's avatar opens the user page
        HomePageFragment.SELECT_USER_ID = "10004";
        MyApplication.setTouserid("10004");
        FragmentActivity activity = Robolectric.buildActivity(CuckooUserPageActivity.class).setup().get();
        // The page fragment is found by the id of its container.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.page_host_container);
        View root = page.getView();
        waitFor(() -> text(root, R.id.user_douyin_name).equals("新人"));
        assertEquals("他还没有设置个性签名", text(root, R.id.user_signature));
        for (int id : new int[]{R.id.user_sex, R.id.user_constellation, R.id.sendmessage, R.id.mine_btn_add_friend}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_follow).getVisibility());
        String[] empty = {"他还没有作品", "他还没有喜欢的作品"};
        for (int type = 0; type < 2; type++) {
            // The empty text sits in the list's grandparent view.
            View listPage = (View) list(page, type).getParent().getParent();
            // The loop variable changes, so the lambda captures this copy instead.
            String expected = empty[type];
            waitFor(() -> text(listPage, R.id.empty_text).equals(expected));
            assertEquals(View.VISIBLE, listPage.findViewById(R.id.empty_text).getVisibility());
        }

        // closed before the header and lists answer (the server holds them): the late answers leave
        // the gone views alone
        synchronized (server.store()) {
            // While this thread holds the store's lock, the second activity runs its whole
            // lifecycle through to destroy. settle then lets the held answers arrive, when there
            // are no views left to fill.
            Robolectric.buildActivity(CuckooUserPageActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }
}
