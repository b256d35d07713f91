/*
 * Parses one page of likes received with Gson into a list of DataBean. Each one holds who liked
 * (uid, nickname, headpic), which video (vid and its cover img) and when (addtime).
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of likes received (api/message/likes): data is {"data":[like, ...]}.
 */
public class MsgPraiseBackBean {

    public static MsgPraiseBackBean objectFromData(String str) {
        // Gson maps JSON keys to fields by name, so every field here must keep the server's key
        // spelling.
        return new Gson().fromJson(str, MsgPraiseBackBean.class);
    }

    /**
     * Null if the page's JSON lacks the data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String nickname;
        private String headpic;
        /**
         * vid and img describe the liked video; the row adapter uses img for the cover and reads
         * neither vid nor uid.
         */
        private String vid;
        private String img;
        private String addtime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
