// Stand-in for the app's API server: its in-memory data store, seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server stand-in's data. Fields are named like the JSON keys of seed.json. Not thread-safe: the server locks it. */
public class Store {
    public static class User {
        public String uid, mobile, password, nickname, headpic, signature = "", sex = "0", birthday = "0000-00-00",
                city = "0", invite_code, token = "";
        /** VIP end time in seconds; 0 = not VIP. Only test code sets it. */
        public long vip_time;
        public int levels, invitation1;
        public double lat, lng;
    }

    public static class Video {
        public String vid, uid, title, music_name, video_url, img, ads_url = "", addtime;
        public int share, is_ads;
        public double lat, lng;
    }

    public static class Like { public String uid, vid, addtime; }
    public static class Follow { public String uid, touid; }
    public static class Comment { public String c_id, vid, uid, c_content, at_uid = "", at_name = "", addtime; }
    public static class MusicType { public String mt_id, mt_title, mt_img; }
    public static class Music { public String m_id, mt_id, title, author, img, url; public int duration; }
    public static class Favorite { public String uid, m_id; }
    public static class Consumption { public String id, uid, content, money, addtime; }
    public static class Reason { public String id, title; }
    public static class Report { public String uid, vid, type, report_type, content; }
    public static class Init { public String vip_watch_video_number, palace_url; }

    public List<User> users = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Like> likes = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<MusicType> music_types = new ArrayList<>();
    public List<Music> music = new ArrayList<>();
    public List<Favorite> favorites = new ArrayList<>();
    public List<Consumption> consumption = new ArrayList<>();
    public List<Reason> report_reasons = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public Init init = new Init();
    /** uid -> "yyyy-MM-dd#count": VIP watched videos of the day. */
    public Map<String, String> watched = new HashMap<>();

    public static Store load(File file) {
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            if (s.reports == null) s.reports = new ArrayList<>();
            if (s.watched == null) s.watched = new HashMap<>();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public User user(String uid) {
        for (User u : users) if (u.uid.equals(uid)) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users) if (u.invite_code != null && u.invite_code.equalsIgnoreCase(code)) return u;
        return null;
    }

    public Video video(String vid) {
        for (Video v : videos) if (v.vid.equals(vid)) return v;
        return null;
    }

    /** Gives the user a token if it has none (a login) and returns it. */
    public String login(User u) {
        if (u.token == null || u.token.isEmpty()) u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    /** A new user for a phone number that logged in by code: no inviter yet (invitation1 0). */
    public User createUser(String mobile) {
        int max = 10000;
        for (User u : users) max = Math.max(max, Integer.parseInt(u.uid));
        User u = new User();
        u.uid = String.valueOf(max + 1);
        u.mobile = mobile;
        u.password = "";
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.headpic = "/files/avatar.png";
        u.invite_code = "INV" + u.uid;
        users.add(u);
        return u;
    }

    public Like like(String uid, String vid) {
        for (Like l : likes) if (l.uid.equals(uid) && l.vid.equals(vid)) return l;
        return null;
    }

    public boolean follows(String uid, String touid) {
        for (Follow f : follows) if (f.uid.equals(uid) && f.touid.equals(touid)) return true;
        return false;
    }

    public Favorite favorite(String uid, String mid) {
        for (Favorite f : favorites) if (f.uid.equals(uid) && f.m_id.equals(mid)) return f;
        return null;
    }

    public int likeCount(String vid) {
        int n = 0;
        for (Like l : likes) if (l.vid.equals(vid)) n++;
        return n;
    }

    public int commentCount(String vid) {
        int n = 0;
        for (Comment c : comments) if (c.vid.equals(vid)) n++;
        return n;
    }

    /** Likes all the user's videos received. */
    public int likesReceived(String uid) {
        int n = 0;
        for (Video v : videos) if (v.uid.equals(uid)) n += likeCount(v.vid);
        return n;
    }

    public int fansCount(String uid) {
        int n = 0;
        for (Follow f : follows) if (f.touid.equals(uid)) n++;
        return n;
    }

    public int followCount(String uid) {
        int n = 0;
        for (Follow f : follows) if (f.uid.equals(uid)) n++;
        return n;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Today's VIP watched count of the user. */
    public int watchedToday(String uid) {
        String w = watched.get(uid);
        return w != null && w.startsWith(today() + "#") ? Integer.parseInt(w.substring(w.indexOf('#') + 1)) : 0;
    }

    public void setWatchedToday(String uid, int count) {
        watched.put(uid, today() + "#" + count);
    }
}
