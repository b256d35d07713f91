/*
 * Binds the followed-videos fragment's list, refresh layout and live thumbnail fields to views in
 * a source view, and routes clicks on the hot-live row to the fragment's onClick. Unbind clears
 * the three fields, detaches that listener and can run only once.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment until unbind so the click listener can reach it.
 */
public class CuckooTabAttentionFragment_ViewBinding<T extends CuckooTabAttentionFragment> implements Unbinder {
  protected T target;

  private View view2131297276;

  @UiThread
  public CuckooTabAttentionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.iv_live_thumb = Utils.findRequiredViewAsType(source, R.id.iv_live_thumb, "field 'iv_live_thumb'", CircleImageView.class);
    // The hot-live row has no field on the fragment; it is looked up only to attach the click
    // handler, and it is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_hot_live, "method 'onClick'");
    view2131297276 = view;
    // Debounced so that rapid repeat taps do not start the live activity several times.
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
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvContentList = null;
    target.sw_refresh = null;
    target.iv_live_thumb = null;

    // Removing the listener releases the anonymous class that captures the fragment.
    view2131297276.setOnClickListener(null);
    view2131297276 = null;

    this.target = null;
  }
}
