/*
 * Connects the mine page and the profile-editing screens to MinePageModel. View requests go to the
 * model with the presenter itself as the callback. Each model callback is then passed straight on
 * to the matching view interface.
 */
package com.v567m.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.v567m.douyin.main.mine.model.MinePageModel;
import com.v567m.douyin.main.mine.view.MinePageViewInterface;
import com.torvavex.douyin.main.mine.view.SaveProfileViewInterface;

import java.util.HashMap;

public class MinePagePresenter implements UserInfoPre,SaveProfilePre {


    private MinePageViewInterface minePageViewInterface;
    private MinePageModel model;

    private SaveProfileViewInterface saveProfileViewInterface;



    /**
     * Each constructor sets only one of the two view fields and leaves the other null. A presenter
     * built here should only call getUserInfo, and one built with a SaveProfileViewInterface
     * should only call saveProfile.
     */
    public MinePagePresenter(MinePageViewInterface userInfoPreView){
        this.minePageViewInterface=userInfoPreView;
        model=new MinePageModel();
    }
    public MinePagePresenter(SaveProfileViewInterface saveProfilePreView){
        this.saveProfileViewInterface=saveProfilePreView;
        model=new MinePageModel();
    }

    public void getUserInfo(){
        model.getUserInfo(this);
    }

    public void saveProfile(HashMap<String, String> map){
        model.saveProfile(this,map);
    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean minePageBean) {
        minePageViewInterface.onGetUserInfoSuccess(minePageBean);
    }

    @Override
    public void onGetUserInfoFailed() {

    minePageViewInterface.onGetUserInfoFailed();
    }

    @Override
    public void onSaveProfileSuccess(UserInfoBean bean) {

        saveProfileViewInterface.onSaveProfileSuccess(bean);
    }

    @Override
    public void onSaveProfileFailed() {

        saveProfileViewInterface.onSaveProfileFailed();
    }
}
