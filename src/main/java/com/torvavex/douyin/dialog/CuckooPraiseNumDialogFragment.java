/*
 * Alert dialog titled 获赞 that shows a nickname and a like count given to the constructor, with one
 * button that only closes it.
 */
package com.torvavex.douyin.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * States how many likes a user's videos have received.
 */
public class CuckooPraiseNumDialogFragment extends DialogFragment {

    private String nickname;
    private String count;

    public CuckooPraiseNumDialogFragment(String nickname, String count) {
        this.nickname = nickname;
        this.count = count;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The nickname goes inside curly quotes, and the count string is inserted exactly as
        // passed.
        return new AlertDialog.Builder(getActivity())
                .setTitle("获赞")
                .setMessage("\u201c" + nickname + "\u201d共获得" + count + "个赞")
                .setPositiveButton("确定", null)
                .create();
    }
}
