/*
 * Supplies the message tab's page as a fragment whose view is only the inflated message layout,
 * left unattached so the fragment manager can attach it.
 */
package com.v567m.douyin.main.message.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v567m.douyin.R;

public class MessagePageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_page, container, false);
    }

}
