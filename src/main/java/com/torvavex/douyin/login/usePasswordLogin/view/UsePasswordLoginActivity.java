/*
 * Password login screen: the login button passes the phone and password text to
 * UsePassLoginPresenter.checkPassword, and the presenter calls back openMainPage on success, which
 * just closes this screen. The close control finishes as well. The forgot-password link opens
 * FoundPasswordActivity with the typed number.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;

/**
 * Login with phone number and password, opened from code login. A failed login shows the
 * server's message (the presenter toasts it) and stays.
 */
public class UsePasswordLoginActivity extends BaseActivity<UsePassLoginView, UsePassLoginPresenter> implements UsePassLoginView {

    /**
     * Assigned in initPresenter, and the click handlers read it, so it must be set before the
     * first click.
     */
    private UsePassLoginPresenter mPresenter;
    private EditText telEdit;
    private EditText passwordEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_password_login;
    }

    @Override
    public UsePassLoginPresenter initPresenter() {
        mPresenter = new UsePassLoginPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        telEdit = findViewById(R.id.pass_login_tel_edit);
        passwordEdit = findViewById(R.id.pass_login_password_edit);
        findViewById(R.id.pass_login_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.pass_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw field text, untrimmed and unchecked for empty input.
                mPresenter.checkPassword(telEdit.getText().toString(), passwordEdit.getText().toString());
            }
        });
        findViewById(R.id.forget_password_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsePasswordLoginActivity.this, FoundPasswordActivity.class);
                // Forwards the typed number under the key "tel", even when it is empty.
                intent.putExtra("tel", telEdit.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void openMainPage() {
        // Success only finishes this activity, which returns to whatever lies below it in the back
        // stack.
        finish();
    }
}
