/*
 * One feed video: plain fields with getters and setters, used as the element type of VideoList and
 * passed between screens as a Parcelable. The Parcel constructor rebuilds an instance from what
 * writeToParcel wrote, so both must cover the same fields in the same order with the same types.
 * CREATOR is how Android reconstructs single objects and arrays of them.
 */
package com.torvavex.douyin.main.homePage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One short video of a feed. Parcelable: pages receive it through their arguments.
 */
public class Video implements Parcelable {
    private String vid;
    private String uid;
    private String title;
    private String img;
    private String video_url;
    private String headpic;
    private String nickname;
    private String music_name;
    private int follow_num;
    private int comment_count;
    private int share;
    private int is_likes;
    private int is_follow;
    private int is_ads;
    private String ads_url;

    /**
     * Lets JSON libraries and callers create an empty Video and fill it through the setters.
     */
    public Video() {
    }

    /**
     * Reads in exactly writeToParcel's order: eight strings, six ints, then ads_url. A field added
     * to one method but not the other, or at a different position, shifts every later read onto
     * the wrong slot.
     */
    protected Video(Parcel in) {
        vid = in.readString();
        uid = in.readString();
        title = in.readString();
        img = in.readString();
        video_url = in.readString();
        headpic = in.readString();
        nickname = in.readString();
        music_name = in.readString();
        // Once the strings are read, the counts and flags come back as ints, in the order they
        // were written.
        follow_num = in.readInt();
        comment_count = in.readInt();
        share = in.readInt();
        is_likes = in.readInt();
        is_follow = in.readInt();
        is_ads = in.readInt();
        ads_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because Parcel.writeString records null and
        // readString returns it.
        dest.writeString(vid);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(video_url);
        dest.writeString(headpic);
        dest.writeString(nickname);
        dest.writeString(music_name);
        dest.writeInt(follow_num);
        dest.writeInt(comment_count);
        dest.writeInt(share);
        dest.writeInt(is_likes);
        dest.writeInt(is_follow);
        dest.writeInt(is_ads);
        dest.writeString(ads_url);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and ints, no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray backs reads of
     * Video arrays.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    public String getAds_url() {
        return ads_url;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }
}
