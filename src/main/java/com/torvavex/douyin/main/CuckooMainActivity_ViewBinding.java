/*
 * Connects CuckooMainActivity to its layout: the constructor fills the required tab host field and
 * wires the start button to target.onClick through a debouncing listener. unbind clears the field
 * and detaches that listener.
 */
package com.torvavex.douyin.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.MyFragmentTabHost;

public class CuckooMainActivity_ViewBinding<T extends CuckooMainActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the start button.
     */
    private View view7f090259;

    @UiThread
    public CuckooMainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'mTabHost'", MyFragmentTabHost.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_start_video, "method 'onClick'");
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read before super.unbind, because the field that holds it is not read again
        // after that call.
        T target = this.target;
        super.unbind();
        target.mTabHost =null;
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
    }



}
