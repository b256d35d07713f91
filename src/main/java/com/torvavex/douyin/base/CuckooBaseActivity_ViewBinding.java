/*
 * Binds CuckooBaseActivity's top bar from a source view by the topbar id, and clears it again on
 * unbind.
 */
package com.torvavex.douyin.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.torvavex.douyin.R;

public class CuckooBaseActivity_ViewBinding<T extends CuckooBaseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CuckooBaseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if no view of type QMUITopBar with that id is found, naming the field in the
        // message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;

        this.target = null;
    }
}
