// Stand-in for the app's backend (/api/MaiWang/<Method>): a small working server on this machine that
// keeps everything in memory for as long as it runs. Replies use the app's JSON shapes; statu 0 is
// success, 103 an unknown user. Start: MaiWangServer [port] (default 8866). The system property
// maiwang.topcon sets what TopCon answers (the splash advert; empty: none).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class MaiWangServer {
    static final String[] PROFILE = {"F_ID", "F_ACCOUNT", "F_REALNAME", "F_NICKNAME", "F_HEADICON", "F_GENDER",
            "F_BIRTHDAY", "F_PHONE", "F_EMAIL", "F_WECHAT", "F_GRBQ", "F_XQAH", "F_ZY", "F_ZW", "F_GX", "F_XJD",
            "F_GSDZ", "F_GSMC", "F_XX", "F_XZ", "F_MPYS", "F_ZD02", "F_ZD05", "F_ZD06", "F_YQM"};

    private final HttpServer http;
    private final Random random = new Random();
    /** Users by id; each a profile map plus its password hash. */
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Codes sent by GetAuthCode, by type and phone. */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    private int nextId = 1;
    public String topCon = System.getProperty("maiwang.topcon", "");

    public MaiWangServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/MaiWang/", this::handle);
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
        byte[] body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        if (reply != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Query and form parameters together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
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

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) {
            if (phone.equals(u.get("F_PHONE"))) return u;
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

    /** Answers one API method; null for a method it does not know. */
    public synchronized Object call(String method, Map<String, String> p) {
        switch (method) {
            case "TopCon":
                return result(0, "", topCon);
            case "GetAuthCode": {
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
            case "RegiterYH": {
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
                u.put("F_YQM", String.format("%06d", Integer.parseInt(id) * 7919 % 1000000));
                users.put(id, u);
                passwords.put(id, str(p, "psd"));
                return result(0, "注册成功", id);
            }
            case "CheckLogin": {
                Map<String, Object> u = userByPhone(str(p, "pnumber"));
                if (u == null) return result(103, "用户不存在", "");
                if (!passwords.get(u.get("F_ID")).equals(str(p, "psd"))) return result(1, "密码错误", "");
                return result(0, "登录成功", u.get("F_ID"));
            }
            case "Retrievepassword": {
                String phone = str(p, "pnumber");
                Map<String, Object> u = userByPhone(phone);
                if (u == null) return result(103, "用户不存在", "");
                if (!takeCode("2", phone, str(p, "vcode"))) return result(1, "验证码错误", "");
                if (str(p, "newpsd").isEmpty()) return result(1, "密码不能为空", "");
                passwords.put((String) u.get("F_ID"), str(p, "newpsd"));
                return result(0, "修改成功", "");
            }
            case "GetUserInfo": {
                Map<String, Object> u = users.get(str(p, "userId"));
                if (u == null) return result(103, "用户不存在", 0);
                Map<String, Object> r = result(0, "", 0);
                r.put("userifo", u);
                return r;
            }
            default:
                return null;
        }
    }
}
