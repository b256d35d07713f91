/*
 * Connects HomePageFragment's four view fields to the views with matching ids and clears them
 * again; ButterKnife.bind returns it as the Unbinder that HomePageFragment keeps.
 */
package com.v567m.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another type, so the layout and the fields must match.
    target.tvVideonum = Utils.findRequiredViewAsType(source, R.id.tv_videonum, "field 'tvVideonum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tvNearby, "field 'tvNearby'", TextView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVideonum = null;
    target.tvRecommend = null;
    target.tvNearby = null;
    target.homeSearch = null;

    this.target = null;
  }
}
