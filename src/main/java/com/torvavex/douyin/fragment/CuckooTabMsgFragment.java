/*
 * Message tab: five entry views each start their own activity (fans, praise, at-me, comments,
 * official messages), and a child ConversationFragment is placed in the msg_tab container. View
 * fields are bound with ButterKnife in onCreateView, after the base class has created the view,
 * and are unbound in onDestroyView. The unbinder is held in a field for that purpose.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.chat.ConversationFragment;
import com.torvavex.douyin.ui.CuckooMsgAtMeActivity;
import com.torvavex.douyin.ui.CuckooMsgCommentActivity;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooOfficialMsgActivity;

public class CuckooTabMsgFragment extends CuckooBaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to clear the bound
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_at_me)
    ImageView ivAtMe;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.msg_tab)
    FrameLayout msgTab;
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
        // The base class's initView runs before the listeners and the child fragment are set up.
        super.initView(view);
        ivFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The child fragment manager nests the conversation list in this fragment's lifecycle;
        // replace swaps out whatever fragment msg_tab already holds.
        FragmentManager manager= getChildFragmentManager();
        FragmentTransaction fragmentTransaction=manager.beginTransaction();
        fragmentTransaction.replace(R.id.msg_tab, new ConversationFragment());
        fragmentTransaction.commit();
    }

    //绑定初始化
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must use the view that the base class returns, so the super call comes first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view; a second unbind on
        // the same binding would throw.
        unbinder.unbind();
    }

}
