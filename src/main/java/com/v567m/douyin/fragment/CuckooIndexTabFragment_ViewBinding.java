/*
 * Binds the index-tab fragment's view_page field to its QMUIViewPager on construction and sets it
 * back to null on unbind, which throws if called a second time.
 */
package com.v567m.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.v567m.douyin.R;
import com.torvavex.douyin.fragment.CuckooIndexTabFragment;

public class CuckooIndexTabFragment_ViewBinding<T extends CuckooIndexTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CuckooIndexTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks view_page or that view is not a QMUIViewPager.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_page = null;

    this.target = null;
  }
}
