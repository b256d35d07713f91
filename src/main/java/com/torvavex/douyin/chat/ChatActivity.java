package com.torvavex.douyin.chat;

import com.torvavex.douyin.ui.CuckooPlainActivity;

/**
 * A chat with one user, titled with its "identify" extra (the IM id): a plain screen.
 */
public class ChatActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return getIntent().getStringExtra("identify");
    }
}
