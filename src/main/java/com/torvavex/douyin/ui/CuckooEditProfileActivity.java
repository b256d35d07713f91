/*
 * Lets the user edit nickname, signature, sex and birthday, prefilled from the stored user. Save
 * builds a field map and sends it through MinePagePresenter. The map is kept in a field because,
 * on success, the same values are copied into the current user and written with DBManager before
 * the screen closes. A failure only shows a toast and leaves the screen open for another try.
 */
package com.torvavex.douyin.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.view.SaveProfileViewInterface;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.v567m.douyin.main.mine.presenter.MinePagePresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Edits the nickname, signature, sex and birthday the mine page shows, saves them on the server and
 * then in the stored user.
 */
public class CuckooEditProfileActivity extends CuckooBaseActivity implements SaveProfileViewInterface {

    private EditText etNickname;
    private EditText etSignature;
    private RadioButton rbMale;
    private RadioButton rbFemale;
    private TextView tvBirthday;

    private HashMap<String, String> map;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("编辑资料");
        getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etNickname = findViewById(R.id.et_nickname);
        etSignature = findViewById(R.id.et_signature);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBirthday();
            }
        });
        findViewById(R.id.btn_save_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
        etNickname.setText(userInfo.getNickname());
        etSignature.setText(userInfo.getSignature());
        // Sex is held as a string. "1" checks male and "2" checks female; any other value, null
        // included, leaves both buttons unchecked.
        rbMale.setChecked("1".equals(userInfo.getSex()));
        rbFemale.setChecked("2".equals(userInfo.getSex()));
        // The birthday is shown only when it is set. A null value or "0000-00-00" leaves the field
        // empty, and an empty field later keeps the birthday key out of the save map.
        if (userInfo.getBirthday() != null && !userInfo.getBirthday().equals("0000-00-00")) {
            tvBirthday.setText(userInfo.getBirthday());
        }
    }

    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens 18 years before today, on today's month and day.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month + 1 gives the calendar month; month 0 is
                // written as "01", and single-digit days get a leading zero. Locale.US keeps the
                // digits ASCII whatever the device locale is.
                tvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveProfile() {
        // A new map is built on every save, so a birthday from an earlier attempt cannot carry
        // over. The field keeps the map for onSaveProfileSuccess.
        map = new HashMap<>();
        map.put("nickname", etNickname.getText().toString());
        map.put("signature", etSignature.getText().toString());
        // "1" when male is checked, "2" when female is checked, "0" when neither is.
        map.put("sex", rbMale.isChecked() ? "1" : rbFemale.isChecked() ? "2" : "0");
        // Birthday is added only when one is shown, so an empty field sends no birthday key at
        // all.
        if (tvBirthday.getText().length() > 0) {
            map.put("birthday", tvBirthday.getText().toString());
        }
        new MinePagePresenter(this).saveProfile(map);
    }

    @Override
    public void onSaveProfileSuccess(UserInfoBean bean) {
        // Copies the values that were sent, taken from map, into the current user and writes it
        // with DBManager. The bean passed in is not read.
        UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
        userInfo.setNickname(map.get("nickname"));
        userInfo.setSignature(map.get("signature"));
        userInfo.setSex(map.get("sex"));
        // Only a birthday that was actually sent replaces the stored one.
        if (map.containsKey("birthday")) {
            userInfo.setBirthday(map.get("birthday"));
        }
        DBManager.updateUser(userInfo);
        ToastUtil.showShortToast("保存成功");
        finish();
    }

    @Override
    public void onSaveProfileFailed() {
        ToastUtil.showShortToast("保存失败");
    }
}
