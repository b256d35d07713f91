/*
 * Binds the attention fragment's list, refresh layout and avatar image into its fields, and
 * forwards clicks on rl_hot_live to its onClick; unbind clears all of it and throws if run twice.
 */
package com.v567m.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabAttentionFragment_ViewBinding<T extends CuckooTabAttentionFragment> implements Unbinder {
  protected T target;

  private View rlHotLiveView;

  @UiThread
  public CuckooTabAttentionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.iv_live_thumb = Utils.findRequiredViewAsType(source, R.id.iv_live_thumb, "field 'iv_live_thumb'", CircleImageView.class);
    // rl_hot_live has no field in the fragment, so only a private reference is kept here, used by
    // unbind to remove the debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_hot_live, "method 'onClick'");
    rlHotLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContentList = null;
    target.sw_refresh = null;
    target.iv_live_thumb = null;

    rlHotLiveView.setOnClickListener(null);
    rlHotLiveView = null;

    // With target null, any later unbind fails the guard instead of reaching the already-cleared
    // listener reference.
    this.target = null;
  }
}
