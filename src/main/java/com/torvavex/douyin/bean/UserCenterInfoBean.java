/*
 * Plain holder of one user's public page. It keeps identity (uid, nickname, head picture,
 * douyinhao), profile text (signature, birthday), coded fields (sex, city), the follow, fans and
 * like counters, and is_follow. It has no parser of its own, and every field has a getter and a
 * setter.
 */
package com.torvavex.douyin.bean;

/**
 * A user's public page (api/userinfo/info).
 */
public class UserCenterInfoBean {

    private String uid;
    private String nickname;
    private String headpic;
    private String douyinhao;
    private String signature;
    /**
     * sex and city are int codes; this class gives them no meaning and no range check.
     */
    private int sex;
    private int city;
    /**
     * birthday is text, kept as sent; no date parsing happens here.
     */
    private String birthday;
    /**
     * The counts are ints and stay 0 when never set, which a screen cannot tell apart from a real
     * zero.
     */
    private int follow_count;
    private int fans_count;
    private int like_count;
    /**
     * is_follow is an int flag, and no set of values is enforced here.
     */
    private int is_follow;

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

    public String getDouyinhao() {
        return douyinhao;
    }

    public void setDouyinhao(String douyinhao) {
        this.douyinhao = douyinhao;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
