/*
 * Assigns the message tab's six views to the fragment's fields by id when constructed, and sets
 * them back to null when unbind is called once.
 */
package com.v567m.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

public class CuckooTabMsgFragment_ViewBinding<T extends CuckooTabMsgFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; each lookup throws if its id is absent from source or the view has
   * another class.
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
    // Throws on a repeat call, because target is set to null at the end of the first.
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
