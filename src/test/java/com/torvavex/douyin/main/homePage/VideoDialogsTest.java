/*
 * Drives the dialogs that open from a feed page. The comment sheet lists comments and adds one.
 * The share dialog cancels, deletes the viewer's own video, saves the video file and files a
 * report. Each test logs in, opens the feed and works the dialog through its views, then checks
 * both the views and the test server's store.
 */
package com.torvavex.douyin.main.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoDialogsTest extends HomeTestBase {
    /**
     * The fixed screen size gives the sheet a known height for the field position check below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void commentSheetListsAndAdds() {
        loginAs("13800000001");
        openFeed();
        click(visibleVideo().getView(), R.id.reco_talks);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.comment_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The test waits for a laid-out child as well as the data, because row texts are read from
        // child views.
        waitFor(() -> adapter.getData().size() == 2 && list.getChildCount() > 0);
        assertEquals("晚安～", text(list.getChildAt(0), R.id.comment_content));
        assertEquals("阿杰", text(list.getChildAt(0), R.id.comment_nickname));
        int[] at = new int[2];
        View field = sheet.findViewById(R.id.et_comment);
        // getLocationOnScreen fills at with x and then y, so at[1] plus the height is the field's
        // bottom edge.
        field.getLocationOnScreen(at);
        assertTrue(at[1] + field.getHeight() <= sheet.getHeight()); // collapsed, the sheet shows the field

        click(sheet, R.id.tv_send_comment);
        // An empty field is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("好看");
        click(sheet, R.id.tv_send_comment);
        // The new comment goes to position 0, ahead of the two that were already there.
        waitFor(() -> adapter.getData().size() == 3 && "好看".equals(text(list.getChildAt(0), R.id.comment_content)));
        assertEquals("", ((EditText) sheet.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(3, server.store().commentCount("14"));
    }

    private Dialog openShare(String title) {
        // The share button on the page with that title opens the dialog, which is then the latest
        // one shown.
        click(showVideo(title).getView(), R.id.reco_send);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareDialogCancelAndDeleteOwnVideo() {
        loginAs("13800000001");
        openFeed();
        Dialog share = openShare("晚安，北京");
        // delete_layout is hidden on another user's video and shown on the viewer's own, which is
        // then deleted.
        assertEquals(View.GONE, share.findViewById(R.id.delete_layout).getVisibility());
        click(share.getWindow().getDecorView(), R.id.cancel_dialog);
        assertFalse(share.isShowing());

        share = openShare("吉他弹唱");
        assertEquals(View.VISIBLE, share.findViewById(R.id.delete_layout).getVisibility());
        click(share.getWindow().getDecorView(), R.id.iv_delete);
        waitFor(() -> server.store().video("13") == null && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isShowing());
    }

    @Test
    public void shareDialogSavesTheVideoFileAndReports() {
        loginAs("13800000001");
        openFeed();
        Dialog share = openShare("晚安，北京");
        click(share.getWindow().getDecorView(), R.id.iv_save_local);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到："));
        // The toast prefix is seven characters long, so substring(7) leaves the saved path, whose
        // name is the video id plus ".mp4".
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(7));
        assertTrue(saved.getName().equals("14.mp4") && saved.length() > 0);

        share = openShare("晚安，北京");
        click(share.getWindow().getDecorView(), R.id.iv_report);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reason list has one row for each report reason in the store.
        assertEquals(server.store().report_reasons.size(), reasons.getListView().getCount());
        reasons.getListView().performItemClick(null, 1, 1);
        waitFor(() -> !server.store().reports.isEmpty());
        // Picking row 1 stores a report of type "2" for video "14".
        assertEquals("2", server.store().reports.get(0).type);
        assertEquals("14", server.store().reports.get(0).vid);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
