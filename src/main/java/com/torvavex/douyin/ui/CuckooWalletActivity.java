/*
 * The wallet screen: a titled top bar whose back button closes the screen, and a
 * ConsumeRecordFragment placed in the wallet container.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.v567m.douyin.fragment.ConsumeRecordFragment;

/**
 * The wallet: the user's consumption records (ConsumeRecordFragment).
 */
public class CuckooWalletActivity extends CuckooBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("钱包");
        getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace leaves only this fragment in the container, even when one is already there, as
        // after the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wallet_content, new ConsumeRecordFragment())
                .commit();
    }
}
