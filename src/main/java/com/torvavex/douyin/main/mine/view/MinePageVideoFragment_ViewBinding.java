/*
 * Finds the video fragment's recycler view, start image, refresh layout and empty-state text under
 * the given root and stores them in its fields. Each id must exist with the matching type, or
 * construction throws. No click listeners are set, so unbind only nulls the four fields and the
 * target, and a second unbind throws.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MinePageVideoFragment_ViewBinding<T extends MinePageVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MinePageVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivStartVideo = Utils.findRequiredViewAsType(source, R.id.iv_start_video, "field 'ivStartVideo'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and running it again throws instead of silently
    // succeeding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.ivStartVideo = null;
    target.swipeRefreshLayout = null;
    target.emptyText = null;

    this.target = null;
  }
}
