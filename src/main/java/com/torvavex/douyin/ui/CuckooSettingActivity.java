/*
 * A settings screen whose logout button clears the saved token and VIP time, deletes the stored
 * user, posts a CuckooLoginOutEvent on the default EventBus for other screens to handle, and then
 * closes.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.v567m.douyin.event.CuckooLoginOutEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: logging out forgets the token, the VIP time and the stored user.
 */
public class CuckooSettingActivity extends CuckooBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("设置");
        getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token, VIP time and stored user are all cleared before the event is posted,
                // so the event's handlers run after those steps.
                SharedPerferenceUtil.saveToken("");
                SharedPerferenceUtil.saveVipTime("");
                CuckooModelUtils.clearUserInfoModel();
                EventBus.getDefault().post(new CuckooLoginOutEvent());
                finish();
            }
        });
    }
}
