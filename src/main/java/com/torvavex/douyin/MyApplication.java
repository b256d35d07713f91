package com.torvavex.douyin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.torvavex.douyin.bean.CityBean;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.List;

/**
 * The application: app context, the location, and the app-wide state the screens share.
 */
public class MyApplication extends Application {

    private static Context appContext;
    private static MyApplication instance;

    /** Longitude and latitude of the device (empty while unknown). */
    public String lng = "";
    public String lat = "";

    /** True until the first video of the feed has started playing. */
    public static boolean isFirstVideo = true;

    private static List<CityBean> cityBeans;
    private static InitBean initBean;
    /** The user whose page the feed's current video leads to. */
    private static String touserid;
    /** The list a VideoListActivity pages through. */
    private static List<Video> likevideo;
    private static UserCenterInfoBean userAppBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        OkGo.getInstance().init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Logged in = a stored user with a non-empty token.
     */
    public boolean isIsLogin() {
        return !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken());
    }

    public static List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public static void setCityBeans(List<CityBean> cityBeans) {
        MyApplication.cityBeans = cityBeans;
    }

    public static InitBean getInitBean() {
        return initBean;
    }

    public static void setInitBean(InitBean initBean) {
        MyApplication.initBean = initBean;
    }

    public static String getTouserid() {
        return touserid;
    }

    public static void setTouserid(String touserid) {
        MyApplication.touserid = touserid;
    }

    public static List<Video> getLikevideo() {
        return likevideo;
    }

    public static void setLikevideo(List<Video> likevideo) {
        MyApplication.likevideo = likevideo;
    }

    public static void setUserAppBean(UserCenterInfoBean userAppBean) {
        MyApplication.userAppBean = userAppBean;
    }
}
