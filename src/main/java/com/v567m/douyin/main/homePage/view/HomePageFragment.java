/*
 * Hosts the home tab: a header that switches between recommended and nearby child fragments, a
 * search button, and a counter of watched versus required videos during an active VIP period.
 * initData registers for WaterVideoNumChangeEvent and fetches the current user's profile into
 * MyApplication. initView sets up the header and shows the recommended page. The counter is
 * recalculated from SharedPerferenceUtil in initView and again on each event, and the bindings and
 * the EventBus registration are released in onDestroyView.
 */
package com.v567m.douyin.main.homePage.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.torvavex.douyin.main.homePage.view.RecommendPageFragment;
import com.torvavex.douyin.main.homePage.view.NearbyPageFragment;

public class HomePageFragment extends CuckooBaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_videonum)
    TextView tvVideonum;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    private View view;
    @BindView(R.id.home_search)
    ImageView homeSearch;
    /**
     * Each child page is created once and kept, so switching tabs reuses the same instance.
     */
    private NearbyPageFragment nearbyPageFragment;
    private RecommendPageFragment recommendPageFragment;
    public static String SELECT_USER_ID;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so this must not run again
        // before onDestroyView unregisters.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    public void requestGetData() {
        //获取当前用户信息
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), CuckooModelUtils.getUserInfoModel().getUid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                String result = new CuckooApiResultUtils().getResult(stringResponse.body());
                if (result != null) {
                    UserCenterInfoBean userCenterInfoBean = JSON.parseObject(result, UserCenterInfoBean.class);
                    //保存个人信息
                    MyApplication.setUserAppBean(userCenterInfoBean);
                }
            }
        });


    }

    @Override
    public void initView(View view) {
        tvRecommend.setTextColor(Color.WHITE);
        tvNearby.setTextColor(Color.parseColor("#cccccc"));
        tvNearby.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
        homeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooMainSearchActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Recommended is the default page; both branches end in the same replace and differ only
        // in whether the fragment is created first.
        if (recommendPageFragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
        } else {
            recommendPageFragment = new RecommendPageFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
        }
        // An empty VIP time hides the counter. Otherwise the value is read as seconds and scaled
        // to milliseconds, e.g. 1000 becomes 1000000, before it is compared with the current time.
        // A non-numeric value makes parseLong throw.
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            tvVideonum.setVisibility(View.GONE);
        } else {
            if (System.currentTimeMillis() < (Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000)) {
                // While VIP is active, the counter shows watched/needed, e.g. 3/5, and disappears
                // once the two values are equal; an expired VIP hides it.
                if (SharedPerferenceUtil.getvipWatchNumber().equals(SharedPerferenceUtil.getvipNeedWatchvideoNumber())) {
                    tvVideonum.setVisibility(View.GONE);
                } else {
                    tvVideonum.setVisibility(View.VISIBLE);
                    tvVideonum.setText(SharedPerferenceUtil.getvipWatchNumber() + "/" + SharedPerferenceUtil.getvipNeedWatchvideoNumber());
                }
            } else {
                tvVideonum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event, so it can touch tvVideonum. It
     * repeats initView's counter logic so that a change in the stored counts shows at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterVideoNumChangeEvent(WaterVideoNumChangeEvent waterVideoNumChangeEvent) {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            tvVideonum.setVisibility(View.GONE);
        } else {
            if (System.currentTimeMillis() < (Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000)) {
                if (SharedPerferenceUtil.getvipWatchNumber().equals(SharedPerferenceUtil.getvipNeedWatchvideoNumber())) {
                    tvVideonum.setVisibility(View.GONE);
                } else {
                    tvVideonum.setVisibility(View.VISIBLE);
                    tvVideonum.setText(SharedPerferenceUtil.getvipWatchNumber() + "/" + SharedPerferenceUtil.getvipNeedWatchvideoNumber());
                }
            } else {
                tvVideonum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two tab labels use this listener; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tvNearby:
                // The chosen tab turns white and the other grey, and then its page replaces
                // whatever homeFramLayout holds.
                tvNearby.setTextColor(Color.WHITE);
                tvRecommend.setTextColor(Color.parseColor("#cccccc"));
                if (nearbyPageFragment != null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, nearbyPageFragment).commit();

                } else {
                    nearbyPageFragment = new NearbyPageFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, nearbyPageFragment).commit();
                }
                break;
            case R.id.tvRecommend:
                tvRecommend.setTextColor(Color.WHITE);
                tvNearby.setTextColor(Color.parseColor("#cccccc"));
                if (recommendPageFragment != null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();

                } else {
                    recommendPageFragment = new RecommendPageFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class; ButterKnife.bind then fills the @BindView fields
        // from it, so they stay null until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views and throws if called a second time.
        unbinder.unbind();
        // The isRegistered check keeps unregister from running for a fragment that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
