/*
 * Provides the attention tab as a fragment that only inflates fragment_attention_page, passing
 * false so the fragment manager, not inflate, attaches it.
 */
package com.v567m.douyin.main.attention.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v567m.douyin.R;

public class AttentionPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention_page, container, false);
    }
}
