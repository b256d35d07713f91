/*
 * Binds and releases the five views of VideoShareDialogFragment: the constructor finds each view
 * in source by resource id and stores it in the matching field of target, and unbind nulls those
 * fields and drops target. A second unbind finds target null and throws.
 */
package com.v567m.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

public class VideoShareDialogFragment_ViewBinding<T extends VideoShareDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoShareDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.ivSaveLocal = Utils.findRequiredViewAsType(source, R.id.iv_save_local, "field 'ivSaveLocal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelDialog = null;
    target.ivDelete = null;
    target.deleteLayout = null;
    target.ivReport = null;
    target.ivSaveLocal = null;

    this.target = null;
  }
}
