/*
 * Runs the main screen: a five-tab bar built from the MainTab values, plus a start button and a
 * centre tab that both lead into a permission check that opens video recording. On start it parses
 * the city list on a worker thread if the application holds none. It also fetches init settings
 * and, for members, the watched-video count, and posts a WaterVideoNumChangeEvent after each
 * successful parse so listeners reread the stored numbers. Each resume refreshes the stored VIP
 * expiry, which isVip and the start button compare against the clock. The field type tells the
 * permission callbacks which screen to open, and EventBus registration in initSet is paired with
 * unregistering in onDestroy.
 */
package com.torvavex.douyin.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityBean;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.WatchVideoCountAddBean;
import com.torvavex.douyin.em.MainTab;
import com.v567m.douyin.event.CuckooLoginOutEvent;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.PushShortVideoActivity;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GetJsonDataUtil;
import com.torvavex.douyin.utils.ImageUtil;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.widget.MyFragmentTabHost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能 主界面
 */
public class CuckooMainActivity extends CuckooBaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener, View.OnTouchListener {
    /**
     * Filled by the generated view binding. initTabs indexes tabs up to 4 and tabLabels has five
     * entries, so the loop there expects exactly five MainTab values in this order.
     */
    @BindView(R.id.tab_host)
    MyFragmentTabHost mTabHost;
    /**
     * Chooses what a granted permission request opens. The centre tab and clickLiveVideo set it to
     * 1 (video recorder); the success callback in requestPermissions opens live push setup for any
     * other value.
     */
    private int type = 0;
    /**
     * Requested together with request code 2; onRequestPermissionsResult shows the settings dialog
     * if any of these is denied.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main_douyin;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        getTopBar().setVisibility(View.GONE);
        initTabs();
        // The city list is stored statically in MyApplication, so it is parsed only when no
        // earlier run has stored it.
        if (MyApplication.getCityBeans() == null) {
            // Reading the asset file happens on this worker thread; only the Gson parse and the
            // store are posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initCityJsonData();
                }
            }).start();
        }
        // Both requests read the token from getUserInfoModel() without a null check, so a user
        // model must exist at this point.
        requestInitData();
        // The watched count is fetched only while the stored expiry is still in the future.
        if (isVip()) {
            requestVipAlreadyWatchNum();
        }
    }

    @Override
    public void initData() {
        // The IM login runs only when the application has marked the user as logged in.
        if (MyApplication.getInstance().isIsLogin()) {
            CuckooLoginUtils.logIM();
        }
    }

    /**
     * 用于对Activity的一些配置做初始化
     */
    @Override
    protected void initSet() {
        EventBus.getDefault().register(this);
    }

