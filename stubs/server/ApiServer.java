// Stand-in for the app's API server: answers the app's /api/... paths (whatever the host) with
// {"status":200,"msg":"...","data":...} from an in-memory store seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Start with {@link #start(int)}; tests reach the data through {@link #store()}. */
public class ApiServer {
    private static final int PAGE_SIZE = 10;

    /** A failed call: answered with status 0 and this message. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) { super(msg); }
    }

    interface Handler {
        Object handle(Map<String, String> p, String base) throws ApiError;
    }

    private final Store store;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(Store store) {
        this.store = store;
        routes();
    }

    /** Starts a server with a fresh store from seed.json on the port (0 = any free port) of 127.0.0.1. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(Store.load(new File("stubs/server/seed.json")));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[server] listening on http://127.0.0.1:" + s.port());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() { return store; }

    /** The last login code sent to the phone number, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return codes.get(mobile);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> p = params(ex);
            String name = path.replaceAll("^/+api/", "").replaceAll("/+$", "");
            Handler h = path.startsWith("/api/") ? routes.get(name) : null;
            if (h == null) {
                send(ex, 404, "application/json", json(404, "no such api: " + path, ""));
                return;
            }
            String body;
            synchronized (store) {
                try {
                    Object data = h.handle(p, base);
                    body = json(200, "ok", data);
                } catch (ApiError e) {
                    body = json(0, e.getMessage(), "");
                }
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + p + " -> "
                    + (body.length() > 300 ? body.substring(0, 300) + "..." : body));
            send(ex, 200, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(500, String.valueOf(e), ""));
        }
    }

    private String json(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return gson.toJson(m);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query params, then form, multipart or JSON body params. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return p;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("multipart/form-data")) {
            parseMultipart(text, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    p.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            decodeForm(text, p);
        }
        return p;
    }

    private static void decodeForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (name.equals(head)) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** /files/NAME: .mp4/.mp3 a few bytes of stand-in media, .png a small image, .html a small page. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".mp4") || name.endsWith(".mp3")) {
            StringBuilder sb = new StringBuilder();
            while (sb.length() < 4096) sb.append("stand-in media ").append(name).append('\n');
            send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png")) {
            send(ex, 200, "image/png", png());
        } else if (name.endsWith(".html")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + name + "</h1></body></html>");
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    /** A 1x1 blue-grey PNG. */
    private static byte[] png() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYsGQdAAOqAeMAb3cMAAAAAElFTkSuQmCC");
    }

    // ---------------------------------------------------------------- helpers

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int page(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(str(p, "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Page n (from 1) of the list, 10 a page. */
    private static List<Object> pageOf(List<?> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Page n of the list as {"data":[...]}, the form the list beans read. */
    private static Map<String, Object> paged(List<?> all, int page) {
        return Collections.singletonMap("data", pageOf(all, page));
    }

    private static String url(String base, String path) {
        return path != null && path.startsWith("/") ? base + path : (path == null ? "" : path);
    }

    /** The caller by token, or null. */
    private Store.User me(Map<String, String> p) {
        return store.userByToken(str(p, "token"));
    }

    private Store.User auth(Map<String, String> p) throws ApiError {
        Store.User u = me(p);
        if (u == null) throw new ApiError("请先登录");
        return u;
    }

    private Store.Video video(Map<String, String> p) throws ApiError {
        Store.Video v = store.video(str(p, "vid"));
        if (v == null) throw new ApiError("视频不存在");
        return v;
    }

    private static boolean isVip(Store.User u) {
        return u.vip_time * 1000 > System.currentTimeMillis();
    }

    /** The logged-in user as UserInfoBean reads it. */
    private Map<String, Object> userJson(Store.User u, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("token", u.token);
        m.put("nickname", u.nickname);
        m.put("headpic", url(base, u.headpic));
        m.put("mobile", u.mobile);
        m.put("sex", u.sex);
        m.put("signature", u.signature);
        m.put("birthday", u.birthday);
        m.put("city", u.city);
        m.put("vip_time", u.vip_time);
        m.put("levels", u.levels);
        m.put("invitation1", u.invitation1);
        m.put("invite_code", u.invite_code);
        m.put("douyinhao", u.uid);
        m.put("isregister", "1");
        return m;
    }

    private Map<String, Object> videoJson(Store.Video v, Store.User me, String base) {
        Store.User owner = store.user(v.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vid", v.vid);
        m.put("uid", v.uid);
        m.put("nickname", owner != null ? owner.nickname : "");
        m.put("headpic", owner != null ? url(base, owner.headpic) : "");
        m.put("title", v.title);
        m.put("music_name", v.music_name);
        m.put("video_url", url(base, v.video_url));
        m.put("img", url(base, v.img));
        m.put("follow_num", store.likeCount(v.vid));
        m.put("comment_count", store.commentCount(v.vid));
        m.put("share", v.share);
        m.put("is_likes", me != null && store.like(me.uid, v.vid) != null ? 1 : 0);
        m.put("is_follow", me != null && store.follows(me.uid, v.uid) ? 1 : 0);
        m.put("is_ads", v.is_ads);
        m.put("ads_url", url(base, v.ads_url));
        m.put("lat", v.lat);
        m.put("lng", v.lng);
        m.put("addtime", v.addtime);
        return m;
    }

    private List<Object> videosJson(List<Store.Video> list, Store.User me, String base) {
        List<Object> out = new ArrayList<>();
        for (Store.Video v : list) out.add(videoJson(v, me, base));
        return out;
    }

    /** Newest first (higher vid first). */
    private static List<Store.Video> newest(List<Store.Video> list) {
        List<Store.Video> l = new ArrayList<>(list);
        l.sort(Comparator.comparingInt((Store.Video v) -> Integer.parseInt(v.vid)).reversed());
        return l;
    }

    private Map<String, Object> musicJson(Store.Music m, Store.User me, String base) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("m_id", m.m_id);
        o.put("mt_id", m.mt_id);
        o.put("title", m.title);
        o.put("author", m.author);
        o.put("img", url(base, m.img));
        o.put("url", url(base, m.url));
        o.put("duration", m.duration);
        o.put("mf_status", me != null && store.favorite(me.uid, m.m_id) != null ? 1 : 0);
        return o;
    }

    private String newCode(String tel) throws ApiError {
        if (!tel.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(tel, code);
        System.out.println("[server] SMS code for " + tel + ": " + code);
        return code;
    }

    private void checkCode(Map<String, String> p) throws ApiError {
        if (str(p, "code").isEmpty()) throw new ApiError("验证码不能为空");
        if (!str(p, "code").equals(codes.get(str(p, "tel")))) throw new ApiError("验证码错误");
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        routes.put("init", (p, base) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vip_watch_video_number", store.init.vip_watch_video_number);
            m.put("palace_url", url(base, store.init.palace_url));
            return m;
        });
        routes.put("video/vipWatchVideoCount", (p, base) ->
                Collections.singletonMap("vipWatchVideoCount", store.watchedToday(auth(p).uid)));
        routes.put("video/vipWatchVideoCountAdd", (p, base) -> {
            Store.User u = auth(p);
            if (!isVip(u)) throw new ApiError("请先开通会员");
            int target = Integer.parseInt(store.init.vip_watch_video_number);
            int n = Math.min(target, store.watchedToday(u.uid) + 1);
            store.setWatchedToday(u.uid, n);
            return Collections.singletonMap("vipWatchVideoCount", n);
        });

        // login
        routes.put("login/send_code", (p, base) -> {
            String tel = str(p, "tel");
            newCode(tel);
            return Collections.singletonMap("isregister", store.userByMobile(tel) != null ? "1" : "0");
        });
        routes.put("login/check_code", (p, base) -> {
            if (str(p, "tel").isEmpty()) throw new ApiError("手机号不能为空");
            checkCode(p);
            Store.User u = store.userByMobile(str(p, "tel"));
            if (u == null) {
                u = store.createUser(str(p, "tel"));
                try {
                    u.lng = Double.parseDouble(str(p, "longitude"));
                    u.lat = Double.parseDouble(str(p, "latitude"));
                } catch (NumberFormatException ignored) {
                    // no location sent
                }
            }
            store.login(u);
            return userJson(u, base);
        });
        routes.put("user/setUserInvitation", (p, base) -> {
            Store.User u = auth(p);
            Store.User inviter = store.userByInviteCode(str(p, "invite_code"));
            if (inviter == null || inviter == u) throw new ApiError("邀请码不存在");
            if (u.invitation1 != 0) throw new ApiError("已填写过邀请码");
            u.invitation1 = Integer.parseInt(inviter.uid);
            return userJson(u, base);
        });
        routes.put("tools/qcloudsig", (p, base) -> {
            Store.User u = auth(p);
            // The sig is the uid plus a hex hash of the token, not a signed UserSig as the Tencent
            // IM service issues one; the TIMManager stub here accepts any non-empty sig.
            return Collections.singletonMap("sig", "sig-" + u.uid + "-" + Integer.toHexString(u.token.hashCode()));
        });
        routes.put("login/pass_login", (p, base) -> {
            Store.User u = store.userByMobile(str(p, "tel"));
            if (u == null || u.password.isEmpty() || !u.password.equals(str(p, "password"))) {
                throw new ApiError("手机号或密码错误");
            }
            store.login(u);
            return userJson(u, base);
        });
        routes.put("login/check_code_pass", (p, base) -> {
            Store.User u = store.userByMobile(str(p, "tel"));
            if (u == null) throw new ApiError("该手机号未注册");
            checkCode(p);
            String pass = str(p, "password");
            if (!pass.isEmpty()) u.password = pass;
            store.login(u);
            return userJson(u, base);
        });

        // videos
        routes.put("video/videolist", (p, base) -> {
            String uid = str(p, "uid");
            List<Store.Video> list = new ArrayList<>();
            for (Store.Video v : newest(store.videos)) if (uid.isEmpty() || v.uid.equals(uid)) list.add(v);
            return paged(videosJson(list, me(p), base), page(p));
        });
        routes.put("video/nearby", (p, base) -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(str(p, "lat"));
                lng = Double.parseDouble(str(p, "lng"));
            } catch (NumberFormatException e) {
                lat = 0;
                lng = 0;
            }
            final double la = lat, ln = lng;
            List<Store.Video> list = new ArrayList<>(newest(store.videos));
            list.sort(Comparator.comparingDouble(v -> km(la, ln, v.lat, v.lng)));
            List<Object> out = new ArrayList<>();
            for (Store.Video v : list) {
                Map<String, Object> m = videoJson(v, me(p), base);
                m.put("distance", String.format("%.1f", km(la, ln, v.lat, v.lng)));
                out.add(m);
            }
            return paged(out, page(p));
        });
        routes.put("video/del", (p, base) -> {
            Store.User u = auth(p);
            Store.Video v = video(p);
            if (!v.uid.equals(u.uid)) throw new ApiError("只能删除自己的视频");
            store.videos.remove(v);
            store.likes.removeIf(l -> l.vid.equals(v.vid));
            store.comments.removeIf(c -> c.vid.equals(v.vid));
            return Collections.singletonMap("vid", v.vid);
        });
        routes.put("like/add", (p, base) -> {
            Store.User u = auth(p);
            Store.Video v = video(p);
            if (store.like(u.uid, v.vid) != null) throw new ApiError("已经赞过了");
            Store.Like l = new Store.Like();
            l.uid = u.uid;
            l.vid = v.vid;
            l.addtime = Store.now();
            store.likes.add(l);
            return videoJson(v, u, base);
        });
        routes.put("like/del", (p, base) -> {
            Store.User u = auth(p);
            Store.Video v = video(p);
            if (!store.likes.remove(store.like(u.uid, v.vid))) throw new ApiError("还没有赞过");
            return videoJson(v, u, base);
        });
        routes.put("user/likevideo", (p, base) -> {
            Store.User u = me(p);
            // the user is named by uid (CuckooApiUtils.requestUserLikevideo names it cid); none = the caller
            String uid = !str(p, "uid").isEmpty() ? str(p, "uid") : !str(p, "cid").isEmpty() ? str(p, "cid")
                    : u != null ? u.uid : "";
            List<Store.Like> liked = new ArrayList<>();
            for (Store.Like l : store.likes) if (l.uid.equals(uid) && store.video(l.vid) != null) liked.add(l);
            liked.sort(Comparator.comparing((Store.Like l) -> l.addtime).reversed());
            List<Store.Video> list = new ArrayList<>();
            for (Store.Like l : liked) list.add(store.video(l.vid));
            return paged(videosJson(list, u, base), page(p));
        });

        // comments and reports
        routes.put("comment/lists", (p, base) -> {
            Store.Video v = video(p);
            List<Object> out = new ArrayList<>();
            List<Store.Comment> list = new ArrayList<>(store.comments);
            Collections.reverse(list);
            for (Store.Comment c : list) {
                if (!c.vid.equals(v.vid)) continue;
                out.add(commentJson(c, base));
            }
            return pageOf(out, page(p));
        });
        routes.put("comment/add", (p, base) -> {
            Store.User u = auth(p);
            Store.Video v = video(p);
            if (str(p, "c_content").isEmpty()) throw new ApiError("评论内容不能为空");
            Store.Comment c = new Store.Comment();
            int max = 0;
            for (Store.Comment o : store.comments) max = Math.max(max, Integer.parseInt(o.c_id));
            c.c_id = String.valueOf(max + 1);
            c.vid = v.vid;
            c.uid = u.uid;
            c.c_content = str(p, "c_content");
            c.at_uid = str(p, "at_uid");
            c.at_name = str(p, "at_name");
            c.addtime = Store.now();
            store.comments.add(c);
            return commentJson(c, base);
        });
        routes.put("report/index", (p, base) -> {
            List<Object> out = new ArrayList<>();
            for (Store.Reason r : store.report_reasons) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("title", r.title);
                out.add(m);
            }
            return out;
        });
        routes.put("report/add", (p, base) -> {
            Store.User u = auth(p);
            Store.Video v = video(p);
            Store.Report r = new Store.Report();
            r.uid = u.uid;
            r.vid = v.vid;
            r.type = str(p, "type");
            r.report_type = str(p, "report_type");
            r.content = str(p, "content");
            if (r.type.isEmpty()) throw new ApiError("请选择举报原因");
            store.reports.add(r);
            return Collections.singletonMap("vid", v.vid);
        });

        // users and follows
        routes.put("userinfo/info", (p, base) -> {
            Store.User me = me(p);
            if (str(p, "uid").isEmpty() && me == null) throw new ApiError("请先登录");
            Store.User u = str(p, "uid").isEmpty() ? me : store.user(str(p, "uid"));
            if (u == null) throw new ApiError("用户不存在");
            Map<String, Object> all = userJson(u, base), m = new LinkedHashMap<>();
            for (String k : new String[]{"uid", "nickname", "headpic", "douyinhao", "signature", "sex", "city", "birthday"}) {
                m.put(k, all.get(k));
            }
            m.put("follow_count", store.followCount(u.uid));
            m.put("fans_count", store.fansCount(u.uid));
            m.put("like_count", store.likesReceived(u.uid));
            boolean iFollow = me != null && store.follows(me.uid, u.uid);
            boolean theyFollow = me != null && store.follows(u.uid, me.uid);
            // 0 none, 1 a fan of the caller, 2 followed by the caller, 3 both
            m.put("is_follow", iFollow ? (theyFollow ? 3 : 2) : (theyFollow ? 1 : 0));
            return m;
        });
        routes.put("follow/add", (p, base) -> {
            Store.User u = auth(p);
            Store.User to = store.user(str(p, "touid"));
            if (to == null) throw new ApiError("用户不存在");
            if (to == u) throw new ApiError("不能关注自己");
            if (!store.follows(u.uid, to.uid)) {
                Store.Follow f = new Store.Follow();
                f.uid = u.uid;
                f.touid = to.uid;
                store.follows.add(f);
            }
            return Collections.singletonMap("touid", to.uid);
        });
        routes.put("follow/del", (p, base) -> {
            Store.User u = auth(p);
            String touid = str(p, "touid");
            if (!store.follows.removeIf(f -> f.uid.equals(u.uid) && f.touid.equals(touid))) throw new ApiError("还没有关注");
            return Collections.singletonMap("touid", touid);
        });
        routes.put("follow/lists", (p, base) -> {
            Store.User u = auth(p);
            List<Store.Video> list = new ArrayList<>();
            for (Store.Video v : newest(store.videos)) if (store.follows(u.uid, v.uid)) list.add(v);
            return paged(videosJson(list, u, base), page(p));
        });
        routes.put("user/info", (p, base) -> {
            Store.User u = auth(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("like_count", store.likesReceived(u.uid));
            m.put("fans_count", store.fansCount(u.uid));
            m.put("follow_count", store.followCount(u.uid));
            return m;
        });
        routes.put("user/getUserInfo", (p, base) -> userJson(auth(p), base));
        routes.put("user/edit", (p, base) -> {
            Store.User u = auth(p);
            if (p.containsKey("sex") && !str(p, "sex").matches("[012]")) throw new ApiError("性别错误");
            if (p.containsKey("birthday") && !str(p, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError("生日格式错误");
            if (p.containsKey("nickname") && str(p, "nickname").isEmpty()) throw new ApiError("昵称不能为空");
            if (p.containsKey("city") && !str(p, "city").matches("\\d+")) throw new ApiError("城市错误");
            if (p.containsKey("nickname")) u.nickname = str(p, "nickname");
            if (p.containsKey("signature")) u.signature = str(p, "signature");
            if (p.containsKey("sex")) u.sex = str(p, "sex");
            if (p.containsKey("birthday")) u.birthday = str(p, "birthday");
            if (p.containsKey("city")) u.city = str(p, "city");
            if (p.containsKey("headpic")) u.headpic = str(p, "headpic");
            return userJson(u, base);
        });
        routes.put("wallet/get_wallet_consumption", (p, base) -> {
            Store.User u = auth(p);
            List<Object> out = new ArrayList<>();
            for (Store.Consumption c : store.consumption) {
                if (!c.uid.equals(u.uid)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("content", c.content);
                m.put("money", c.money);
                m.put("addtime", c.addtime);
                out.add(m);
            }
            return paged(out, page(p));
        });
        routes.put("message/likes", (p, base) -> {
            Store.User u = auth(p);
            List<Store.Like> list = new ArrayList<>();
            for (Store.Like l : store.likes) {
                Store.Video v = store.video(l.vid);
                if (v != null && v.uid.equals(u.uid)) list.add(l);
            }
            list.sort(Comparator.comparing((Store.Like l) -> l.addtime).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Like l : list) {
                Store.User who = store.user(l.uid);
                Store.Video v = store.video(l.vid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", who.uid);
                m.put("nickname", who.nickname);
                m.put("headpic", url(base, who.headpic));
                m.put("vid", v.vid);
                m.put("title", v.title);
                m.put("img", url(base, v.img));
                m.put("addtime", l.addtime);
                out.add(m);
            }
            return paged(out, page(p));
        });

        // music
        routes.put("music/typelist", (p, base) -> {
            List<Object> out = new ArrayList<>();
            for (Store.MusicType t : store.music_types) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mt_id", t.mt_id);
                m.put("mt_title", t.mt_title);
                m.put("mt_img", url(base, t.mt_img));
                out.add(m);
            }
            return out;
        });
        routes.put("music/lists", (p, base) -> {
            Store.User u = me(p);
            List<Object> out = new ArrayList<>();
            for (Store.Music m : store.music) out.add(musicJson(m, u, base));
            return paged(out, page(p));
        });
        routes.put("music/favorite", (p, base) -> {
            Store.User u = auth(p);
            List<Object> out = new ArrayList<>();
            for (Store.Favorite f : store.favorites) {
                if (!f.uid.equals(u.uid)) continue;
                for (Store.Music m : store.music) if (m.m_id.equals(f.m_id)) out.add(musicJson(m, u, base));
            }
            return paged(out, page(p));
        });
        routes.put("music/favorite_add", (p, base) -> {
            Store.User u = auth(p);
            Store.Music music = null;
            for (Store.Music m : store.music) if (m.m_id.equals(str(p, "m_id"))) music = m;
            if (music == null) throw new ApiError("音乐不存在");
            if (store.favorite(u.uid, music.m_id) != null) throw new ApiError("已经收藏过了");
            Store.Favorite f = new Store.Favorite();
            f.uid = u.uid;
            f.m_id = music.m_id;
            store.favorites.add(f);
            return musicJson(music, u, base);
        });
        routes.put("music/favorite_del", (p, base) -> {
            Store.User u = auth(p);
            if (!store.favorites.remove(store.favorite(u.uid, str(p, "m_id")))) throw new ApiError("还没有收藏");
            return Collections.singletonMap("m_id", str(p, "m_id"));
        });
    }

    private Map<String, Object> commentJson(Store.Comment c, String base) {
        Store.User who = store.user(c.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("c_id", c.c_id);
        m.put("vid", c.vid);
        m.put("uid", c.uid);
        m.put("nickname", who != null ? who.nickname : "");
        m.put("headpic", who != null ? url(base, who.headpic) : "");
        m.put("c_content", c.c_content);
        m.put("at_uid", c.at_uid);
        m.put("at_name", c.at_name);
        m.put("addtime", c.addtime);
        return m;
    }

    /** Distance in km between two points. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
