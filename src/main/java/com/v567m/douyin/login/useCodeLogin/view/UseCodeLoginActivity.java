/*
 * Runs the phone-number and verification-code login screen: it gates the UI on the typed number,
 * sends code and login requests through the presenter, and reacts to the presenter's callbacks.
 * Typing in the number field toggles the agreement and social-login panels and enables the
 * send-code button. The login click shows a wait dialog that is hidden by loginFailure or, after
 * either success callback calls finish, by onStop. The countdown in the field time starts on each
 * send-code click and is cancelled in onDestroy, together with the OkGo requests tagged with this
 * activity.
 */
package com.v567m.douyin.login.useCodeLogin.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.v567m.douyin.login.useCodeLogin.presenter.UseCodeLoginPresenter;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;

public class UseCodeLoginActivity extends BaseActivity<UseCodeLoginView, UseCodeLoginPresenter> implements UseCodeLoginView {

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.get_send_code_btn)
    TextView getSendCodeBtn;
    @BindView(R.id.tel_no_edit)
    EditText telNoEdit;
    @BindView(R.id.layout_user_agreement_ok)
    LinearLayout layoutUserAgreementOk;
    @BindView(R.id.layout_other_social_login)
    LinearLayout layoutOtherSocialLogin;
    @BindView(R.id.text_user_agreement_btn)
    TextView textUserAgreementBtn;
    @BindView(R.id.send_code_edit)
    EditText sendCodeEdit;
    @BindView(R.id.login_btn)
    ImageView loginBtn;
    @BindView(R.id.go_to_pass_login)
    TextView goToPassLogin;
    @BindView(R.id.login_wrong_qa_btn)
    TextView loginWrongQaBtn;
    @BindView(R.id.use_code_login_finish)
    ImageView useCodeLoginFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_code_login;
    }

    /**
     * Assigned in initPresenter, the same instance handed to the base class, and used by the click
     * handlers for every request.
     */
    UseCodeLoginPresenter mPresenter;
    /**
     * Holds the countdown tied to the send-code button; it is started on each send-code click and
     * cancelled in onDestroy.
     */
    private CountDownUtil time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        time = new CountDownUtil(60000,1000,getSendCodeBtn);

        telNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtils.d("=============>s; "+s);
                // Any text at all swaps the social-login panel for the user-agreement panel, and
                // clearing the field swaps them back.
                if (s.length() > 0) {
                    layoutUserAgreementOk.setVisibility(View.VISIBLE);
                    layoutOtherSocialLogin.setVisibility(View.GONE);
                } else {
                    layoutUserAgreementOk.setVisibility(View.GONE);
                    layoutOtherSocialLogin.setVisibility(View.VISIBLE);
                }

                // The button needs at least two characters: typing "1" shows the agreement panel
                // but leaves the button unclickable and grey, while "13" makes it clickable and
                // white.
                if (s.length() > 1){
                    getSendCodeBtn.setClickable(true);
                    getSendCodeBtn.setTextColor(getResources().getColor(R.color.white));
                }else {
                    getSendCodeBtn.setClickable(false);
                    getSendCodeBtn.setTextColor(getResources().getColor(R.color.phone_input_hint_color));
                }
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run on the raw text, so a field holding only spaces still passes and
                // is sent as typed.
                if (TextUtils.isEmpty(telNoEdit.getText().toString())){
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sendCodeEdit.getText().toString())){
                    ToastUtil.showShortToast("验证码不能为空");
                    return;
                }
                // The dialog stays up until loginFailure hides it or a success callback finishes
                // the activity and onStop hides it.
                CuckooDialogHelp.showWaitTextDialog(UseCodeLoginActivity.this, "登录中...");
                // The invite-code text is sent on every login, even while invitecode has not yet
                // made its field visible.
                mPresenter.checkSendCode(telNoEdit.getText().toString(),sendCodeEdit.getText().toString(),etInviteCode.getText().toString());
            }
        });

        getSendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求验证码
                mPresenter.getSendCode(telNoEdit.getText().toString());

                //开始倒计时
                time.start();
            }
        });
        // Setting the listener made the button clickable; it stays off until a number is typed.
        getSendCodeBtn.setClickable(false);

        useCodeLoginFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //设置点击改变文字颜色


        SpannableString spanableInfo = new SpannableString(getString(R.string.d_notice));
        //协议点击
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.login_wrong_qa_btn_color));
                //设置超链接文本带下划线
                ds.setUnderlineText(true);

            }

            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(MyApplication.getAppContext(), "打开用户协议页面", Toast.LENGTH_LONG).show();
            }
        }, spanableInfo.length() - 6, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textUserAgreementBtn.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        textUserAgreementBtn.setText(spanableInfo);
        //开始响应点击事件
        textUserAgreementBtn.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onResume() {
        // These listeners are set again on every resume, and each call replaces the view's
        // previous listener, so only one stays active.
        super.onResume();
        //去密码登录
        goToPassLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //打开常见问题
        loginWrongQaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLongToast("打开常见问题画面");
            }
        });
    }


    @Override
    public UseCodeLoginPresenter initPresenter() {
        mPresenter = new UseCodeLoginPresenter(this);
        return mPresenter;
    }

    @Override
    public void openMainPage() {
        finish();
    }

    @Override
    public void openUserDetailPage(String token) {
        // The caller gets RESULT_OK with an empty Intent; the token is not put into it.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void loginFailure() {
        // The wait dialog shown by the login click is dismissed here before the failure toast.
        CuckooDialogHelp.hideWaitDialog();
        Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests keeps late responses from calling back into this
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
        // Stopping the countdown keeps it from updating the send-code button after the screen is
        // gone.
        time.cancel();
    }

    @Override
    public void invitecode() {
        // Only shows the field; nothing here hides it again.
        etInviteCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This covers the success paths, which call finish without hiding the dialog themselves.
        CuckooDialogHelp.hideWaitDialog();
    }
}