    private void initTabs() {
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE); ///去除分割线
        }

        // Each MainTab value yields one indicator view, labelled from tabLabels at the same index,
        // and one fragment page.
        final MainTab[] values = MainTab.values();
        final int size = values.length;
        String[] tabLabels = {"首页", "VIP", "", "私信", "我的"};
        for (int i = 0; i < size; i++) {
            final MainTab mainTab = values[i];
            TabHost.TabSpec tab = mTabHost.newTabSpec(String.valueOf(mainTab.getResName()));
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View tabView = inflater.inflate(R.layout.tab_indicator, null);
            ImageView img = tabView.findViewById(R.id.tab_img);
            TextView tv_wenzi = tabView.findViewById(R.id.tv_wenzi);
            Drawable drawable = getResources().getDrawable(mainTab.getResIcon());
            tv_wenzi.setText(tabLabels[i]);
            // The centre tab's icon is sized to 30dp wide with a 50px bottom margin, then hidden,
            // so only its empty label takes space.
            if (i == 2) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(30), LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 2, 50);
                img.setLayoutParams(layoutParams);
                img.setVisibility(View.GONE);
            }
            img.setImageDrawable(drawable);
            tab.setIndicator(tabView);
            // Returns an empty placeholder view; the visible page is the Fragment class given to
            // addTab.
            tab.setContent(new TabHost.TabContentFactory() {
                public View createTabContent(String tag) {
                    return new View(CuckooMainActivity.this);
                }
            });
            mTabHost.addTab(tab, mainTab.getClz(), null);
            // onTouch returns false, so attaching it leaves normal click handling on the tab
            // intact.
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
        // Replacing the centre tab's click listener means a tap never switches to that tab. It
        // sets type to 1 and starts the permission flow instead.
        mTabHost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                clickVideoRecordNew();
            }
        });
        //设置默认显示哪一个tab
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setNoTabChangedTag("2");
        // Tabs 1, 3 and 4 switch only for a non-null user model with a non-empty token. Otherwise
        // they open code login and the current tab stays.
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    mTabHost.setCurrentTab(1);
                } else {
                    Intent intent = new Intent(CuckooMainActivity.this, UseCodeLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    mTabHost.setCurrentTab(3);
                } else {
                    Intent intent = new Intent(CuckooMainActivity.this, UseCodeLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        mTabHost.getTabWidget().getChildTabViewAt(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    mTabHost.setCurrentTab(4);
                } else {
                    Intent intent = new Intent(CuckooMainActivity.this, UseCodeLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Registered as the change listener but takes no action; switching is controlled by the click
     * listeners set in initTabs.
     */
    @Override
    public void onTabChanged(String s) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Runs on the worker thread started in initView. The file text is read here, while parsing
     * into CityBean objects and storing them happen inside the posted runnable on the UI thread.
     */
    private void initCityJsonData() {//解析省市区
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(this, "city.json");
        try {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.setCityBeans(new Gson().fromJson(jsonData, new TypeToken<List<CityBean>>() {
                    }.getType()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestInitData() {
        // A null result from CuckooApiResultUtils skips every update below.
        CuckooApiUtils.requestInit(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    InitBean initBean = InitBean.objectFromData(result);
                    // The required watch count is saved to preferences before the event is posted,
                    // so subscribers that read preferences on the event see the new value.
                    SharedPerferenceUtil.savevipNeedWatchvideoNumber(initBean.getVip_watch_video_number());
                    MyApplication.setInitBean(initBean);
                    EventBus.getDefault().post(new WaterVideoNumChangeEvent());
                }
            }
        });
    }

    private void requestVipAlreadyWatchNum() {
        // Stores the member's watched count as a string in preferences, then posts the same change
        // event as requestInitData.
        CuckooApiUtils.requestWatchVideoCount(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    WatchVideoCountAddBean bean = WatchVideoCountAddBean.objectFromData(response.body());
                    SharedPerferenceUtil.savevipWatchNumber(String.valueOf(bean.getData().getVipWatchVideoCount()));
                    EventBus.getDefault().post(new WaterVideoNumChangeEvent());
                }
            }
        });
    }


    private void requestPermissions() {
        // The success callback dispatches on type: 1 opens the video recorder, and any other value
        // opens the live push setup screen.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                if (type == 1)
                    UIHelp.showVideoRecordActivity(CuckooMainActivity.this);
                else {
                    Intent intent = new Intent(CuckooMainActivity.this, CuckooLivePushSettingActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Lets the user pick one video from the gallery and builds a full-screen thumbnail from its
     * path. It saves the thumbnail under the current millisecond time and passes both the video
     * path and the cover path to PushShortVideoActivity. If no thumbnail can be made, nothing
     * opens.
     */
    private void onClickUploadVideo() {
        RxGalleryFinal.with(this)
                .radio()
                .video()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        //获取到缩略图
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(imageRadioResultEvent.getResult().getOriginalPath(),
                                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        if (bitmap != null) {
                            File coverFile = ImageUtil.getSaveFile(bitmap, String.valueOf(System.currentTimeMillis()));
                            Intent intent = new Intent(CuckooMainActivity.this, PushShortVideoActivity.class);
                            intent.putExtra("path", imageRadioResultEvent.getResult().getOriginalPath());
                            intent.putExtra("coverpath", coverFile.getPath());
                            startActivity(intent);
                        }
                    }
                })
                .openGallery();
    }

    /**
     * Requires a token first, then a stored VIP expiry. The expiry is kept in seconds and
     * multiplied by 1000 before comparison: a stored "1700000000" becomes 1700000000000 ms, and
     * recording starts only while currentTimeMillis is below that.
     */
    @OnClick({R.id.iv_start_video})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start_video:
                //还是要先判断是否有token
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
                        ToastUtil.showShortToast("请先开通会员");
                    } else {
                        if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000)
                            clickLiveVideo();
                        else
                            ToastUtil.showShortToast("请先开通会员");
                    }
                } else {
                    // Without a token the user is sent to code login instead of seeing the
                    // membership toast.
                    startActivity(new Intent(this, UseCodeLoginActivity.class));
                }
                break;
        }
    }

    /**
     * Same path as the centre tab: marks the recorder as the target, then asks for permissions.
     */
    private void clickLiveVideo() {
        type = 1;
        clickVideoRecordNew();
    }

    private void clickVideoRecordNew() {
        requestPermissions();
    }

    /**
     * Opens the system app-details page for this package, so the user can grant the camera, audio
     * and storage permissions that were refused.
     */
    public void showPermissionSelect() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("用户您好，我们需要您开启摄像头录音权限申请：\n请点击前往设置页面\n");
        builder.setPositiveButton("前往设置页面", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            }
        });
        builder.show();
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses less than 2000 ms apart send the user to the home screen instead of
            // finishing the activity. Presses at t and t+1500 go home; at t and t+2500 the hint
            // shows again and exitTime resets.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {//否则退出程序
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // Consuming the event stops the default back handling, so back never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooLoginOutEvent event) {
        // On logout, starts a fresh copy of this screen and finishes the current one, so tabs and
        // startup requests run again in the logged-out state.
        startActivity(new Intent(this, CuckooMainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets membership changes made on other screens reach isVip and
        // the start button.
        requestUserInfo();
    }

    public void jumpvip() {
        // Switches straight to the VIP tab; the token check in that tab's click listener is not
        // applied here.
        mTabHost.setCurrentTab(1);
    }

    private void requestUserInfo() {
        // Guests skip the request, so the stored expiry keeps its last value.
        if (!MyApplication.getInstance().isIsLogin()) {
            return;
        }
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    UserInfoBean userInfo = JSON.parseObject(result, UserInfoBean.class);
                    // The expiry is stored as a string of seconds; isVip and onClick parse it and
                    // scale it to milliseconds.
                    SharedPerferenceUtil.saveVipTime(String.valueOf(userInfo.getVip_time()));
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> list = Arrays.asList(permissions);//这个数组转成集合
        // Any one denied permission shows the settings dialog and stops. Only when all are granted
        // does dispatch follow: 1 opens the recorder, 2 opens live push setup, and other values
        // open nothing. The request code is not checked.
        for (int i = 0; i < list.size(); i++) {//循环遍历
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showPermissionSelect();
                return;
            }
        }
        if (type == 1) {//录制短视频
            UIHelp.showVideoRecordActivity(this);
        } else if (type == 2) {//创建直播
            startActivity(new Intent(this, CuckooLivePushSettingActivity.class));
        }
    }

    /**
     * Returns false when no expiry is stored. Otherwise it returns true only while the current
     * time in ms is below the expiry in seconds times 1000.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        }
        return System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000;
    }

}
