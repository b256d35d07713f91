/*
 * Fills each row of the consumption-record list from one ConsumeRecordBean.DataBean, copying its
 * content, time and amount strings into the item_consume_record views.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ConsumeRecordBean;

import java.util.List;

/**
 * Rows of the wallet's consumption records.
 */
public class CuckooConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordBean.DataBean, BaseViewHolder> {

    public CuckooConsumeRecordAdapter(@Nullable List<ConsumeRecordBean.DataBean> data) {
        super(R.layout.item_consume_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordBean.DataBean item) {
        helper.setText(R.id.tv_consume_content, item.getContent());
        helper.setText(R.id.tv_consume_time, item.getAddtime());
        // Money is set as the server's string with no formatting, so any sign or currency text
        // comes from the server.
        helper.setText(R.id.tv_consume_money, item.getMoney());
    }
}
