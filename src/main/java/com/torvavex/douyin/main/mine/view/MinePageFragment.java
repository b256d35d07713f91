/*
 * Shows the signed-in user's own page. The header is filled in onResume from the locally cached
 * user model. The like, fan and follow counts arrive later, when the presenter's user-info request
 * calls onGetUserInfoSuccess. Below the header, a tab bar drives a ViewPager of two
 * MinePageVideoFragment pages: the user's own videos and the videos they liked. Tapping the
 * address opens a province/city picker. The chosen city name is matched against the application's
 * city list to find its code, and that code is sent to the server. On success, the new city is
 * stored in both the field copy and the shared user model.
 */
package com.torvavex.douyin.main.mine.view;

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
import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.wuhaojie.library.MultiScrollNumber;
import com.v567m.douyin.main.mine.view.MinePageViewInterface;

public class MinePageFragment extends Fragment implements MinePageViewInterface {

    private ViewPager viewPager;
    /**
     * Page order in this list sets the tab order: index 0 holds the user's own videos and index 1
     * the liked videos.
     */
    private List<Fragment> videoFragmentList = new ArrayList<>();
    private MinePagePresenter presenter;
    private View view;
    /**
     * Built once per view in initView and reused each time the address is tapped.
     */
    private CityPickerView mCityPickerView;

