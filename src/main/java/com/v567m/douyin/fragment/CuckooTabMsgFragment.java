/*
 * Builds the messages tab: five header entries each open their own message screen, and the area
 * below holds a conversation list added as a child fragment. onCreateView binds the annotated
 * views with ButterKnife and keeps the returned Unbinder, initView attaches the click handlers and
 * the child fragment, and onDestroyView releases the bindings.
 */
package com.v567m.douyin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.v567m.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.chat.ConversationFragment;
import com.torvavex.douyin.ui.CuckooMsgAtMeActivity;
import com.torvavex.douyin.ui.CuckooMsgCommentActivity;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooOfficialMsgActivity;

public class CuckooTabMsgFragment extends CuckooBaseFragment {

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_at_me)
    ImageView ivAtMe;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.msg_tab)
    FrameLayout msgTab;
    Unbinder unbinder;
    @BindView(R.id.iv_fans)
    ImageView ivFans;
    @BindView(R.id.rl_official)
    RelativeLayout rlOfficial;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_msg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Each click builds a fresh Intent for one message screen; fans, praise, mentions,
        // comments and official messages each have their own activity.
        ivFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooMsgFansActivity.class);
                startActivity(intent);
            }
        });
        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooMsgPraiseActivity.class);
                startActivity(intent);
            }
        });
        ivAtMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooMsgAtMeActivity.class);
                startActivity(intent);
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooMsgCommentActivity.class);
                startActivity(intent);
            }
        });
        rlOfficial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooOfficialMsgActivity.class);
                startActivity(intent);
            }
        });
        // The child fragment manager ties the conversation list to this fragment's lifecycle;
        // replace swaps out anything already in msg_tab, so running initView again does not stack
        // two lists.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        ConversationFragment conversationFragment = new ConversationFragment();
        fragmentTransaction.replace(R.id.msg_tab, conversationFragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * super.onDestroyView runs before unbind, and after unbind the view fields are null, so
     * nothing after this point may use them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
