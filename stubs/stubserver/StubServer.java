// Stand-in for the app's server, which can't be had: a small HTTP server (JDK only, state in
// memory) answering the endpoints of Url with the {"status","info","data"} envelope, so the app
// and its tests have a working server on localhost. Billing is not rebuilt: orders answer unpaid.
// Run from the repo root: java -cp gson.jar stubs/stubserver/StubServer.java [port]
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final List<Map<String, String>> FEEDBACKS = new ArrayList<>();
    private static HttpServer server;

    /** The user as the app reads it (mode.User); transient fields stay on the server. */
    private static class User {
        String phone;
        String token = "";
        int isPay;
        String outOfDate = "";
        transient String password;
        transient String habit;
        transient Set<String> oldTokens = new HashSet<>();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("stub server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static synchronized HttpServer start(int port) {
        if (server != null) {
            return server;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
        server.start();
        return server;
    }

    /** For tests: stops the server, so the app finds it unreachable; start() runs it again. */
    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    /** For tests: marks a user paid until outOfDate (yyyy-MM-dd). */
    public static synchronized void setPaid(String phone, String outOfDate) {
        USERS.get(phone).isPay = 1;
        USERS.get(phone).outOfDate = outOfDate;
    }

    /** For tests: the code the captcha image of uid shows. */
    public static synchronized String captchaCode(String uid) {
        return CODES.get(uid);
    }

    private static synchronized void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("captcha/") && CODES.containsKey(path.substring(8).replace(".png", ""))) {
            send(ex, 200, "image/png", png(CODES.get(path.substring(8).replace(".png", ""))));
        } else if (path.matches("(index|cjcx|bmlc|bmcz)\\.html")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                    + "</title></head><body><h3>" + path + "</h3><p>本页由本地服务提供。</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
        } else {
            String json = route(path, form(ex));
            if (json == null) {
                send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
            }
        }
    }

    private static String route(String path, Map<String, String> f) throws IOException {
        User user = USERS.get(f.get("phone"));
        switch (path) {
            case "setting":
                Properties p = new Properties();
                try (InputStream s = new FileInputStream("stubs/stubserver/settings.properties")) {
                    p.load(s);
                }
                Map<String, Integer> settings = new LinkedHashMap<>();
                for (String key : new String[]{"times", "isLimit", "isOpenShare", "isOpenAd", "isCheck"}) {
                    settings.put(key, Integer.valueOf(p.getProperty(key).trim()));
                }
                return json(1, "获取成功", settings);
            case "user/captcha":
                String uid = UUID.randomUUID().toString().replace("-", "");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                }
                CODES.put(uid, code.toString());
                Map<String, String> data = new LinkedHashMap<>();
                data.put("uid", uid);
                data.put("path", "captcha/" + uid + ".png");
                return json(1, "获取成功", data);
            case "user/register":
            case "user/findPassword":
                // 验证码只能用一次，无论对错
                String expected = f.get("uid") == null ? null : CODES.remove(f.get("uid"));
                if (expected == null || !expected.equalsIgnoreCase(f.get("code"))) {
                    return json(0, "验证码错误，请点击图片换一张", "");
                }
                if (path.equals("user/findPassword")) {
                    if (user == null) {
                        return json(0, "该手机号未注册", "");
                    }
                    user.password = f.get("password");
                    return json(1, "密码修改成功", "");
                }
                if (user != null) {
                    return json(0, "该手机号已注册", "");
                }
                newUser(f);
                return json(1, "注册成功", "");
            case "user/login":
                if (user == null) {
                    return json(2, "该手机号未注册", "");
                }
                if (!user.password.equals(f.get("password"))) {
                    return json(0, "密码错误", "");
                }
                return json(1, "登录成功", newToken(user));
            case "user/wxLogin":
                return json(1, "登录成功", newToken(user != null ? user : newUser(f)));
            case "user/info":
                if (user != null && user.oldTokens.contains(f.get("token"))) {
                    return json(3, "账号已在另一台设备登录", "");
                }
                if (user == null || !user.token.equals(f.get("token"))) {
                    return json(0, "用户不存在或登录已失效", "");
                }
                if (user.isPay == 1 && user.outOfDate.compareTo(LocalDate.now().toString()) < 0) {
                    return json(-1, "会员已过期", "");
                }
                return json(1, "获取成功", user);
            case "user/logout":
                if (user == null || !user.token.equals(f.get("token"))) {
                    return json(0, "注销失败：用户不存在或登录已失效", "");
                }
                USERS.remove(user.phone);
                return json(1, "账号已注销", "");
            case "order/wx":
                return json(0, "支付服务不可用", "");
            case "feedback/help":
            case "feedback/error":
                if (f.get("feedback") == null || f.get("feedback").trim().isEmpty()) {
                    return json(0, "反馈内容不能为空", "");
                }
                f.put("kind", path);
                FEEDBACKS.add(f);
                return json(1, "反馈已收到，谢谢", "");
            default:
                return null;
        }
    }

    private static User newUser(Map<String, String> f) {
        User user = new User();
        user.phone = f.get("phone");
        user.password = f.get("password");
        user.habit = f.get("habit");
        USERS.put(user.phone, user);
        return user;
    }

    private static User newToken(User user) {
        if (!user.token.isEmpty()) {
            user.oldTokens.add(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    private static String json(int status, String info, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("info", info);
        map.put("data", data);
        return GSON.toJson(map);
    }

    /** Form fields of a form-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        Map<String, String> f = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return f;
    }

    private static byte[] png(String code) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 18, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
