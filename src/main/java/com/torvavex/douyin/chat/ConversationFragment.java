package com.torvavex.douyin.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvavex.douyin.R;

/**
 * The IM conversation list. The IM stand-in holds no conversations, so the list shows its empty
 * text.
 */
public class ConversationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        ListView list = view.findViewById(R.id.conversation_list);
        list.setEmptyView(view.findViewById(R.id.tv_conversation_empty));
        return view;
    }
}
