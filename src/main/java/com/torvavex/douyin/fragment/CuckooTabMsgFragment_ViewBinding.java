/*
 * Binds the message tab fragment's four icon views, its conversation container and its
 * official-messages row to views in a source view by id, with no click handling; unbind nulls
 * those six fields and can be called only once.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooTabMsgFragment_ViewBinding<T extends CuckooTabMsgFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a missing view or one of the wrong class makes binding fail.
   */
  @UiThread
  public CuckooTabMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivAtMe = Utils.findRequiredViewAsType(source, R.id.iv_at_me, "field 'ivAtMe'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.msgTab = Utils.findRequiredViewAsType(source, R.id.msg_tab, "field 'msgTab'", FrameLayout.class);
    target.ivFans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", ImageView.class);
    target.rlOfficial = Utils.findRequiredViewAsType(source, R.id.rl_official, "field 'rlOfficial'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target that is already null means unbind has run once before, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivPraise = null;
    target.ivAtMe = null;
    target.ivComment = null;
    target.msgTab = null;
    target.ivFans = null;
    target.rlOfficial = null;

    this.target = null;
  }
}
