/*
 * Connects ConsumeRecordFragment's recyclerview and swipeRefreshLayout fields to views in a layout
 * and disconnects them again. The constructor looks up both views in source and assigns them.
 * unbind nulls both fields and drops the target, so a second unbind throws.
 */
package com.v567m.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

/**
 * Binds the list and the refresh layout of ConsumeRecordFragment's layout.
 */
public class ConsumeRecordFragment_ViewBinding<T extends ConsumeRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