    @BindView(R.id.mine_user_nickname)
    TextView mineUserNickname;
    @BindView(R.id.user_douyin_no)
    TextView userDouyinNo;
    @BindView(R.id.mine_bg_layout)
    LinearLayout mineBgLayout;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.viewPager)
    ViewPager mviewPager;
    @BindView(R.id.main_tab_segment)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.user_head_pic)
    CircleImageView userHeadPic;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_constellation)
    TextView userConstellation;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.tv_isvip)
    TextView tvIsvip;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_like)
    TextView tvLike;

    /**
     * Province entries from the application, each holding a list of cities with a name and a code.
     * onResume uses it to turn a code into a name, and getCityCode turns a name into a code.
     */
    private List<CityBean> cityBeans;

    /**
     * Replaced from CuckooModelUtils on every onResume; editCity writes the new city into it as
     * well.
     */
    UserInfoBean userInfo;

    private double addvalue;
    private MultiScrollNumber scrollNumber;
    private double bonusvalue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_page, container, false);
        // Binding must happen before initView, because initView uses bound views such as
        // mainTabSegment and userAddress.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mCityPickerView = new CityPickerView();
        // The picker needs the host activity, so it can only be set up once the fragment is
        // attached.
        mCityPickerView.init(getActivity());
        cityBeans = MyApplication.getCityBeans();

        viewPager = view.findViewById(R.id.viewPager);

        // Both pages are created for the uid of the cached user model; the type constant picks own
        // videos or liked videos.
        String uid = CuckooModelUtils.getUserInfoModel().getUid();
        MinePageVideoFragment worksVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_OWN, uid);
        MinePageVideoFragment likeVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_LIKE, uid);

        // The list is a field and outlives the view. onCreateView can run again for the same
        // fragment, and without this clear the adapter would get four pages instead of two.
        videoFragmentList.clear();
        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        viewPager.setAdapter(new FragAdapter(getChildFragmentManager(), videoFragmentList));

        // 设置tab
        mainTabSegment.setTabTextSize(ConvertUtils.dp2px(14));
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.white));
        // With false, tab titles are not taken from the adapter, which is why the two tabs are
        // added by hand below in the same order as videoFragmentList.
        mainTabSegment.setupWithViewPager(viewPager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "作品", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "喜欢", true, true));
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
        presenter = new MinePagePresenter(this);
        // The answer arrives later through onGetUserInfoSuccess or onGetUserInfoFailed on this
        // fragment.
        presenter.getUserInfo();
        LogUtils.d("=======> " + userInfo);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The model is read again on every resume, so changes made in the profile screen or
        // through editCity show up when the user returns.
        userInfo = CuckooModelUtils.getUserInfoModel();
        if (null != userInfo) {
            CuckooUtils.loadNetAndErrorImg(
                    userInfo.getHeadpic(),
                    userHeadPic,
                    R.drawable.app_icon
            );
            // 设置昵称、抖音号
            mineUserNickname.setText(userInfo.getNickname());
            userDouyinNo.setText(userInfo.getFormatId());
            // A null or empty signature shows a placeholder prompt instead.
            if (userInfo.getSignature() != null && !userInfo.getSignature().equals("")) {
                userSignature.setText(userInfo.getSignature());
            } else {
                userSignature.setText("来一句地表最强的自我介绍吧");
            }

            if (userInfo != null) {
                if (userInfo.getSex() != null) {
                    // Sex code "1" shows the male icon and "2" the female icon; any other value,
                    // or null, hides the icon.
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


            if (userInfo.getBirthday() != null) {
                // "0000-00-00" is treated the same as no birthday, and the age label is hidden.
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


            // An empty or missing VIP time always means an ordinary user.
            if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
                tvIsvip.setText("普通用户");
            } else {
                // The stored value is in seconds and is multiplied by 1000 to compare with
                // milliseconds; for example, a stored "1000" becomes 1,000,000 ms. The user counts
                // as a member only while the current time is before that.
                long vipTime = Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000;
                long now = System.currentTimeMillis();
                if (now < vipTime) {
                    tvIsvip.setText("会员");
                } else {
                    tvIsvip.setText("普通用户");
                }
            }


            // The constellation uses the same birthday rules as the age label: null or
            // "0000-00-00" hides it.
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


            // The city code from the user model is searched in each province's city list, and a
            // matching city's name is shown as the address. If nothing matches, the label keeps
            // its previous text.
            for (int i = 0; i < cityBeans.size(); i++) {

                for (int j = 0; j < cityBeans.get(i).getCitylist().size(); j++) {

                    if (cityBeans.get(i).getCitylist().get(j).getCode().equals(userInfo.getCity())) {
                        userAddress.setText(cityBeans.get(i).getCitylist().get(j).getName());
                        break;
                    }
                }
            }

        }


    }


    @OnClick({R.id.tv_edit, R.id.ll_wallet, R.id.rl_setting, R.id.mine_btn_more, R.id.tv_fans, R.id.tv_follow, R.id.ll_community, R.id.iv_game, R.id.tv_isvip, R.id.tv_like})
    protected void onClick(View view) {
        // Each id listed in the annotation maps to one action here.
        switch (view.getId()) {
            case R.id.tv_edit:
                openProfile();
                break;
            case R.id.mine_btn_more:
                clickEditList();
                break;
            case R.id.ll_wallet:
                openWallet();
                break;
            case R.id.tv_fans:
                Intent fansIntent = new Intent(getActivity(), CuckooMyFansActivity.class);
                startActivity(fansIntent);
                break;
            case R.id.tv_follow:
                Intent followIntent = new Intent(getActivity(), CuckooMyFollowActivity.class);
                startActivity(followIntent);
                break;
            case R.id.ll_community:
                Intent intent = new Intent(getActivity(), CuckooCommunityActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting:
                openSetting();
                break;
            case R.id.tv_isvip:
                // The VIP page opens only when the host is CuckooMainActivity; under any other
                // host the tap does nothing.
                if (getActivity() instanceof CuckooMainActivity) {
                    ((CuckooMainActivity) getActivity()).jumpvip();
                }
                break;
            case R.id.iv_game:
                // The game page URL comes from the application's init data and is opened in the
                // in-app web view.
                String palace_url = MyApplication.getInitBean().getPalace_url();
                CuckooWebViewActivity.openH5Activity(getContext(), true, "红包游戏", palace_url);
                break;
            case R.id.tv_like:
                String nickname = userInfo.getNickname();
                // The dialog is given the like count currently on screen, which is the value last
                // set by onGetUserInfoSuccess.
                String likeCount = likeNum.getText().toString();
                CuckooPraiseNumDialogFragment dialog = new CuckooPraiseNumDialogFragment(nickname, likeCount);
                dialog.show(getActivity().getSupportFragmentManager(), "");
                break;
        }
    }

    private void clickEditList() {
        new MaterialDialog.Builder(getContext())
                .itemsColorRes(R.color.black)
                .items(R.array.user_center_page_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The item position selects the action, so the order of entries in
                        // user_center_page_more must stay profile, wallet, settings; any other
                        // position does nothing.
                        switch (which) {
                            // 修改资料
                            case 0:
                                openProfile();
                                break;
                            // 钱包
                            case 1:
                                openWallet();
                                break;
                            // 设置
                            case 2:
                                openSetting();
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

    /**
     * 打开城市选择框
     */
    private void selectAddress() {

        // The picker opens on a preset province and city. The PRO_CITY wheel type shows only
        // province and city columns, so no district is chosen.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("请选择城市")                    //标题
                .visibleItemsCount(7)                   //显示的条目数
                .province("北京").city("东城").district("").confirTextColor("#000000")

                .provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .setShowGAT(true)
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, com.lljjcoder.bean.CityBean city, DistrictBean district) {
                //返回结果
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");

                if (null != province) {
                    stringBuilder.append(province.getName() + " " + province.getId() + "\n");
                }

                if (null != city) {
                    stringBuilder.append(city.getName() + " " + city.getId() + "\n");
                }

                if (null != district) {
                    stringBuilder.append(district.getName() + " " + district.getId() + "\n");
                }

                // The city's code is found by matching its name against the application's city
                // list; "0" means no match, and then no request is sent.
                String code = getCityCode(city.getName());

                if (!code.equals("0")) {

                    editCity(code);
                }


            }

            @Override
            public void onCancel() {

            }
        });

        mCityPickerView.showCityPicker();
    }

    /**
     * Fills only the three counters; the rest of the header comes from onResume.
     */
    @Override
    public void onGetUserInfoSuccess(MinePageBean result) {
        // The counts arrive as numeric strings that may carry decimals, and the cast truncates
        // them: "12.0" shows as 12 and "3.9" as 3.
        likeNum.setText(((int) Double.parseDouble(result.getLike_count())) + "");
        fnsNum.setText(((int) Double.parseDouble(result.getFans_count())) + "");
        followNum.setText(((int) Double.parseDouble(result.getFollow_count())) + "");

    }

    /**
     * On failure the counters keep whatever they showed before.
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


    /**
     * Sends the new city code with the cached token. On success, the "city" value from the
     * response is written to both the field copy and the shared user model, so the next onResume
     * shows it. A JSON error is swallowed, and with no onError override a failed request changes
     * nothing locally.
     */
    private void editCity(String cityCode) {
        CuckooApiUtils.requestUserEditCity(
                cityCode,
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = new CuckooApiResultUtils<>().getResult(response.body());
                        if (null != result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                userInfo.setCity(jsonObject.getString("city"));
                                CuckooModelUtils.getUserInfoModel().setCity(jsonObject.getString("city"));
                            } catch (Exception e) {

                            }

                        }
                    }
                }


        );

    }

    /**
     * Scans provinces in list order and, within each, cities in order. The first city whose list
     * name appears inside the picked name wins; for example, a picked name "X City" matches a list
     * entry "X". As a side effect, the address label shows that city before the server has
     * confirmed the change. Returns "0" when no city matches.
     */
    private String getCityCode(String name) {

        for (int i = 0; i < cityBeans.size(); i++) {

            for (int j = 0; j < cityBeans.get(i).getCitylist().size(); j++) {

                if (name.indexOf(cityBeans.get(i).getCitylist().get(j).getName()) != -1) {
                    userAddress.setText(cityBeans.get(i).getCitylist().get(j).getName());
                    return cityBeans.get(i).getCitylist().get(j).getCode();
                }
            }
        }

        return "0";

    }


}
