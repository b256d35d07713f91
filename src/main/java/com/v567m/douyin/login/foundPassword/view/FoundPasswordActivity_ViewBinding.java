/*
 * Binds the five views FoundPasswordActivity uses, looking each one up by id in the given root
 * view and assigning it to the matching field. The description strings name the field in the error
 * raised when a required view is missing or has the wrong type. unbind clears all five fields
 * again, and a binding can be unbound only once.
 */
package com.v567m.douyin.login.foundPassword.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

public class FoundPasswordActivity_ViewBinding<T extends FoundPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FoundPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.getSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
    target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.new_pass_edit, "field 'newPassEdit'", EditText.class);
    target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.found_pass_send_code_edit, "field 'sendCodeEdit'", EditText.class);
    target.foundPassFinish = Utils.findRequiredViewAsType(source, R.id.found_pass_finish, "field 'foundPassFinish'", RelativeLayout.class);
    target.changePassBtn = Utils.findRequiredViewAsType(source, R.id.change_pass_btn, "field 'changePassBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.getSendCodeBtn = null;
    target.newPassEdit = null;
    target.sendCodeEdit = null;
    target.foundPassFinish = null;
    target.changePassBtn = null;

    // Dropping the reference releases the activity and marks this binding as already used.
    this.target = null;
  }
}
