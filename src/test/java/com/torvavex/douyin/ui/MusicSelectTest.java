/*
 * Robolectric tests of the music picker opened from the video record screen. They cover online hot
 * and favourite lists with paging and a type grid, adding and removing favourites on the server,
 * and a device song read from a ContentProvider and handed back as an activity result. openPicker
 * fills the record, music, rv and started fields that the tests read, and a second call replaces
 * them. Counts taken on rv include a header at adapter position 0: titles() lists 2 tracks when
 * the count is 3, so 11 rows are 10 tracks. Clicks go through click(), which idles the main
 * looper, except in the test that checks which track a recycled row acts on.
 */
package com.torvavex.douyin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Music;
import com.v567m.douyin.ui.CuckooMusicSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MusicSelectTest extends AppTestBase {
    /**
     * collectActsOnTheTrackItsRowShowsNow sets music and rv itself, with no record screen, so
     * record and started stay unset there.
     */
    private CuckooVideoRecordActivity record;
    private CuckooMusicSelectActivity music;
    private RecyclerView rv;
    private Intent started;

    /** The record screen's music button opens the picker for a result; the picker is started from that intent. */
    private void openPicker() {
        record = Robolectric.buildActivity(CuckooVideoRecordActivity.class).setup().get();
        record.findViewById(R.id.btn_select_music).performClick();
        // getNextStartedActivityForResult is null if the button started nothing for a result, and
        // .intent would then throw; started is kept so the device-song test can pass the result
        // back under the same request.
        started = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(CuckooMusicSelectActivity.class.getName(), started.getComponent().getClassName());
        // The picker is built from the same intent the record screen sent, so it gets that
        // intent's extras.
        music = Robolectric.buildActivity(CuckooMusicSelectActivity.class, started).setup().get();
        rv = music.findViewById(R.id.data_list_recyclerview);
    }

    private String titles() {
        StringBuilder sb = new StringBuilder();
        // The cast requires the picker's adapter to be a BaseQuickAdapter; each title is followed
        // by a comma, so two tracks read "a,b," with a trailing comma.
        for (Object m : ((BaseQuickAdapter) rv.getAdapter()).getData()) sb.append(((Music) m).getTitle()).append(',');
        return sb.toString();
    }

    private void click(View v) {
        v.performClick();
        // Idling runs whatever the click handler posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView types() {
        return music.findViewById(R.id.rv_music_type);
    }

    /**
     * Looks only at the cells the type list has laid out at that moment, so a label scrolled off
     * or not yet bound is reported as missing.
     */
    private View typeCell(String text) {
        RecyclerView t = types();
        for (int i = 0; i < t.getChildCount(); i++) {
            TextView v = t.getChildAt(i).findViewById(R.id.tv_music_type);
            if (v.getText().toString().equals(text)) return v;
        }
        throw new AssertionError("no type cell " + text);
    }

    @Test
    public void hotPagesFavouritesAndTypes() {
        loginAs("13800000001");
        openPicker();
        // 11 rows are the header plus the first 10 hot tracks; the type list gets its adapter
        // separately, so the test waits for both.
        waitFor(() -> rv.getAdapter().getItemCount() == 11 && types().getAdapter() != null);
        assertTrue(titles().startsWith("清晨小曲,散步小调,"));
        // the last row asks for page 2 (2 more); a short page ends paging
        rv.scrollToPosition(10);
        // Position 10 is the last track row, and binding it brings 2 more tracks: 11 + 2 = 13.
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(12);
        settle();
        // Binding the new last row at position 12 adds nothing, because the 2-track page ended
        // paging.
        assertEquals(13, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        settle();
        // 9 types: 7 and 更多; all and 收起; 7 again
        assertEquals(8, types().getAdapter().getItemCount());
        // 8 cells are 7 types plus 更多; after 更多 is pressed, all 9 types plus 收起 make 10.
        click(typeCell("更多"));
        settle();
        assertEquals(10, types().getAdapter().getItemCount());
        click(typeCell("收起"));
        settle();
        assertEquals(8, types().getAdapter().getItemCount());
        click(typeCell("电音"));
        // Tapping a type cell here only shows its name in a toast.
        assertEquals("电音", ShadowToast.getTextOfLatestToast());

        click(music.findViewById(R.id.tv_collection_music));
        // 3 rows are the header and the two favourites.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("散步小调,午后钢琴,", titles());

        // a refresh that cannot reach the server stops the spinner, the list stays
        SwipeRefreshLayout swipe = music.findViewById(R.id.data_list_swipe);
        // Port 1 on the loopback address; the property stays set for the rest of this test.
        System.setProperty("api.server", "http://127.0.0.1:1");
        swipe.setRefreshing(true);
        // onRefresh is called on the activity itself, the callback the swipe layout would fire;
        // the favourites shown before must stay as they were.
        music.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("散步小调,午后钢琴,", titles());
    }

    @Test
    public void collectAddsThenRemovesFavourite() {
        loginAs("13800000001");
        openPicker();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // row 1 (散步小调) is a favourite on the server; row 0 is 清晨小曲 (m_id 1), not one
        click(rv.findViewHolderForAdapterPosition(2).itemView);
        settle();
        assertEquals("已收藏", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.music_sticker_collection)).getText().toString());
        // Position 1 is 清晨小曲; its collect label must be visible once its row has been tapped.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        settle();
        TextView collect = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_sticker_collection);
        assertEquals(View.VISIBLE, collect.getVisibility());
        // The first press stores m_id 1 for user 10001 and relabels the button; the second press
        // removes it.
        click(collect);
        waitFor(() -> "添加收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store().favorite("10001", "1"));
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        waitFor(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().favorite("10001", "1"));

        // on 收藏 every row is a favourite: its collect button removes it
        click(music.findViewById(R.id.tv_collection_music));
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // In the 收藏 list, position 1 is the first favourite; removing it deletes m_id 2 from the
        // store.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        settle();
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_sticker_collection));
        waitFor(() -> server.store().favorite("10001", "2") == null);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectActsOnTheTrackItsRowShowsNow() {
        loginAs("13800000001");
        // Built with an empty intent and no record screen, so its result goes nowhere in this
        // test.
        music = Robolectric.buildActivity(CuckooMusicSelectActivity.class, new Intent()).setup().get();
        rv = music.findViewById(R.id.data_list_recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // 田间午后's row tapped, then 散步小调's; scrolled away and back, 散步小调 shows in the view
        // 田间午后 had: its collect button removes 散步小调 (not 田间午后) from the favourites
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        // Scrolling to 10 brings page 2; scrolling to the new end and back to 0 takes the first
        // rows out of view and binds them again, possibly into other item views.
        rv.scrollToPosition(10);
        settle();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        rv.scrollToPosition(0);
        settle();
        // If the press acted on the row tapped earlier, it would add a favourite, so the checks
        // require that m_id 2 is removed and that m_id 3 is still absent.
        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.music_sticker_collection));
        waitFor(() -> server.store().favorite("10001", "2") == null);
        assertNull(server.store().favorite("10001", "3"));
    }

    /** The device's audio: one song. */
    public static class FakeMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets these five columns; only the external audio URI gets the single
            // row, so any other URI yields an empty cursor.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                // DURATION is in milliseconds, so 180000 is three minutes; SIZE is 1024 bytes.
                c.addRow(new Object[]{"本地歌曲", "歌手甲", "/sdcard/Music/local.mp3", 180000, 1024L});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void localSongReturnsPathAndCancelCloses() {
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to FakeMedia;
        // there is no login because only the device list is used.
        Robolectric.buildContentProvider(FakeMedia.class).create(MediaStore.AUTHORITY);
        openPicker();
        ListView songs = music.findViewById(R.id.listview);
        click(music.findViewById(R.id.local_song_select));
        assertEquals(View.VISIBLE, songs.getVisibility());
        // Choosing device songs shows the ListView and hides the online list.
        assertEquals(View.GONE, music.findViewById(R.id.data_list_swipe).getVisibility());
        // settle lets the ListView lay out its row before getChildAt(0) is read.
        settle();
        assertEquals("本地歌曲", ((TextView) songs.getChildAt(0).findViewById(R.id.tv_song_name)).getText().toString());
        songs.performItemClick(songs.getChildAt(0), 0, 0);
        assertTrue(music.isFinishing());
        // The record screen receives code 200 along with the picker's result intent, under the
        // original request intent.
        assertEquals(200, shadowOf(music).getResultCode());
        shadowOf(record).receiveResult(started, 200, shadowOf(music).getResultIntent());
        assertEquals("/sdcard/Music/local.mp3", ((TextView) record.findViewById(R.id.tv_bgm_path)).getText().toString());

        // This call builds a new record screen and picker and replaces the fields.
        openPicker();
        click(music.findViewById(R.id.tv_cancel));
        assertTrue(music.isFinishing());
        // Cancel finishes the picker with any result code except 200.
        assertFalse(shadowOf(music).getResultCode() == 200);
    }
}
