/*
 * Lets the user request a verification code for the phone number passed in the launching intent's
 * "tel" extra, then submit that code and a new password through FoundPasswordPresenter. The send
 * button fires the code request and starts a 60-second countdown at once. The change button reads
 * both fields at click time and hands them to the presenter, which reports success back through
 * changePassWordSuccess. OkGo requests tagged with this activity are cancelled when it is
 * destroyed.
 */
package com.torvavex.douyin.login.foundPassword.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.v567m.douyin.login.foundPassword.presenter.FoundPasswordPresenter;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.v567m.douyin.login.foundPassword.view.FoundPasswordView;

public class FoundPasswordActivity extends BaseActivity<FoundPasswordView, FoundPasswordPresenter> implements FoundPasswordView {

    @BindView(R.id.get_send_code_btn)
    TextView getSendCodeBtn;
    @BindView(R.id.new_pass_edit)
    EditText newPassEdit;
    @BindView(R.id.found_pass_send_code_edit)
    EditText sendCodeEdit;
    @BindView(R.id.found_pass_finish)
    RelativeLayout foundPassFinish;
    @BindView(R.id.change_pass_btn)
    ImageView changePassBtn;


    /**
     * Assigned in initPresenter, which returns this same instance; every click handler below
     * dereferences it.
     */
    private FoundPasswordPresenter mPresenter;

    /**
     * Null if the intent has no "tel" extra; it is passed unchanged to both presenter calls.
     */
    private String tel;
    private CountDownUtil time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_password;
    }

    @Override
    public FoundPasswordPresenter initPresenter() {
        mPresenter = new FoundPasswordPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tel = getIntent().getStringExtra("tel");


        // 60000 ms total at a 1000 ms interval gives 60 ticks, and the send button is handed to
        // the timer.
        time = new CountDownUtil(60000, 1000, getSendCodeBtn);

        getSendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.getSendCode(tel);
                // The countdown starts as soon as the request is issued, without waiting for its
                // result.
                time.start();

            }
        });
        // The visible-password variation shows the typed characters instead of masking them.
        newPassEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        foundPassFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; setOnClickListener replaces the earlier listener rather than
        // adding a second one.
        changePassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read at click time, and empty input is passed on as an empty
                // string with no check here.
                String code = sendCodeEdit.getText().toString();
                String newPassword = newPassEdit.getText().toString();
                mPresenter.checkSendCodePass(tel, code, newPassword);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops OkGo requests tagged with this activity so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void changePassWordSuccess() {

        ToastUtil.showLongToast("更改密码成功");

    }
}
