/*
 * Bean for the logged-in user. fastjson fills it from login responses, and DBManager writes it to
 * JSON and reads it back. Apart from getFormatId, it is plain fields with getters and setters.
 */
package com.torvavex.douyin.login.userBean;

/**
 * The logged-in user as the login endpoints return it (and as db.DBManager stores it).
 * status/msg are read when a whole response body is parsed into this bean.
 */
public class UserInfoBean {

    /**
     * Kept in the same bean as the user fields, so DBManager also writes them into the stored
     * JSON.
     */
    private String status;
    private String msg;

    /**
     * uid and token start as empty strings rather than null. So a bean built without them still
     * writes those keys, and DBManager.updateUser can call equals on uid.
     */
    private String uid = "";
    private String token = "";
    private String sig;
    private String nickname;
    private String headpic;
    private String signature;
    private String sex;
    private String birthday;
    private String city;
    /**
     * levels, vip_time and invitation1 are primitives that default to 0 and are always serialised.
     * In DBManager.updateUser they therefore overwrite the stored values even when the caller
     * never set them.
     */
    private int levels;
    private long vip_time;
    private int invitation1;
    private String isregister;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public int getInvitation1() {
        return invitation1;
    }

    public void setInvitation1(int invitation1) {
        this.invitation1 = invitation1;
    }

    public String getIsregister() {
        return isregister;
    }

    public void setIsregister(String isregister) {
        this.isregister = isregister;
    }

    /**
     * The user number as the mine page shows it (computed from uid, not a JSON key).
     */
    public String getFormatId() {
        // A null uid gives the bare prefix. For example, uid "123" gives "土豆ID：123".
        return "土豆ID：" + (uid == null ? "" : uid);
    }
}
