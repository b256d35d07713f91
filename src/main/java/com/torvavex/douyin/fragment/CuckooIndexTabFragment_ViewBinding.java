/*
 * Binds the index tab fragment's view_page field to the QMUIViewPager with that id in the source
 * view, and clears the field again on unbind.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooIndexTabFragment_ViewBinding<T extends CuckooIndexTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CuckooIndexTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.view_page = null;

    this.target = null;
  }
}
