/*
 * Binds the views of the code-login screen by id from a source view into the activity's
 * package-private fields, and clears them again in unbind. The constructor fills all eleven
 * fields, and unbind nulls the same eleven plus its own target reference, so it can run only once
 * per binding.
 */
package com.v567m.douyin.login.useCodeLogin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

public class UseCodeLoginActivity_ViewBinding<T extends UseCodeLoginActivity> implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity; it is null once unbinding is done.
     */
    protected T target;

    @UiThread
    public UseCodeLoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view is not of the given class.
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        target.getSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
        target.telNoEdit = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'telNoEdit'", EditText.class);
        target.layoutUserAgreementOk = Utils.findRequiredViewAsType(source, R.id.layout_user_agreement_ok, "field 'layoutUserAgreementOk'", LinearLayout.class);
        target.layoutOtherSocialLogin = Utils.findRequiredViewAsType(source, R.id.layout_other_social_login, "field 'layoutOtherSocialLogin'", LinearLayout.class);
        target.textUserAgreementBtn = Utils.findRequiredViewAsType(source, R.id.text_user_agreement_btn, "field 'textUserAgreementBtn'", TextView.class);
        target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.send_code_edit, "field 'sendCodeEdit'", EditText.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", ImageView.class);
        target.goToPassLogin = Utils.findRequiredViewAsType(source, R.id.go_to_pass_login, "field 'goToPassLogin'", TextView.class);
        target.loginWrongQaBtn = Utils.findRequiredViewAsType(source, R.id.login_wrong_qa_btn, "field 'loginWrongQaBtn'", TextView.class);
        target.useCodeLoginFinish = Utils.findRequiredViewAsType(source, R.id.use_code_login_finish, "field 'useCodeLoginFinish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call on the same binding ends up here, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etInviteCode = null;
        target.getSendCodeBtn = null;
        target.telNoEdit = null;
        target.layoutUserAgreementOk = null;
        target.layoutOtherSocialLogin = null;
        target.textUserAgreementBtn = null;
        target.sendCodeEdit = null;
        target.loginBtn = null;
        target.goToPassLogin = null;
        target.loginWrongQaBtn = null;
        target.useCodeLoginFinish = null;

        // Dropping the reference frees the activity from this binding and makes any later unbind
        // call throw.
        this.target = null;
    }
}
