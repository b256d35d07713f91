/*
 * Parses one page of consumption records with Gson, mapping each record's id, content, money and
 * addtime by field name; every value is kept as a string.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the consumption record (api/wallet/get_wallet_consumption): data is {"data":[record, ...]}.
 */
public class ConsumeRecordBean {

    public static ConsumeRecordBean objectFromData(String str) {
        // A new Gson is made on each call. Field names must match the JSON keys, so renaming a
        // field leaves it null after parsing.
        return new Gson().fromJson(str, ConsumeRecordBean.class);
    }

    /**
     * Null when the parsed JSON has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String content;
        /**
         * money is a string, so the amount is shown as sent, not computed.
         */
        private String money;
        private String addtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
