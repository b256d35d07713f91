package com.torvavex.douyin.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One wait dialog for the whole app. Showing replaces the one shown before; hiding is safe when
 * none shows.
 */
public class CuckooDialogHelp {
    private static ProgressDialog waitDialog;

    public static void showWaitTextDialog(Context context, String text) {
        hideWaitDialog();
        waitDialog = ProgressDialog.show(context, null, text, true, false);
    }

    public static void hideWaitDialog() {
        if (waitDialog == null) {
            return;
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }
}
