// Stand-in for the app's backend (/api/MaiWang/<Method>): a small working server on this machine that
// keeps everything in memory for as long as it runs. Replies use the app's JSON shapes; statu 0 is
// success, 103 an unknown user. Start: MaiWangServer [port] (default 8866). The system property
// maiwang.topcon sets what TopCon answers (the splash advert; empty: none).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaiWangServer {
    static final String[] PROFILE = {"F_ID", "F_ACCOUNT", "F_REALNAME", "F_NICKNAME", "F_HEADICON", "F_GENDER",
            "F_BIRTHDAY", "F_PHONE", "F_EMAIL", "F_WECHAT", "F_GRBQ", "F_XQAH", "F_ZY", "F_ZW", "F_GX", "F_XJD",
            "F_GSDZ", "F_GSMC", "F_XX", "F_XZ", "F_MPYS", "F_ZD02", "F_ZD05", "F_ZD06"};
    /** EditUser's argument names and the profile fields they write. */
    static final Map<String, String> EDITABLE = new HashMap<>();

    static {
        String[] pairs = {"rname", "F_REALNAME", "nickname", "F_NICKNAME", "xqah", "F_XQAH", "grbq", "F_GRBQ",
                "zy", "F_ZY", "zw", "F_ZW", "tel", "F_PHONE", "email", "F_EMAIL", "gx", "F_GX", "xjd", "F_XJD",
                "gsmc", "F_GSMC", "gsdz", "F_GSDZ", "grjj", "F_ZD02", "mpys", "F_MPYS"};
        for (int i = 0; i < pairs.length; i += 2) EDITABLE.put(pairs[i], pairs[i + 1]);
    }

    private final HttpServer http;
    private final Random random = new Random();
    /** Users by id; each a profile map plus its password hash. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Codes sent by GetAuthCode, by type and phone. */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    /** Uploaded files by their path, served back by GET /<path>. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Impressions of each user, newest last. */
    final List<Map<String, Object>> impressions = new ArrayList<>();
    /** Circles by id: ID, CIRCLENAME, PIC, DESCRIBE, NEXT, PASSWORD (MD5 or ""), PCID (parent or ""), FBRID. */
    public final Map<String, Map<String, Object>> circles = new LinkedHashMap<>();
    /** Each circle's followers. */
    final Map<String, Set<String>> followers = new HashMap<>();
    /** Posts and notes, oldest first; a note has TYPE "2", a post "1". */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    /** Comments on posts and notes: ID, POST_ID, KIND ("post"/"note"), TO_UID, CONTENT, FROM_UID, ADDTIME. */
    final List<Map<String, Object>> comments = new ArrayList<>();
    /** Replies: ID, COMMENT_ID, REPLY_ID, REPLY_TYPE (1 to a comment, 2 to a reply), CONTENT, TO_UID, FROM_UID, ADDTIME. */
    public final List<Map<String, Object>> replies = new ArrayList<>();
    /** Who likes what, by "kind:id" (post, note, comment, reply). */
    public final Map<String, Set<String>> likes = new HashMap<>();
    /** Who collected each post. */
    final Map<String, Set<String>> collections = new HashMap<>();
    /** Each user's fans. */
    final Map<String, Set<String>> fans = new HashMap<>();
    /** Pairs of friends, both ways. */
    public final Map<String, Set<String>> friends = new HashMap<>();
    /** How often each word was searched, for the hot keys. */
    final Map<String, Integer> searched = new LinkedHashMap<>();
    private int nextComment = 1;
    private int nextMessage = 1;
    /** The lucky draw's winners, by user id (the first is the main prize); drawn on the first ask. */
    public final List<String> winners = new ArrayList<>();
    /** Messages to users about likes, comments and replies: USERID, READ ("0"/"1") and the shown fields. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    private int nextId = 1;
    public String topCon = System.getProperty("maiwang.topcon", "");

    public MaiWangServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/MaiWang/", this::handle);
        http.createContext("/", this::serveFile);
    }

    public static void main(String[] args) throws IOException {
        MaiWangServer server = new MaiWangServer(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        server.start();
        System.out.println("MaiWang stand-in server on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            String method = ex.getRequestURI().getPath().substring("/api/MaiWang/".length());
            Map<String, String> p = params(ex);
            reply = call(method, p);
        } catch (RuntimeException e) {
            reply = result(1, e.toString(), "");
        }
        byte[] body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        if (reply != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private void serveFile(HttpExchange ex) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath().substring(1));
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Query, form and multipart parameters together; an uploaded file is stored and its path given. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        } else if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                p.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
        }
        return p;
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                String path = "upload/" + (files.size() + 1) + "_" + file.group(1);
                files.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                p.put(name.group(1), p.containsKey(name.group(1)) ? p.get(name.group(1)) + "," + path : path);
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, Object> result(int statu, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statu", statu);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private int nextCircle = 1;
    private int nextPost = 1;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    Set<String> followersOf(String circleId) {
        Set<String> set = followers.get(circleId);
        if (set == null) followers.put(circleId, set = new TreeSet<>());
        return set;
    }

    /** The posts (not notes) of a circle and of the circles under it. */
    List<Map<String, Object>> postsIn(String circleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            Map<String, Object> c = circles.get(post.get("CIRCLETYPEID"));
            if ("1".equals(post.get("TYPE")) && c != null && (circleId.equals(c.get("ID")) || circleId.equals(c.get("PCID")))) list.add(post);
        }
        return list;
    }

    /** A circle as the lists show it, seen by the given user. */
    Map<String, Object> circleView(Map<String, Object> c, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("POSTCOUNT", String.valueOf(postsIn((String) c.get("ID")).size()));
        v.put("FOLLOWCOUNT", String.valueOf(followersOf((String) c.get("ID")).size()));
        v.put("IFFOLLOW", followersOf((String) c.get("ID")).contains(userId) ? 1 : 0);
        Map<String, Object> creator = users.get(c.get("FBRID"));
        v.put("TYPE", creator == null ? 1 : 2);
        v.put("FBRRNAME", creator == null ? "" : creator.get("F_REALNAME"));
        v.put("FBRNICKNAME", creator == null ? "" : creator.get("F_NICKNAME"));
        v.put("FBRHEADICON", creator == null ? "" : creator.get("F_HEADICON"));
        return v;
    }

    /** A post or note with its author's fields, seen by the given user. */
    Map<String, Object> postView(Map<String, Object> post, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(post);
        Map<String, Object> author = users.get(post.get("FBRID"));
        v.put("FBRRNAME", author == null ? "" : author.get("F_REALNAME"));
        v.put("FBRNICKNAME", author == null ? "" : author.get("F_NICKNAME"));
        v.put("FBRNAME", author == null ? "" : author.get("F_REALNAME"));
        v.put("FBRHEADICON", author == null ? "" : author.get("F_HEADICON"));
        Map<String, Object> c = circles.get(post.get("CIRCLETYPEID"));
        v.put("CIRCLETYPENAME", c == null ? "" : c.get("CIRCLENAME"));
        return v;
    }

    List<Object> circleList(List<Map<String, Object>> list, String userId, Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list) out.add(circleView(c, userId));
        return page(out, p);
    }

    static Set<String> setOf(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) map.put(key, set = new TreeSet<>());
        return set;
    }

    Map<String, Object> postById(String id) {
        for (Map<String, Object> post : posts) if (post.get("ID").equals(id)) return post;
        return null;
    }

    Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) if (m.get("ID").equals(id)) return m;
        return null;
    }

    /** Writes a message for a user about something another user did to their post, note or comment. */
    void message(String to, String from, String type1, String type2, Map<String, Object> post, String content) {
        if (to == null || to.equals(from) || !users.containsKey(to)) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", String.valueOf(nextMessage++));
        m.put("USERID", to);
        m.put("READ", "0");
        m.put("FROM_UID", from);
        m.put("TYPE1", type1);
        m.put("TYPE2", type2);
        m.put("TITLE", post == null ? "" : post.get("TITLE"));
        m.put("ZTID", post == null ? "" : post.get("ID"));
        m.put("ZTTITLE", post == null ? "" : post.get("TITLE"));
        m.put("CONTENT", content);
        m.put("ADDTIME", now());
        messages.add(m);
    }

    /** A message with its sender's names. */
    Map<String, Object> messageView(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        Map<String, Object> from = users.get(m.get("FROM_UID"));
        v.put("FROM_URNAME", from == null ? "" : from.get("F_REALNAME"));
        v.put("FROM_NICKNAME", from == null ? "" : from.get("F_NICKNAME"));
        v.put("FROM_HEADICON", from == null ? "" : from.get("F_HEADICON"));
        return v;
    }

    /** Puts a user's names under the given prefix, as the comment beans read them. */
    void names(Map<String, Object> v, String prefix, Object userId) {
        Map<String, Object> u = users.get(userId);
        v.put(prefix + "URNAME", u == null ? "" : u.get("F_REALNAME"));
        v.put(prefix + "UNICKNAME", u == null ? "" : u.get("F_NICKNAME"));
        v.put(prefix.equals("FROM_") ? "FORM_UHEADICON" : prefix + "UHEADICON", u == null ? "" : u.get("F_HEADICON"));
    }

    /** Turns a like on or off and keeps the liked thing's LIKESCOUNT; true when it is now liked. */
    boolean toggleLike(String key, String userId, Map<String, Object> liked) {
        Set<String> set = setOf(likes, key);
        boolean on = !set.remove(userId);
        if (on) set.add(userId);
        if (liked != null) liked.put("LIKESCOUNT", liked.get("LIKESCOUNT") instanceof Integer ? (Object) set.size() : String.valueOf(set.size()));
        return on;
    }

    /** The comments of a post or note with their replies, seen by the given user. */
    List<Object> commentList(String kind, String id, String viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (!c.get("KIND").equals(kind) || !c.get("POST_ID").equals(id)) continue;
            Map<String, Object> v = new LinkedHashMap<>(c);
            names(v, "FROM_", c.get("FROM_UID"));
            v.put("LIKESCOUNT", setOf(likes, "comment:" + c.get("ID")).size());
            v.put("IFLIKES", setOf(likes, "comment:" + c.get("ID")).contains(viewer) ? 1 : 0);
            List<Object> rs = new ArrayList<>();
            for (Map<String, Object> r : replies) {
                if (!r.get("COMMENT_ID").equals(c.get("ID"))) continue;
                Map<String, Object> rv = new LinkedHashMap<>(r);
                names(rv, "FROM_", r.get("FROM_UID"));
                names(rv, "TO_", r.get("TO_UID"));
                rv.put("LIKESCOUNT", setOf(likes, "reply:" + r.get("ID")).size());
                rv.put("IFLIKES", setOf(likes, "reply:" + r.get("ID")).contains(viewer) ? 1 : 0);
                rs.add(rv);
            }
            v.put("RESPONDCOMData", rs);
            v.put("count", rs.size());
            out.add(v);
        }
        Collections.reverse(out);
        return out;
    }

    int commentCount(String kind, String id) {
        int n = 0;
        for (Map<String, Object> c : comments) if (c.get("KIND").equals(kind) && c.get("POST_ID").equals(id)) n++;
        return n;
    }

    List<Object> userList(Set<String> ids, Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> u = users.get(id);
            Map<String, Object> v = new LinkedHashMap<>();
            for (String f : new String[]{"F_ID", "F_REALNAME", "F_ACCOUNT", "F_NICKNAME", "F_HEADICON"}) v.put(f, u.get(f));
            out.add(v);
        }
        return page(out, p);
    }

    /** The page of a list that pageindex (from 1) and pagesize ask for. */
    static List<Object> page(List<Object> all, Map<String, String> p) {
        int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : all.size();
        int from = p.containsKey("pageindex") ? (Integer.parseInt(p.get("pageindex")) - 1) * size : 0;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) {
            if (phone.equals(u.get("F_ACCOUNT"))) return u;
        }
        return null;
    }

    /** Checks and uses up the code sent to this phone for this purpose. */
    private boolean takeCode(String type, String phone, String code) {
        String sent = authCodes.get(type + ":" + phone);
        if (sent == null || !sent.equals(code)) return false;
        authCodes.remove(type + ":" + phone);
        return true;
    }

    /** Answers one API method (names match whatever their case, as the app writes them both ways); null for a method it does not know. */
    @SuppressWarnings("unchecked")
    public synchronized Object call(String method, Map<String, String> p) {
        switch (method.toLowerCase(Locale.ROOT)) {
            case "topcon":
                return result(0, "", topCon);
            case "getauthcode": {
                String phone = str(p, "pnumber"), type = str(p, "type");
                if (!phone.matches("1\\d{10}")) return result(1, "手机号格式错误", "");
                boolean known = userByPhone(phone) != null;
                if ("1".equals(type) && known) return result(1, "该手机号已注册", "");
                if ("2".equals(type) && !known) return result(103, "用户不存在", "");
                String code = String.format("%06d", random.nextInt(1000000));
                authCodes.put(type + ":" + phone, code);
                System.out.println("GetAuthCode: code for " + phone + " (type " + type + ") is " + code);
                return result(0, "发送成功", "");
            }
            case "regiteryh": {
                String phone = str(p, "pnumber");
                if (userByPhone(phone) != null) return result(1, "该手机号已注册", "");
                if (!takeCode("1", phone, str(p, "vcode"))) return result(1, "验证码错误", "");
                if (str(p, "psd").isEmpty() || str(p, "rname").isEmpty()) return result(1, "信息不完整", "");
                String id = String.valueOf(nextId++);
                Map<String, Object> u = new LinkedHashMap<>();
                for (String f : PROFILE) u.put(f, "");
                u.put("F_ID", id);
                u.put("F_ACCOUNT", phone);
                u.put("F_PHONE", phone);
                u.put("F_REALNAME", str(p, "rname"));
                u.put("F_GSMC", str(p, "compy"));
                u.put("F_MPYS", "1");
                u.put("F_ZD05", String.format("%06d", Integer.parseInt(id) * 7919 % 1000000)); // own invite code
                users.put(id, u);
                passwords.put(id, str(p, "psd"));
                return result(0, "注册成功", id);
            }
            case "checklogin": {
                Map<String, Object> u = userByPhone(str(p, "pnumber"));
                if (u == null) return result(103, "用户不存在", "");
                if (!passwords.get(u.get("F_ID")).equals(str(p, "psd"))) return result(1, "密码错误", "");
                return result(0, "登录成功", u.get("F_ID"));
            }
            case "retrievepassword": {
                String phone = str(p, "pnumber");
                Map<String, Object> u = userByPhone(phone);
                if (u == null) return result(103, "用户不存在", "");
                if (!takeCode("2", phone, str(p, "vcode"))) return result(1, "验证码错误", "");
                if (str(p, "newpsd").isEmpty()) return result(1, "密码不能为空", "");
                passwords.put((String) u.get("F_ID"), str(p, "newpsd"));
                return result(0, "修改成功", "");
            }
            case "getuserinfo": {
                Map<String, Object> u = users.get(str(p, "userId"));
                if (u == null) return result(103, "用户不存在", 0);
                Map<String, Object> v = new LinkedHashMap<>(u);
                String id = (String) u.get("F_ID"), viewer = str(p, "fuserid");
                int following = 0, postCount = 0, noteCount = 0, joined = 0, created = 0;
                for (Set<String> f : fans.values()) if (f.contains(id)) following++;
                for (Map<String, Object> post : posts) {
                    if (!post.get("FBRID").equals(id)) continue;
                    if ("1".equals(post.get("TYPE"))) postCount++;
                    else noteCount++;
                }
                for (Map<String, Object> c : circles.values()) {
                    if (followersOf((String) c.get("ID")).contains(id)) joined++;
                    if (c.get("FBRID").equals(id)) created++;
                }
                v.put("RCOUNT", setOf(fans, id).size());
                v.put("GLCOUNT", String.valueOf(following));
                v.put("FQZCOUNT", String.valueOf(joined));
                v.put("CJQZCOUNT", String.valueOf(created));
                v.put("POSTCOUNT", postCount);
                v.put("NOTCOUNT", noteCount);
                v.put("IFFOLLOW", setOf(fans, id).contains(viewer) ? 1 : 0);
                v.put("IFFRIED", setOf(friends, id).contains(viewer) ? 1 : 0);
                Map<String, Object> r = result(0, "", 0);
                r.put("userifo", v);
                return r;
            }
            case "edituser": {
                Map<String, Object> u = users.get(str(p, "userId"));
                if (u == null) return result(103, "用户不存在", "");
                String field = EDITABLE.get(str(p, "argument"));
                if (field == null) return result(1, "参数错误", "");
                u.put(field, str(p, "conct"));
                return result(0, "修改成功", "");
            }
            case "uploadfile": {
                Map<String, Object> u = users.get(str(p, "userId"));
                if (u == null) return result(103, "用户不存在", "");
                if (str(p, "Picture").isEmpty()) return result(1, "没有图片", "");
                u.put("F_HEADICON", str(p, "Picture"));
                return result(0, "上传成功", str(p, "Picture"));
            }
            case "addusermap": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", "");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", String.valueOf(impressions.size() + 1));
                m.put("ABEL", str(p, "des"));
                m.put("USERID", str(p, "userid"));
                m.put("COMUSERID", str(p, "fuserid"));
                impressions.add(m);
                return result(0, "提交成功", "");
            }
            case "usermaplist": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", new ArrayList<>());
                List<Object> mine = new ArrayList<>();
                for (Map<String, Object> m : impressions) if (m.get("USERID").equals(str(p, "userid"))) mine.add(m);
                return result(0, "", page(mine, p));
            }
            case "getdawnmdlist": {
                Map<String, Object> me = users.get(str(p, "userid"));
                if (me == null) return result(103, "用户不存在", new ArrayList<>());
                if (winners.isEmpty()) winners.add(new ArrayList<>(users.keySet()).get(random.nextInt(users.size())));
                List<Object> list = new ArrayList<>();
                for (String id : winners) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("FROM_URNAME", users.get(id).get("F_REALNAME"));
                    w.put("F_PRIZENAME", list.isEmpty() ? "iPhone11Pro" : "纪念奖");
                    w.put("F_YQM", users.get(id).get("F_ZD05"));
                    list.add(w);
                }
                return result(0, winners.contains(me.get("F_ID")) ? "" : "no", page(list, p));
            }
            case "ifmassage": {
                int unread = 0, all = 0;
                for (Map<String, Object> m : messages) {
                    if (!m.get("USERID").equals(str(p, "userid"))) continue;
                    all++;
                    if ("0".equals(m.get("READ"))) unread++;
                }
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("SUMCOUNT", unread);
                count.put("COUNT", all);
                List<Object> data = new ArrayList<>();
                data.add(count);
                return result(0, "", data);
            }
            case "uploadfilepost": {
                if (str(p, "Picture").isEmpty()) return result(1, "没有文件", "");
                return result(0, "上传成功", str(p, "Picture"));
            }
            case "createmyqz": {
                if (!users.containsKey(str(p, "userId"))) return result(103, "用户不存在", "");
                if (str(p, "cname").isEmpty()) return result(1, "圈子名称不能为空", "");
                for (Map<String, Object> c : circles.values()) {
                    if (c.get("CIRCLENAME").equals(str(p, "cname"))) return result(1, "圈子名称已存在", "");
                }
                Map<String, Object> c = new LinkedHashMap<>();
                String id = String.valueOf(nextCircle++);
                c.put("ID", id);
                c.put("CIRCLENAME", str(p, "cname"));
                c.put("PIC", str(p, "pic"));
                c.put("DESCRIBE", str(p, "des"));
                c.put("NEXT", str(p, "next"));
                c.put("PASSWORD", str(p, "psd"));
                c.put("PCID", str(p, "pcid"));
                c.put("FBRID", str(p, "userId"));
                c.put("ADDTIME", now());
                circles.put(id, c);
                followersOf(id).add(str(p, "userId"));
                return result(0, "创建成功", id);
            }
            case "updateqzpsd": {
                Map<String, Object> c = circles.get(str(p, "circleid"));
                if (c == null) return result(1, "圈子不存在", "");
                if (!c.get("FBRID").equals(str(p, "userid"))) return result(1, "只有圈主可以修改", "");
                c.put("PASSWORD", str(p, "psd"));
                if (!str(p, "pic").isEmpty()) c.put("PIC", str(p, "pic"));
                c.put("NEXT", str(p, "next"));
                c.put("DESCRIBE", str(p, "dec"));
                return result(0, "修改成功", "");
            }
            case "followqz": {
                if (!users.containsKey(str(p, "userId"))) return result(103, "用户不存在", "");
                if (!circles.containsKey(str(p, "qzid"))) return result(1, "圈子不存在", "");
                Set<String> f = followersOf(str(p, "qzid"));
                if (!f.remove(str(p, "userId"))) f.add(str(p, "userId"));
                return result(0, f.contains(str(p, "userId")) ? "关注成功" : "已取消关注", "");
            }
            case "getqzlist": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : circles.values()) {
                    if (!((String) c.get("PCID")).isEmpty()) continue;
                    Map<String, Object> v = circleView(c, "");
                    List<Object> children = new ArrayList<>();
                    for (Map<String, Object> child : circles.values()) {
                        if (!c.get("ID").equals(child.get("PCID"))) continue;
                        Map<String, Object> ch = new LinkedHashMap<>();
                        ch.put("id", child.get("ID"));
                        ch.put("CIRCLENAME", child.get("CIRCLENAME"));
                        ch.put("PIC", child.get("PIC"));
                        children.add(ch);
                    }
                    v.put("QZtypesData", children);
                    out.add(v);
                }
                return result(0, "", out);
            }
            case "getfollowqzlist":
            case "myjoinqz":
            case "userjoinqz": {
                String user = str(p, method.equalsIgnoreCase("GetFollowQZList") ? "userId" : "userid");
                if (!users.containsKey(user)) return result(103, "用户不存在", new ArrayList<>());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : circles.values()) if (followersOf((String) c.get("ID")).contains(user)) list.add(c);
                String viewer = method.equalsIgnoreCase("UserJoinQZ") ? str(p, "fuserid") : user;
                List<Object> out = circleList(list, viewer, p);
                return result(0, "", method.equalsIgnoreCase("GetFollowQZList") && out.isEmpty() ? null : out);
            }
            case "myqz": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", new ArrayList<>());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : circles.values()) if (c.get("FBRID").equals(str(p, "userid"))) list.add(c);
                return result(0, "", circleList(list, str(p, "userid"), p));
            }
            case "getqzinfo": {
                Map<String, Object> c = circles.get(str(p, "circleid"));
                if (c == null) return result(1, "圈子不存在", null);
                Map<String, Object> v = circleView(c, str(p, "userid"));
                v.put("IFFOLLOW", String.valueOf(v.get("IFFOLLOW")));
                return result(0, "", v);
            }
            case "addpost":
            case "addnot": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", "");
                boolean note = method.equalsIgnoreCase("AddNot");
                if (str(p, "title").isEmpty()) return result(1, "标题不能为空", "");
                if (!note && !circles.containsKey(str(p, "typeid"))) return result(1, "请选择圈子", "");
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("ID", String.valueOf(nextPost++));
                post.put("TYPE", note ? "2" : "1");
                post.put("TITLE", str(p, "title"));
                post.put("NEXT", str(p, "next"));
                post.put("FBRID", str(p, "userid"));
                post.put("FBSJ", now());
                post.put("FBPHONEXH", str(p, "phonexh"));
                post.put("HEADPIC", str(p, "headpic"));
                post.put("HEADPICWIDTH", p.containsKey("headpicWidth") ? Integer.parseInt("0" + str(p, "headpicWidth").trim()) : 0);
                post.put("HEADPICHEIGHT", p.containsKey("headpicHeigth") ? Integer.parseInt("0" + str(p, "headpicHeigth").trim()) : 0);
                post.put("CIRCLETYPEID", note ? "" : str(p, "typeid"));
                post.put("ADRESS", str(p, "address"));
                post.put("FBLB", "1".equals(str(p, "type")) ? "1" : "0");
                post.put("LIKESCOUNT", "0");
                post.put("COMMENTCOUNT", "0");
                post.put("COLLECTCOUNT", "0");
                post.put("VIEWCOUNT", "0");
                posts.add(post);
                return result(0, "发布成功", post.get("ID"));
            }
            case "getpostlist":
            case "getnotlist": {
                List<Map<String, Object>> list = new ArrayList<>();
                if (!str(p, "circleid").isEmpty()) {
                    list.addAll(postsIn(str(p, "circleid")));
                } else {
                    for (Map<String, Object> post : posts) if (post.get("TYPE").equals(method.equalsIgnoreCase("GetNOTList") ? "2" : "1")) list.add(post);
                }
                Collections.reverse(list);
                if (str(p, "stortby").startsWith("LIKESCOUNT")) {
                    list.sort((a, b) -> Integer.parseInt((String) b.get("LIKESCOUNT")) - Integer.parseInt((String) a.get("LIKESCOUNT")));
                }
                String viewer = str(p, p.containsKey("userId") ? "userId" : "userid");
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> v = postView(list.get(i), viewer);
                    v.put("RN", i + 1);
                    out.add(v);
                }
                List<Object> pageOut = page(out, p);
                return result(0, "", pageOut.isEmpty() ? null : pageOut);
            }
            case "getpostinfo": {
                Map<String, Object> post = postById(str(p, "postid"));
                if (post == null) return result(1, "帖子不存在", null);
                post.put("VIEWCOUNT", String.valueOf(Integer.parseInt((String) post.get("VIEWCOUNT")) + 1));
                Map<String, Object> v = postView(post, str(p, "userid"));
                String viewer = str(p, "userid");
                v.put("IFCOLLECT", setOf(collections, (String) post.get("ID")).contains(viewer) ? 1 : 0);
                v.put("IFLIKES", setOf(likes, "post:" + post.get("ID")).contains(viewer) ? 1 : 0);
                v.put("COMMENTCOUNT", commentCount("post", (String) post.get("ID")));
                Map<String, Object> c = circles.get(post.get("CIRCLETYPEID"));
                v.put("IFFLOW", c != null && followersOf((String) c.get("ID")).contains(viewer) ? 1 : 0);
                v.put("GLY", c != null && c.get("FBRID").equals(post.get("FBRID")) ? "1" : "0");
                return result(0, "", v);
            }
            case "getnotinfo": {
                Map<String, Object> note = postById(str(p, "notid"));
                if (note == null) return result(1, "吐槽不存在", null);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("ID", note.get("ID"));
                v.put("IFLIKES", setOf(likes, "note:" + note.get("ID")).contains(str(p, "userid")) ? 1 : 0);
                v.put("COMMENTCOUNT", commentCount("note", (String) note.get("ID")));
                return result(0, "", v);
            }
            case "getpostcominfo":
            case "getnotcominfo": {
                boolean note = method.equalsIgnoreCase("GetNOTComInfo");
                List<Object> list = page(commentList(note ? "note" : "post", str(p, note ? "notid" : "postid"), str(p, "userid")), p);
                return result(0, "", list.isEmpty() ? null : list);
            }
            case "compost":
            case "comnot": {
                boolean note = method.equalsIgnoreCase("ComNOT");
                Map<String, Object> post = postById(str(p, note ? "notid" : "postid"));
                if (post == null) return result(1, "内容不存在", "");
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", "");
                if (str(p, "next").trim().isEmpty()) return result(1, "评论不能为空", "");
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("ID", String.valueOf(nextComment++));
                c.put("POST_ID", post.get("ID"));
                c.put("KIND", note ? "note" : "post");
                c.put("TO_UID", post.get("FBRID"));
                c.put("CONTENT", str(p, "next"));
                c.put("FROM_UID", str(p, "userid"));
                c.put("ADDTIME", now());
                comments.add(c);
                post.put("COMMENTCOUNT", String.valueOf(commentCount((String) c.get("KIND"), (String) post.get("ID"))));
                message((String) post.get("FBRID"), str(p, "userid"), note ? "吐槽" : "帖子", "评论", post, str(p, "next"));
                return result(0, "评论成功", "");
            }
            case "respondcom":
            case "respondnotcom": {
                Map<String, Object> c = byId(comments, str(p, "commentid"));
                if (c == null) return result(1, "评论不存在", "");
                if (str(p, "next").trim().isEmpty()) return result(1, "回复不能为空", "");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ID", String.valueOf(nextComment++));
                r.put("COMMENT_ID", c.get("ID"));
                r.put("REPLY_ID", str(p, "replyid"));
                r.put("REPLY_TYPE", "2".equals(str(p, "replytype")) ? 2 : 1);
                r.put("CONTENT", str(p, "next"));
                r.put("TO_UID", str(p, "from_uid"));
                r.put("FROM_UID", str(p, "userid"));
                r.put("ADDTIME", now());
                replies.add(r);
                message(str(p, "from_uid"), str(p, "userid"), "评论", "回复", postById((String) c.get("POST_ID")), str(p, "next"));
                return result(0, "回复成功", "");
            }
            case "likepost":
            case "likenot": {
                boolean note = method.equalsIgnoreCase("LikeNOT");
                String type = str(p, "type"), id = str(p, note ? "notid" : "ztid"), user = str(p, "from_uid");
                if (!users.containsKey(user)) return result(401, "点赞失败", "");
                Map<String, Object> liked = "1".equals(type) ? postById(id) : byId("3".equals(type) ? replies : comments, id);
                if (liked == null) return result(401, "点赞失败", "");
                String kind = "1".equals(type) ? (note ? "note" : "post") : "3".equals(type) ? "reply" : "comment";
                boolean on = toggleLike(kind + ":" + id, user, "1".equals(type) ? liked : null);
                Map<String, Object> post = "1".equals(type) ? liked : postById((String) (liked.containsKey("POST_ID") ? liked.get("POST_ID")
                        : byId(comments, (String) liked.get("COMMENT_ID")).get("POST_ID")));
                if (on) message(str(p, "to_id"), user, "1".equals(type) ? (note ? "吐槽" : "帖子") : "评论", "点赞", post, "");
                return result(0, on ? "点赞成功" : "已取消点赞", "");
            }
            case "collectpost": {
                Map<String, Object> post = postById(str(p, "postid"));
                if (post == null) return result(1, "帖子不存在", "");
                Set<String> set = setOf(collections, (String) post.get("ID"));
                boolean on = !set.remove(str(p, "userid"));
                if (on) set.add(str(p, "userid"));
                post.put("COLLECTCOUNT", String.valueOf(set.size()));
                if (on) message((String) post.get("FBRID"), str(p, "userid"), "帖子", "收藏", post, "");
                return result(0, on ? "收藏成功" : "已取消收藏", "");
            }
            case "followuser": {
                if (!users.containsKey(str(p, "userid")) || !users.containsKey(str(p, "fuserid"))) return result(103, "用户不存在", "");
                Set<String> set = setOf(fans, str(p, "userid"));
                boolean on = !set.remove(str(p, "fuserid"));
                if (on) set.add(str(p, "fuserid"));
                return result(0, on ? "关注成功" : "已取消关注", "");
            }
            case "getfollowuserlist": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", null);
                List<Object> out = userList(setOf(fans, str(p, "userid")), p);
                return result(0, "", out.isEmpty() ? null : out);
            }
            case "mygzuserlist": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", null);
                Set<String> following = new TreeSet<>();
                for (Map.Entry<String, Set<String>> e : fans.entrySet()) if (e.getValue().contains(str(p, "userid"))) following.add(e.getKey());
                List<Object> out = userList(following, p);
                return result(0, "", out.isEmpty() ? null : out);
            }
            case "getpostlistbyuserid":
            case "getnotlistbyuserid":
            case "myuppost":
            case "mycollect": {
                String user = str(p, "userid");
                if (!users.containsKey(user)) return result(103, "用户不存在", null);
                List<Object> out = new ArrayList<>();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    Map<String, Object> post = posts.get(i);
                    boolean mine = post.get("FBRID").equals(user);
                    boolean take = method.equalsIgnoreCase("MyCollect") ? setOf(collections, (String) post.get("ID")).contains(user)
                            : method.equalsIgnoreCase("MyUPPOST") ? mine
                            : method.equalsIgnoreCase("GetPOSTListByUserid") ? mine && "1".equals(post.get("TYPE"))
                            : mine && "2".equals(post.get("TYPE")) && (user.equals(str(p, "vuserid")) || "0".equals(post.get("FBLB")));
                    if (take) out.add(postView(post, user));
                }
                List<Object> pageOut = page(out, p);
                return result(0, "", pageOut.isEmpty() ? null : pageOut);
            }
            case "deletepost": {
                Map<String, Object> post = postById(str(p, "ztid"));
                if (post == null) return result(1, "内容不存在", "");
                if (!post.get("FBRID").equals(str(p, "userid"))) return result(1, "只能删除自己的内容", "");
                posts.remove(post);
                return result(0, "删除成功", "");
            }
            case "mymassage":
            case "myblackmassage": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", null);
                List<Object> out = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Map<String, Object> m = messages.get(i);
                    boolean replyToMe = "评论".equals(m.get("TYPE2")) || "回复".equals(m.get("TYPE2"));
                    if (m.get("USERID").equals(str(p, "userid")) && (method.equalsIgnoreCase("MyMassage") || replyToMe)) out.add(messageView(m));
                }
                List<Object> pageOut = page(out, p);
                return result(0, "", pageOut.isEmpty() ? null : pageOut);
            }
            case "updatemassage":
            case "deletemassage": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", "");
                for (Iterator<Map<String, Object>> it = messages.iterator(); it.hasNext(); ) {
                    Map<String, Object> m = it.next();
                    if (!m.get("USERID").equals(str(p, "userid"))) continue;
                    if (method.equalsIgnoreCase("DeleteMassage")) it.remove();
                    else m.put("READ", "1");
                }
                return result(0, "", "");
            }
            case "hotkeylist": {
                List<Map.Entry<String, Integer>> keys = new ArrayList<>(searched.entrySet());
                keys.sort((a, b) -> b.getValue() - a.getValue());
                List<Object> out = new ArrayList<>();
                for (Map.Entry<String, Integer> k : keys) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("KEY", k.getKey());
                    out.add(v);
                }
                return result(0, "", page(out, p));
            }
            case "selectkeyqz":
            case "selectkeypost": {
                String key = str(p, "key").trim();
                if (key.isEmpty()) return result(1, "请输入关键字", null);
                boolean qz = method.equalsIgnoreCase("SELECTKEYQZ");
                List<Object> out = new ArrayList<>();
                if (qz) {
                    for (Map<String, Object> c : circles.values()) {
                        if (!((String) c.get("CIRCLENAME")).contains(key)) continue;
                        Map<String, Object> v = circleView(c, str(p, "userid"));
                        v.put("POSTCOUNT", Integer.parseInt((String) v.get("POSTCOUNT")));
                        v.put("FOLLOWCOUNT", Integer.parseInt((String) v.get("FOLLOWCOUNT")));
                        out.add(v);
                    }
                } else {
                    if ("1".equals(str(p, "pageindex"))) searched.put(key, searched.getOrDefault(key, 0) + 1);
                    for (int i = posts.size() - 1; i >= 0; i--) {
                        Map<String, Object> post = posts.get(i);
                        if ("1".equals(post.get("TYPE")) && ((String) post.get("TITLE")).contains(key)) out.add(postView(post, str(p, "userid")));
                    }
                }
                List<Object> pageOut = page(out, p);
                return result(0, "", pageOut.isEmpty() ? null : pageOut);
            }
            case "selectuser": {
                Map<String, Object> u = userByPhone(str(p, "tel"));
                if (u == null) return result(103, "用户不存在", null);
                Map<String, Object> r = result(0, "", null);
                r.remove("data");
                r.put("userifo", u);
                return r;
            }
            case "getfriedlist": {
                if (!users.containsKey(str(p, "userid"))) return result(103, "用户不存在", null);
                List<Object> out = userList(setOf(friends, str(p, "userid")), new HashMap<String, String>());
                for (Object o : out) ((Map<String, Object>) o).put("F_ZY", users.get(((Map<?, ?>) o).get("F_ID")).get("F_ZY"));
                return result(0, "", out);
            }
            case "recordfried": {
                String me = str(p, "userid"), other = str(p, "gzuserid");
                if (!users.containsKey(me) || !users.containsKey(other)) return result(103, "用户不存在", "");
                if ("1".equals(str(p, "type"))) {
                    setOf(friends, me).remove(other);
                    setOf(friends, other).remove(me);
                } else {
                    setOf(friends, me).add(other);
                    setOf(friends, other).add(me);
                }
                return result(0, "", "");
            }
            default:
                return null;
        }
    }
}
