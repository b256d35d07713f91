package com.torvavex.douyin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown of a send-code button: while it runs the button shows the seconds left and is not
 * clickable; at the end it offers to send again.
 */
public class CountDownUtil extends CountDownTimer {

    private final TextView mTextView;

    public CountDownUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
