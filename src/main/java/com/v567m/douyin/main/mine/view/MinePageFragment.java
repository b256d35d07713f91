/*
 * Shows the signed-in user's own page: the profile header, counts, a member label and a two-tab
 * pager of the user's videos and liked videos, plus entries that open wallet, settings, profile,
 * follow and fan screens. The header comes from the cached user model in onResume. The counts
 * arrive from MinePagePresenter and the member label from a separate user info request, each
 * filling views when its async callback runs. Picking a city maps its name to a code in the cached
 * city list, shows that name and sends the code to the server, and the reply updates the cached
 * model.
 */
package com.v567m.douyin.main.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CityBean;
import com.torvavex.douyin.dialog.CuckooPraiseNumDialogFragment;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.v567m.douyin.main.mine.presenter.MinePagePresenter;
import com.torvavex.douyin.ui.CuckooCommunityActivity;
import com.torvavex.douyin.ui.CuckooMyFansActivity;
import com.torvavex.douyin.ui.CuckooMyFollowActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.wuhaojie.library.MultiScrollNumber;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;

public class MinePageFragment extends Fragment implements MinePageViewInterface {
    /**
     * Injected by ButterKnife.bind in onCreateView, so these views are null until that call.
     */
    @BindView(R.id.mine_user_nickname)
    TextView mineUserNickname;
    @BindView(R.id.user_douyin_no)
    TextView userDouyinNo;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.user_head_pic)
    CircleImageView userHeadPic;
    @BindView(R.id.tv_isvip)
    TextView tvIsvip;
    @BindView(R.id.viewPager)
    ViewPager mviewPager;
    @BindView(R.id.mine_bg_layout)
    LinearLayout mineBgLayout;
    @BindView(R.id.main_tab_segment)
    QMUITabSegment mainTabSegment;

    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_constellation)
    TextView userConstellation;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;


    private MultiScrollNumber scrollNumber;


    /**
     * Pages for the pager in tab order: index 0 holds the user's own videos and index 1 the liked
     * ones.
     */
    private List<Fragment> videoFragmentList =new ArrayList<>();
    private ViewPager viewPager;
    private View view;
    private double bonusvalue;
    private double addvalue;
    /**
     * Initialised once per view in initView, then reconfigured on every selectAddress call.
     */
    private CityPickerView mCityPickerView;
    /**
     * Province list from MyApplication, each province holding a city list with names and codes.
     * Both onResume and getCityCode scan it.
     */
    private List<CityBean> cityBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_page, container, false);

        // Binding must come before initView, which configures the injected tab segment and address
        // view.
        ButterKnife.bind(this,view);

        initView(view);

        initData();



        return view;
    }

    private void initView(View view) {

        mCityPickerView=new CityPickerView();
        // The picker needs the host activity before showCityPicker can display anything.
        mCityPickerView.init(getActivity());
        cityBeans = MyApplication.getCityBeans();

        viewPager=view.findViewById(R.id.viewPager);
        // Both video pages use the same user id from the cached model and differ only in their
        // list type constant.
        String uid = CuckooModelUtils.getUserInfoModel().getUid();
        MinePageVideoFragment worksVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_OWN, uid);
        MinePageVideoFragment likeVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_LIKE, uid);
        // The list is a field that outlives the view. Clearing it keeps a re-created view from
        // holding four pages instead of two.
        videoFragmentList.clear();
        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragAdapter(getChildFragmentManager(),videoFragmentList));

        mainTabSegment.setTabTextSize(ConvertUtils.dp2px(14));
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.white));
        // With false, the segment does not take titles from the pager adapter, so the two tabs
        // added next supply the labels. Their order must match videoFragmentList.
        mainTabSegment.setupWithViewPager(viewPager,false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null,null,"作品",true,true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null,null,"喜欢",true,true));
        // Tab 0 is selected so the own-videos page shows first.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);

        userAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress();
            }
        });




    }

    private void initData() {

        // The fragment is passed as a MinePageViewInterface, so count results come back to
        // onGetUserInfoSuccess. The request is async, and the views are filled later.
        presenter = new MinePagePresenter(this);
        presenter.getUserInfo();

        LogUtils.d("=======> "+userInfo);
    }


    private MinePagePresenter presenter;
    private UserInfoBean userInfo;

    @Override
    public void onResume() {
        super.onResume();


        // The member label request runs in the background. The header below is filled at once from
        // the cached model, without waiting for that request.
        requestUserInfo();


        // The cache is re-read on every resume so that changes to the cached model, such as a city
        // saved by editCity, show on return. If it is null, the header is left untouched.
        userInfo = CuckooModelUtils.getUserInfoModel();
        if (userInfo != null) {
            CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.drawable.app_icon);
            mineUserNickname.setText(userInfo.getNickname());
            userDouyinNo.setText(userInfo.getFormatId());

            // A null or empty signature shows a fixed prompt instead.
            if (userInfo.getSignature() != null && !userInfo.getSignature().equals("")) {
                userSignature.setText(userInfo.getSignature());
            } else {
                userSignature.setText("来一句地表最强的自我介绍吧");
            }

            if (userInfo != null) {
                // Sex code "1" shows the male icon and "2" the female icon. Null or any other
                // value hides the icon.
                if (userInfo.getSex() != null) {
                    if (userInfo.getSex().equals("1")) {
                        userSex.setBackgroundResource(R.drawable.mine_page_male_icon);
                        userSex.setVisibility(View.VISIBLE);
                    } else if (userInfo.getSex().equals("2")) {
                        userSex.setBackgroundResource(R.drawable.mine_page_female_icon);
                        userSex.setVisibility(View.VISIBLE);
                    } else {
                        userSex.setVisibility(View.GONE);
                    }
                } else {
                    userSex.setVisibility(View.GONE);
                }
            }

            // The value "0000-00-00" is handled like a missing birthday: the age text is blanked
            // and the view hidden. Otherwise the age computed from the birthday is shown with a
            // suffix.
            if (userInfo.getBirthday() != null) {
                if (!userInfo.getBirthday().equals("0000-00-00")) {
                    userBirthday.setText(TimeUtils.getAgeFromBirthTime(userInfo.getBirthday()) + "岁");
                    userBirthday.setVisibility(View.VISIBLE);
                } else {
                    userBirthday.setText(" ");
                    userBirthday.setVisibility(View.GONE);
                }
            } else {
                userBirthday.setText(" ");
                userBirthday.setVisibility(View.GONE);
            }

            // The constellation follows the same birthday rule as the age, so the two views show
            // or hide together.
            if (userInfo.getBirthday() != null) {
                if (!userInfo.getBirthday().equals("0000-00-00")) {
                    userConstellation.setText(TimeUtils.getConstellations(userInfo.getBirthday()));
                    userConstellation.setVisibility(View.VISIBLE);
                } else {
                    userConstellation.setText("");
                    userConstellation.setVisibility(View.GONE);
                }
            } else {
                userConstellation.setText("");
                userConstellation.setVisibility(View.GONE);
            }

            // Looks up the user's city code in every province's city list and shows the matching
            // name. If nothing matches, the address text keeps whatever it held before. The break
            // only leaves the current province's city list.
            for(int i=0;i<cityBeans.size();i++){
                for(int j=0;j<cityBeans.get(i).getCitylist().size();j++){
                    if (cityBeans.get(i).getCitylist().get(j).getCode().equals(userInfo.getCity())){
                        userAddress.setText(cityBeans.get(i).getCitylist().get(j).getName());
                        break;
                    }
                }
            }


        }

    }

    private void requestUserInfo() {
        // The token comes from the cached user model. Only success is handled, so a failed request
        // leaves the member label unchanged.
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    UserInfoBean userInfo = JSON.parseObject(result, UserInfoBean.class);
                    // vip_time is stored before it is read back, so the check below sees this
                    // response's value.
                    SharedPerferenceUtil.saveVipTime(String.valueOf(userInfo.getVip_time()));
                    // Level 0 depends on VIP expiry, and levels 1 and 2 each have their own label.
                    // Every other level, including negative values, gets the last label.
                    if (userInfo.getLevels() == 0) {
                        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
                            tvIsvip.setText("普通用户");
                        } else {
                            // The stored time is in seconds while currentTimeMillis is in
                            // milliseconds, hence the factor: a stored 1000 means 1000000 ms.
                            // Before that moment the user shows as a member; at or after it, as an
                            // ordinary user.
                            if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000) {
                                tvIsvip.setText("会员");
                            } else {
                                tvIsvip.setText("普通用户");
                            }
                        }
                    } else if (userInfo.getLevels() == 1) {
                        tvIsvip.setText("小咖");
                    } else if (userInfo.getLevels() == 2) {
                        tvIsvip.setText("中咖");
                    } else {
                        tvIsvip.setText("大咖");
                    }


                }
            }
        });
    }


    /**
     * ButterKnife routes clicks on each listed id here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.iv_game, R.id.ll_community, R.id.rl_setting, R.id.ll_wallet, R.id.tv_fans, R.id.tv_follow, R.id.mine_btn_more,
            R.id.tv_isvip, R.id.tv_like, R.id.tv_edit})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_btn_more:
                clickEditList();
                break;
            case R.id.ll_wallet:
                openWallet();
                break;
            case R.id.rl_setting:
                openSetting();
                break;
            case R.id.ll_community:
                Intent intent = new Intent(getActivity(), CuckooCommunityActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_isvip:
                // The member label only navigates when the host is CuckooMainActivity; any other
                // host ignores the tap.
                if (getActivity() instanceof CuckooMainActivity) {
                    ((CuckooMainActivity) getActivity()).jumpvip();
                }
                break;
            case R.id.tv_like:

                // The dialog gets the nickname and the like count as currently displayed, which is
                // whatever onGetUserInfoSuccess last wrote.
                new CuckooPraiseNumDialogFragment(userInfo.getNickname(), likeNum.getText().toString()).show(getActivity().getSupportFragmentManager(), "");

                break;

            case R.id.iv_game:
                // The game page URL is read from the app's init data each time the entry is
                // tapped.
                CuckooWebViewActivity.openH5Activity(getContext(), true, "红包游戏", MyApplication.getInitBean().getPalace_url());
                break;

            case R.id.tv_follow:
                Intent friends = new Intent(getActivity(), CuckooMyFollowActivity.class);
                startActivity(friends);
                break;

            case R.id.tv_fans:
                Intent fans = new Intent(getActivity(), CuckooMyFansActivity.class);
                startActivity(fans);
                break;
            case R.id.tv_edit:
                openProfile();
                break;

            default:
                break;

        }
    }

    private void clickEditList() {
        // List positions map to items of the user_center_page_more array: 0 opens the profile, 1
        // the wallet and 2 settings. Any further item does nothing.
        new MaterialDialog.Builder(getContext()).itemsColorRes(R.color.black)
                .items(R.array.user_center_page_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                openProfile();
                                break;
                            case 1:
                                openWallet();
                                break;
                            case 2:
                                openSetting();
                                break;


                            default:
                                break;
                        }

                    }
                }).show();
    }


    private void openWallet() {
        Intent intent = new Intent(getActivity(), CuckooWalletActivity.class);
        getActivity().startActivity(intent);
    }

    private void openSetting() {
        UIHelp.showSettingActivity(getContext());
    }


    private void selectAddress(){
            // A fresh config is built on each call. It has province and city wheels only, seven
            // visible rows and non-cyclic wheels, and starts on a fixed province and city.
            CityConfig cityConfig = new CityConfig.Builder()
                    .title("请选择城市")//标题
                    .visibleItemsCount(7)
                    .province("北京")
                    .city("东城")
                    .district("")
                    .confirTextColor("#000000")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                    .setShowGAT(true)
                    .build();

            mCityPickerView.setConfig(cityConfig);

            // The listener is replaced on each call, so only the latest one receives the
            // selection.
            mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override public void onSelected(ProvinceBean province, com.lljjcoder.bean.CityBean city,
                                                 DistrictBean district) {
                    StringBuilder tip = new StringBuilder();
                    tip.append("");

                    if (province != null) {
                        tip.append(province.getName() + " " + province.getId() + "\n");
                    }
                    if (city != null) {
                        tip.append(city.getName() + " " + city.getId() + "\n");
                    }
                    if (district != null) {
                        tip.append(district.getName() + " " + district.getId() + "\n");
                    }

                    // The picker's city name is matched against the cached list. getCityCode also
                    // sets the address text as a side effect.
                    String cityCode=getCityCode(city.getName());

                    // "0" is getCityCode's no-match value. In that case nothing is sent and the
                    // address text keeps its old value.
                    if (!cityCode.equals("0")){
                        editCity(cityCode);
                    }
                }

                @Override public void onCancel() {

                }
            });
            mCityPickerView.showCityPicker();
    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean minePageBean) {
        // Counts arrive as strings and pass through double and then int, so "12.0" shows as 12 and
        // "3.7" as 3. A non-numeric string makes parseDouble throw.
        likeNum.setText("" + (int) Double.parseDouble(minePageBean.getLike_count()));
        fnsNum.setText("" + (int) Double.parseDouble(minePageBean.getFans_count()));
        followNum.setText("" + (int) Double.parseDouble(minePageBean.getFollow_count()));

    }

    /**
     * On failure the counts stay as they were; the model has already shown the error toast.
     */
    @Override
    public void onGetUserInfoFailed() {


    }




    public void openProfile() {
        UIHelp.showProfileActivity(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    private  void editCity(String cityId){
        // Sends the code with the cached token. On success, the city the server returns is written
        // to this fragment's userInfo and to the cached model, and the model is then persisted.
        CuckooApiUtils.requestUserEditCity(cityId,CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    // If the result isn't JSON or lacks a city key, getString throws before any
                    // setCity runs. The exception is swallowed and nothing cached changes.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        userInfo.setCity(jsonObject.getString("city"));
                        CuckooModelUtils.getUserInfoModel().setCity(jsonObject.getString("city"));
                        CuckooModelUtils.updateUserInfoModel(CuckooModelUtils.getUserInfoModel());
                    } catch (Exception ex) {
                    }
                }
            }
        });


    }

    /**
     * Matching is by containment: the picker name only has to contain a list name, so a picker
     * name with an extra suffix still matches. Provinces and cities are scanned in list order and
     * the first hit wins; it updates the address text and returns that city's code. With no hit
     * the method returns "0".
     */
    private  String getCityCode(String cityName){
        for(int i=0;i<cityBeans.size();i++){
            for(int j=0;j<cityBeans.get(i).getCitylist().size();j++){
                if (cityName.indexOf(cityBeans.get(i).getCitylist().get(j).getName())!=-1){
                    userAddress.setText(cityBeans.get(i).getCitylist().get(j).getName());
                    return cityBeans.get(i).getCitylist().get(j).getCode();
                }
            }
        }

        return "0";
    }


}
