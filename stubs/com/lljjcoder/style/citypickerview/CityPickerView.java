// Stand-in for citypickerview's com.lljjcoder.style.citypickerview.CityPickerView: a small picker
// dialog (a list of provinces, then the chosen province's cities) over assets/city.json:
// [{"code","name","citylist":[{"code","name"}]}].
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    private final List<ProvinceBean> mProvinces = new ArrayList<>();
    private final List<List<CityBean>> mCities = new ArrayList<>();

    /**
     * Only keeps the context, and city.json is read on the first showCityPicker; citypickerview's
     * init already loads all of its data.
     */
    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mProvinces.isEmpty()) loadData();
        String[] names = new String[mProvinces.size()];
        for (int i = 0; i < names.length; i++) names[i] = mProvinces.get(i).getName();
        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mConfig.getWheelType() == CityConfig.WheelType.PRO) {
                            if (mListener != null) mListener.onSelected(mProvinces.get(which), null, null);
                        } else {
                            // Both PRO_CITY and PRO_CITY_DIS end at a city list; unlike
                            // citypickerview, PRO_CITY_DIS brings no district step.
                            showCities(which);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .setOnCancelListener(cancelListener())
                .show();
    }

    private void showCities(final int provinceIndex) {
        final List<CityBean> cities = mCities.get(provinceIndex);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
        new AlertDialog.Builder(mContext)
                .setTitle(mProvinces.get(provinceIndex).getName())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The district is always null here, even for PRO_CITY_DIS, where
                        // citypickerview passes the chosen district.
                        if (mListener != null) mListener.onSelected(mProvinces.get(provinceIndex), cities.get(which), null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .setOnCancelListener(cancelListener())
                .show();
    }

    private DialogInterface.OnCancelListener cancelListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) mListener.onCancel();
            }
        };
    }

    private void loadData() {
        try (InputStream in = mContext.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                mProvinces.add(new ProvinceBean(province.optString("code"), province.optString("name")));
                List<CityBean> cities = new ArrayList<>();
                JSONArray cityList = province.optJSONArray("citylist");
                for (int j = 0; cityList != null && j < cityList.length(); j++) {
                    JSONObject city = cityList.getJSONObject(j);
                    cities.add(new CityBean(city.optString("code"), city.optString("name")));
                }
                mCities.add(cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
