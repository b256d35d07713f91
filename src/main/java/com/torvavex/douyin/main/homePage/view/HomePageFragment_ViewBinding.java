/*
 * Connects the four @BindView fields of HomePageFragment to views under a given root. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails if a view is missing
 * or has the wrong type. unbind sets those fields to null and drops the target reference.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVideonum = Utils.findRequiredViewAsType(source, R.id.tv_videonum, "field 'tvVideonum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tvNearby, "field 'tvNearby'", TextView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from keeping the destroyed view hierarchy alive.
    target.tvVideonum = null;
    target.tvRecommend = null;
    target.tvNearby = null;
    target.homeSearch = null;

    this.target = null;
  }
}
