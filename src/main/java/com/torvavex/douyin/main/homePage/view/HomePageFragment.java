/*
 * Home screen with two tabs, Recommend and Nearby, that swap child fragments into homeFramLayout,
 * plus a search button and a counter of watched videos. onCreateView binds the @BindView fields
 * with ButterKnife, and onDestroyView unbinds them. initData subscribes to EventBus and refreshes
 * the user profile stored in MyApplication. initView wires the clicks and shows the Recommend tab.
 * The counter is worked out from SharedPerferenceUtil values when the view is set up and again on
 * every WaterVideoNumChangeEvent. Each tab fragment is created on first use, kept in a field and
 * reused on later switches.
 */
package com.torvavex.douyin.main.homePage.view;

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
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe  首页
 */
public class HomePageFragment extends CuckooBaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by HomePageFragment_ViewBinding when onCreateView binds, and set
     * back to null by unbind in onDestroyView.
     */
    @BindView(R.id.tv_videonum)
    TextView tvVideonum;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    @BindView(R.id.home_search)
    ImageView homeSearch;
    private View view;
    /**
     * The tab fragments are kept across tab switches, so each one is built once and then reused by
     * replace.
     */
    private RecommendPageFragment recommendPageFragment;
    private NearbyPageFragment nearbyPageFragment;
    public static String SELECT_USER_ID;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }




    @Override
    public void initData() {
        // This registration is matched by the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    /**
     * Fetches the profile for the stored token and uid. A parsed UserCenterInfoBean replaces the
     * app-wide bean in MyApplication. Only onSuccess is handled here, and when getResult returns
     * null the previous bean stays.
     */
    public void requestGetData() {
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), CuckooModelUtils.getUserInfoModel().getUid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<UserCenterInfoBean> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                 MyApplication.setUserAppBean(JSON.parseObject(result, UserCenterInfoBean.class));
                }

            }
        });

    }

    @Override
    public void initView(View view) {
        // The Recommend tab starts highlighted in white and Nearby dimmed to #cccccc, to match the
        // fragment committed below.
        tvRecommend.setTextColor(Color.WHITE);
        tvNearby.setTextColor(Color.parseColor("#cccccc"));
        tvNearby.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
        homeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooMainSearchActivity.class);//搜索页
                getActivity().startActivity(intent);

            }
        });


        // Both branches commit the same replace. The null check only decides whether a new
        // RecommendPageFragment has to be built first.
        if(recommendPageFragment != null)
        {
            getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
        }else {
            recommendPageFragment = new RecommendPageFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
        }
        // getVipTime holds seconds and is multiplied by 1000 to compare with currentTimeMillis.
        // For example, a stored "100" becomes 100000 ms. With no stored time, or once that moment
        // has passed, the counter is hidden.
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())){
            tvVideonum.setVisibility(View.GONE);
        }else {
            if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000) {

                // While the VIP time is still ahead, the counter shows "watched/needed", for
                // example "3/10". It is hidden once the two strings are equal, so "10/10" is never
                // displayed.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载自己的布局
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定初始化ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // ButterKnife.bind runs on the view returned by the base onCreateView. The Unbinder it
        // returns is kept for onDestroyView.
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the views that onWaterVideoNumChangeEvent writes to, so the subscription
        // ends here too. The isRegistered check avoids unregistering when initData never ran.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view can be updated directly.
     * The event object is not read, and every value is read again from SharedPerferenceUtil. The
     * poster must therefore save the new counts before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterVideoNumChangeEvent(WaterVideoNumChangeEvent event) {

        // Uses the same visibility rules as the counter block in initView.
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())){
            tvVideonum.setVisibility(View.GONE);
        }else {
            if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000) {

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
        // Highlights the tapped tab, dims the other one, and puts that tab's fragment in
        // homeFramLayout. A replace is committed even when the tapped tab is already showing.
        switch (view.getId()){
            case R.id.tvNearby:
                tvNearby.setTextColor(Color.WHITE);
                tvRecommend.setTextColor(Color.parseColor("#cccccc"));
                // The Nearby fragment is created only on the first tap and reused after that.
                if(nearbyPageFragment != null)
                {
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, nearbyPageFragment).commit();
                  }else {
                    nearbyPageFragment = new NearbyPageFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, nearbyPageFragment).commit();
                  }
                break;
            case R.id.tvRecommend:
                tvRecommend.setTextColor(Color.WHITE);
                tvNearby.setTextColor(Color.parseColor("#cccccc"));
                if(recommendPageFragment != null)
                {
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
                }else {
                    recommendPageFragment = new RecommendPageFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.homeFramLayout, recommendPageFragment).commit();
                }
                break;
        }

    }
}
