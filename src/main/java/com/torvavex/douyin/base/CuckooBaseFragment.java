package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: onCreateView inflates getLayoutId(), binds the views, then runs
 * init(), initView(view) and initData(). fetchData() runs once, the first time the fragment is
 * visible with its view created.
 */
public abstract class CuckooBaseFragment extends Fragment implements View.OnClickListener {

    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
    }

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    protected abstract int getLayoutId();

    public void init() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    /**
     * Called the first time the fragment is visible.
     */
    public void fetchData() {
    }

    @Override
    public void onClick(View v) {
    }
}
