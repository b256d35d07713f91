/*
 * Runs the SMS-code login screen. A watcher on the phone field switches between the agreement row
 * and the social-login row and turns the send-code button on or off. The send-code button asks
 * UseCodeLoginPresenter for a code and starts a countdown. The login button checks both fields and
 * calls checkSendCode while a wait dialog is shown. The presenter answers through the
 * UseCodeLoginView callbacks, which close the dialog and either finish the screen or show a
 * failure toast. initPresenter stores the presenter in mPresenter, and every click handler here
 * uses that field.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeLoginPresenter;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;

public class UseCodeLoginActivity extends BaseActivity<UseCodeLoginView, UseCodeLoginPresenter> implements UseCodeLoginView {

  /**
   * Set by initPresenter; the login and send-code handlers call it directly, so it must be set
   * before either button is pressed.
   */
  UseCodeLoginPresenter mPresenter;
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
  private CountDownUtil time;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Every step below reads the bound view fields, so they must already be set when
    // super.onCreate returns.
    super.onCreate(savedInstanceState);

    // The arguments work out to 60000 and 1000, and the send-code button is handed to the
    // countdown; it is started on each send-code click and cancelled in onDestroy.
    time = new CountDownUtil(60 * 1000, 1000, getSendCodeBtn);

    telNoEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        LogUtils.d("=============>s; " + s);
        // Any text at all, even one character, swaps the social-login row for the agreement row;
        // clearing the field swaps them back.
        if (s.length() > 0) {
          layoutUserAgreementOk.setVisibility(View.VISIBLE);
          layoutOtherSocialLogin.setVisibility(View.GONE);
        } else {
          layoutUserAgreementOk.setVisibility(View.GONE);
          layoutOtherSocialLogin.setVisibility(View.VISIBLE);
        }

        // At least two characters are needed: "1" leaves the button unclickable and grey, and "13"
        // makes it clickable and white.
        if (s.length() > 1) {
          getSendCodeBtn.setClickable(true);
          getSendCodeBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
          getSendCodeBtn.setClickable(false);
          getSendCodeBtn.setTextColor(getResources().getColor(R.color.phone_input_hint_color));
        }
      }
    });

    loginBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only emptiness is checked; a one-digit number or a code of any length goes through to
        // the presenter.
        if (TextUtils.isEmpty(telNoEdit.getText().toString())) {
          ToastUtil.showShortToast("手机号不能为空");
          return;
        }
        if (TextUtils.isEmpty(sendCodeEdit.getText().toString())) {
          ToastUtil.showShortToast("验证码不能为空");
          return;
        }
        // The dialog stays open until loginFailure or openMainPage hides it.
        CuckooDialogHelp.showWaitTextDialog(UseCodeLoginActivity.this, "登录中...");
        // The invite code is sent as typed and may be an empty string.
        mPresenter.checkSendCode(telNoEdit.getText().toString(), sendCodeEdit.getText().toString(),
            etInviteCode.getText().toString());
      }
    });
    getSendCodeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The request goes out with whatever is in the phone field, and the countdown starts right
        // away without waiting for the reply.
        mPresenter.getSendCode(telNoEdit.getText().toString());
        // 倒计时
        time.start();
      }
    });
    // Setting the listener made the button clickable; it stays off until a number is typed.
    getSendCodeBtn.setClickable(false);

    //关闭
    useCodeLoginFinish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // 通过字体来设定一个可以高亮的按钮
    SpannableString spanner = new SpannableString(getString(R.string.d_notice));
    spanner.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getResources().getColor(R.color.login_wrong_qa_btn_color));
        // 显示下划线
        ds.setUnderlineText(true);
      }

      @Override
      public void onClick(View widget) {
        Toast.makeText(MyApplication.getAppContext(), "打开用户协议页面", Toast.LENGTH_LONG).show();
      }
    }, spanner.length() - 6, spanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A transparent highlight stops the text from getting a coloured background while the link is
    // pressed.
    textUserAgreementBtn.setHighlightColor(Color.TRANSPARENT);
    textUserAgreementBtn.setText(spanner);
    // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpan, so
    // onClick would never fire.
    textUserAgreementBtn.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void onResume() {
    super.onResume();

    // This listener is set again on every resume and replaces the one set before.
    goToPassLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(UseCodeLoginActivity.this, UsePasswordLoginActivity.class);
        startActivity(intent);
      }
    });

    loginWrongQaBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ToastUtil.showLongToast("打开常见问题画面");
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_use_code_login;
  }

  @Override
  public UseCodeLoginPresenter initPresenter() {
    mPresenter = new UseCodeLoginPresenter(this);
    return mPresenter;
  }

  @Override
  public void openMainPage() {
    CuckooDialogHelp.hideWaitDialog();
    finish();
  }

  @Override
  public void openUserDetailPage(String is_user_insert) {
    // The argument is not used; the caller only gets RESULT_OK with an empty Intent.
    setResult(RESULT_OK, new Intent());//告诉原来的Activity正常工作了
    finish();
  }

  @Override
  public void loginFailure() {
    CuckooDialogHelp.hideWaitDialog();
    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels OkGo requests tagged with this activity object, then stops the countdown so it no
    // longer touches the button.
    OkGo.getInstance().cancelTag(this);
    time.cancel();
  }
}
