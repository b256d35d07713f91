/*
 * Shows a user's profile page: header details, follow counts, follow and message buttons, and a
 * two-tab pager of that user's own and liked videos. The user shown is MyApplication.getTouserid()
 * when set, else the signed-in user. initView builds the pager for that id. requestGetData fills
 * the header and replaces toUserId with the uid the server returns, which the follow, unfollow and
 * chat actions then use. ButterKnife binds the views in onCreateView and unbind nulls them in
 * onDestroyView. Each time the page becomes visible, both video lists and the profile are loaded
 * again.
 */
package com.v567m.douyin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.imsdk.TIMConversationType;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.CityBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.CuckooPraiseNumDialogFragment;
import com.torvavex.douyin.main.homePage.view.HomePageFragment;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.ui.CuckooUserFansActivity;
import com.torvavex.douyin.ui.CuckooUserFollowActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人主页界面
 */
public class CuckooHomePageFragment extends CuckooBaseFragment {
    public static final String TO_USER_ID = "TO_USER_ID";
    @BindView(R.id.user_head_pic)
    public CircleImageView userHeadPic;
    @BindView(R.id.user_douyin_name)
    public TextView userDouyinName;
    @BindView(R.id.user_sex)
    public ImageView userSex;
    @BindView(R.id.user_signature)
    public TextView userSignature;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.fns_num)
    public TextView fnsNum;
    @BindView(R.id.like_num)
    public TextView likeNum;
    @BindView(R.id.follow_num)
    public TextView followNum;
    @BindView(R.id.userbirthday)
    public TextView userbirthday;
    @BindView(R.id.main_tab_segment)
    public QMUITabSegment mainTabSegment;

    @BindView(R.id.user_address)
    public TextView userAddress;

    @BindView(R.id.user_constellation)
    public TextView userConstellation;

    @BindView(R.id.btn_follow)
    public TextView btn_follow;
    @BindView(R.id.sendmessage)
    public Button sendmessage;

    @BindView(R.id.mine_bg_layout)
    public LinearLayout mineBgLayout;
    @BindView(R.id.mine_btn_add_friend)
    public ImageButton mineBtnAddFriend;

    @BindView(R.id.tv_praise)
    public TextView tvPraise;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_fans)
    public TextView tvFans;

    @BindView(R.id.rl_top_menu)
    public RelativeLayout rlTopMenu;
    Unbinder unbinder;

    /**
     * Looked up by hand in initView rather than bound, so unbind does not null it.
     */
    TextView userBuguNo;
    /**
     * 使用MinePageVideoFragment显示作品和喜欢的作品
     */
    private ViewPager viewPager;
    private List<Fragment> videoFragmentList = new ArrayList<>();
    //作品视频列表
    private MinePageVideoFragment worksVideoListFragment;
    //喜欢的视频列表
    private MinePageVideoFragment likeVideoListFragment;

    /**
     * Null until the first profile answer arrives; until then the praise, follow-list and fans
     * clicks do nothing.
     */
    private UserCenterInfoBean userInfo = null;

    /**
     * City groups taken from MyApplication in initView and searched by code to name the user's
     * city.
     */
    private List<CityBean> cityBeans;

    /**
     * User id for the video lists, follow actions and chat; set in initView and overwritten by
     * each profile answer.
     */
    private String toUserId;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        cityBeans = MyApplication.getCityBeans();
        if (MyApplication.getTouserid() == null) {
            toUserId = CuckooModelUtils.getUserInfoModel().getUid();
        } else {
            toUserId = MyApplication.getTouserid();
        }

        viewPager = view.findViewById(R.id.viewPager);
        userBuguNo = view.findViewById(R.id.user_bugu_no);

        // Both lists get the same user id; VIDEO_OWN and VIDEO_LIKE choose which list each one
        // loads.
        worksVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_OWN, toUserId);
        likeVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_LIKE, toUserId);

        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        viewPager.setAdapter(new FragAdapter(getChildFragmentManager(), videoFragmentList));

        mainTabSegment.setTabTextSize(ConvertUtils.dp2px(14));

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.white));
        // The tabs are added by hand in the same order as videoFragmentList, so tab 0 is the works
        // list and tab 1 the liked list; selectTab(0) opens on works.
        mainTabSegment.setupWithViewPager(viewPager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "作品", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "喜欢", true, true));
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);
    }

    @Override
    public void initData() {
        requestGetData();
    }

    @OnClick({R.id.btn_follow, R.id.mine_btn_add_friend, R.id.sendmessage, R.id.tv_follow, R.id.tv_fans, R.id.tv_praise})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_praise:
                if (userInfo != null) {
                    // Passes the like count as currently shown in likeNum, so it matches the last
                    // profile load.
                    new CuckooPraiseNumDialogFragment(userInfo.getNickname(), likeNum.getText().toString()).show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.tv_follow:
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), CuckooUserFollowActivity.class);
                    // The uid goes out as a String extra, made with String.valueOf.
                    intent.putExtra("uid", String.valueOf(userInfo.getUid()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_fans:
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), CuckooUserFansActivity.class);
                    intent.putExtra("uid", String.valueOf(userInfo.getUid()));
                    startActivity(intent);
                }
                break;
            case R.id.btn_follow:

                clickFollow();
                break;
            case R.id.sendmessage:
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The chat target is toUserId with a fixed prefix, opened as a one-to-one
                // conversation; before the profile loads this uses the id chosen in initView.
                intent.putExtra("identify", "bogo_" + toUserId);
                intent.putExtra("type", TIMConversationType.C2C);
                getActivity().startActivity(intent);

                break;
            case R.id.mine_btn_add_friend:
                // This button undoes a follow; it is shown only in the followed state set by
                // clickFollow or by the profile answer.
                cancelFollow();
                break;
        }
    }

    /**
     * Only success is handled, and only a non-null result changes anything: the follow button
     * hides and the message and unfollow buttons show, the same state an is_follow of 2 or 3
     * gives. A failed request leaves the buttons as they were.
     */
    private void clickFollow() {
        CuckooApiUtils.requestFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                // Views unbound in onDestroyView are null: a late answer leaves them alone.
                if (result != null && btn_follow != null) {
                    btn_follow.setVisibility(View.GONE);
                    sendmessage.setVisibility(View.VISIBLE);
                    mineBtnAddFriend.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Mirror of clickFollow: on a non-null result the follow button returns and the message and
     * unfollow buttons hide.
     */
    private void cancelFollow() {
        CuckooApiUtils.cancelFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                if (result != null && btn_follow != null) {
                    btn_follow.setVisibility(View.VISIBLE);
                    sendmessage.setVisibility(View.GONE);
                    mineBtnAddFriend.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On each change to visible, both video lists are refreshed with
        // HomePageFragment.SELECT_USER_ID, then the profile is requested again.
        if (isVisibleToUser) {
            worksVideoListFragment.refreshData(HomePageFragment.SELECT_USER_ID);
            likeVideoListFragment.refreshData(HomePageFragment.SELECT_USER_ID);
            requestGetData();
        }
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    public void requestGetData() {
        // Nothing is requested while HomePageFragment.SELECT_USER_ID is null, even though the uid
        // used below does not come from it.
        if (HomePageFragment.SELECT_USER_ID == null) {
            return;
        }
        // With no target user set, the signed-in user's own profile is asked for, as in initView.
        String uid = MyApplication.getTouserid() == null ? toUserId : MyApplication.getTouserid();
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                Log.d("ly", String.valueOf(result));
                // Views unbound in onDestroyView are null: a late answer leaves them alone.
                if (result != null && userHeadPic != null) {
                    // Overwriting toUserId here makes follow, unfollow and chat act on the uid the
                    // server returned.
                    userInfo = JSON.parseObject(result, UserCenterInfoBean.class);
                    toUserId = String.valueOf(userInfo.getUid());
                    CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.drawable.app_icon);
                    userDouyinName.setText(userInfo.getNickname());
                    userBuguNo.setText("土豆ID：" + userInfo.getDouyinhao());
                    // A null or empty signature shows a default text instead.
                    if (userInfo.getSignature() != null && !userInfo.getSignature().equals("")) {
                        userSignature.setText(userInfo.getSignature());
                    } else {
                        userSignature.setText("他还没有设置个性签名");
                    }
                    // 1 picks the male icon, 2 the female icon, and any other value hides the
                    // icon; a later load that sets an icon does not make it visible again.
                    if (userInfo.getSex() == 1) {
                        userSex.setBackgroundResource(R.drawable.mine_page_male_icon);
                    } else if (userInfo.getSex() == 2) {
                        userSex.setBackgroundResource(R.drawable.mine_page_female_icon);
                    } else {
                        userSex.setVisibility(View.GONE);
                    }

                    // 0 means no city was chosen. Otherwise each group's citylist is scanned for
                    // an entry whose code equals the city as a string, e.g. city 42 matches code
                    // "42". break leaves only the inner loop, and with no match the text stays as
                    // it was.
                    if (userInfo.getCity() == 0) {
                        userAddress.setText("未选择城市");
                    } else {
                        for (int i = 0; i < cityBeans.size(); i++) {
                            for (int j = 0; j < cityBeans.get(i).getCitylist().size(); j++) {
                                if (cityBeans.get(i).getCitylist().get(j).getCode().equals(String.valueOf(userInfo.getCity()))) {
                                    userAddress.setText(cityBeans.get(i).getCitylist().get(j).getName());
                                    break;
                                }
                            }
                        }

                    }

                    // A null birthday or the "0000-00-00" value hides the constellation; any other
                    // value goes to TimeUtils.getConstellations.
                    if (userInfo.getBirthday() != null) {
                        if (!userInfo.getBirthday().equals("0000-00-00")) {
                            userConstellation.setText(TimeUtils.getConstellations(userInfo.getBirthday()));
                        } else {
                            userConstellation.setText("");
                            userConstellation.setVisibility(View.GONE);

                        }
                    } else {
                        userConstellation.setText("");
                        userConstellation.setVisibility(View.GONE);
                    }

                    followNum.setText(String.valueOf(userInfo.getFollow_count()));
                    fnsNum.setText(String.valueOf(userInfo.getFans_count()));
                    likeNum.setText(String.valueOf(userInfo.getLike_count()));

                    // is_follow is converted with CuckooStringUtils.toInt. A value of 2 or 3 gives
                    // the followed state with the message and unfollow buttons; any other value
                    // gives the not-followed state with only the follow button.
                    if (CuckooStringUtils.toInt(userInfo.getIs_follow()) == 2 || CuckooStringUtils.toInt(userInfo.getIs_follow()) == 3) {
                        btn_follow.setVisibility(View.GONE);
                        sendmessage.setVisibility(View.VISIBLE);
                        mineBtnAddFriend.setVisibility(View.VISIBLE);
                    } else {
                        btn_follow.setVisibility(View.VISIBLE);
                        sendmessage.setVisibility(View.GONE);
                        mineBtnAddFriend.setVisibility(View.GONE);
                    }


                }

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from the base class; the Unbinder kept here is
        // what onDestroyView uses to clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is what the null checks in the network
        // callbacks rely on.
        unbinder.unbind();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_home_page;
    }
}
