/*
 * Connects the activity's seven annotated view fields to their views in the inflated layout and
 * releases them again. The constructor runs the base binding, then looks up each id and casts it
 * to the field's type. unbind clears the base bindings first, then sets each field back to null.
 */
package com.v567m.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.v567m.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMusicSelectActivity_ViewBinding<T extends CuckooMusicSelectActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooMusicSelectActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with the quoted field name when the id is missing from the layout or
        // holds a view of another type.
        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.localSongSelect = Utils.findRequiredViewAsType(source, R.id.local_song_select, "field 'localSongSelect'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.changeMusic = Utils.findRequiredViewAsType(source, R.id.change_music, "field 'changeMusic'", TextView.class);
        target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind runs, so the same activity's fields are cleared
        // afterward.
        T target = this.target;
        super.unbind();

        // Nulling the fields keeps the activity from holding its views after unbinding.
        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.tvCancel = null;
        target.localSongSelect = null;
        target.listview = null;
        target.changeMusic = null;
        target.cancelLayout = null;
    }
}
