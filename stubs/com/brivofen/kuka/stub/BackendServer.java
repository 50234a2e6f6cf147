package com.brivofen.kuka.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend server, which cannot be had: a JDK HttpServer on 127.0.0.1 that keeps
 * users, goods, redeem codes, activation codes, orders, feedback, uploaded files and game details in memory,
 * seeded from seed.json beside this class, and answers {status, msg, data} (200 = success) computed from
 * that state and the request. The calls are listed in README.md.
 */
public final class BackendServer {

    public static class User {
        public String id, token, nickName, avatar, mobile, member, nvMember, nvIcon, company, dept, position;
        public long expireTime;
        public int age, gender, durationCard, timePeriodCard, cycleCard, time, vipTIme;
        public List<Code> activationCodes = new ArrayList<>();
    }

    public static class Code {
        public String id, code, goodsName, createTime, activateTime, activateEndTime;
        public int status, timeLimit;
    }

    public static class Goods {
        public String id, goodsName, goodsDescribe, payAmount, originalPrice, label, goodsRemark, type;
    }

    public static class Redeem {
        public String code;
        public int minutes;
        public boolean used;
    }

    public static class Game {
        public String id, appName, score, scoreNum, sellPrice, originalPrice, discountPercent, salesHeat;
        public Integer payNum;
        public int isShow;
    }

    public static class Feedback {
        public String userId, content, fileId, createTime;
        public int type;
    }

    public static class Order {
        public String id, userId, goodsId, appId, productName, specs, orderAmount, payAmount, orderType, createTime, payTime, endTime;
        public int payType, status;
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Redeem> redeemCodes = new ArrayList<>();
        List<Game> games = new ArrayList<>();
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final Gson gson = new Gson();
    private static final List<String> GETS = Arrays.asList("app/user/info", "app/user/remainingDuration",
            "app/goods/list", "app/scanCode/auth", "app/game/detail", "app/activation/list");
    private static final List<String> POSTS = Arrays.asList("app/user/update", "app/user/cancel", "app/code/exchange",
            "app/file/upload", "app/feedback/submit", "app/order/create", "app/activation/activate");
    private static final String RUNNING = "kuka.stub.backend";
    private static HttpServer server;
    private static Seed state;
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    private static final List<Feedback> feedbacks = new ArrayList<>();
    private static final List<Order> orders = new ArrayList<>();

    /** Starts on 127.0.0.1:port unless running; every call restores the seed state. */
    public static synchronized void start(int port) {
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            state = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.clear();
        feedbacks.clear();
        orders.clear();
        // A copy of this class in another class loader (another Robolectric sandbox) may hold the port: take it over.
        Object running = System.getProperties().get(RUNNING);
        if (running != server) {
            if (running != null) ((HttpServer) running).stop(0);
            server = null;
        }
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendServer::handle);
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    public static synchronized void stop() {
        if (server != null && System.getProperties().remove(RUNNING, server)) server.stop(0);
        server = null;
    }

    public static synchronized User user(String token) {
        return state.users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    }

    public static synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public static synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, parts);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            synchronized (BackendServer.class) {
                answer.add("data", gson.toJsonTree(route(ex.getRequestMethod(), path, params, parts,
                        ex.getRequestHeaders().getFirst("token"), answer)));
            }
            answer.addProperty("status", 200);
            if (!answer.has("msg")) answer.addProperty("msg", "成功");
        } catch (Fail f) {
            answer = new JsonObject();
            answer.addProperty("status", f.status);
            answer.addProperty("msg", f.getMessage());
            answer.add("data", null);
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("status", 400);
            answer.addProperty("msg", "请求参数错误");
            answer.add("data", null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object route(String method, String path, Map<String, String> p, Map<String, byte[]> parts, String token, JsonObject answer) {
        if (!GETS.contains(path) && !POSTS.contains(path)) throw new Fail(404, "接口不存在");
        if (!method.equals(GETS.contains(path) ? "GET" : "POST")) throw new Fail(405, "请求方式错误");
        if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
        User u = user(token);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        switch (path) {
            case "app/user/info":
                return profile(u);
            case "app/user/remainingDuration":
                return times(u);
            case "app/user/update":
                return update(u, p);
            case "app/user/cancel":
                state.users.remove(u);
                answer.addProperty("msg", "注销成功");
                return null;
            case "app/goods/list": {
                String type = blank(p.get("type")) ? "" : p.get("type");
                if (!Arrays.asList("", "时长卡", "周期卡", "时段卡", "会员").contains(type)) throw new Fail(400, "商品类型错误");
                List<Goods> list = new ArrayList<>();
                for (Goods g : state.goods) if (type.isEmpty() || type.equals(g.type)) list.add(g);
                return list;
            }
            case "app/code/exchange": {
                if (blank(p.get("code"))) throw new Fail(400, "请输入兑换码");
                Redeem r = state.redeemCodes.stream().filter(c -> c.code.equals(p.get("code").trim())).findFirst().orElse(null);
                if (r == null) throw new Fail(400, "兑换码不存在");
                if (r.used) throw new Fail(400, "兑换码已被使用");
                r.used = true;
                u.durationCard += r.minutes;
                answer.addProperty("msg", "兑换成功");
                return times(u);
            }
            case "app/file/upload": {
                byte[] file = parts.get("file");
                if (file == null || file.length == 0) throw new Fail(400, "请选择图片");
                String id = "F" + (files.size() + 1);
                files.put(id, file);
                return id;
            }
            case "app/feedback/submit": {
                int type = number(p.get("type"), "请选择反馈的问题类型");
                if (type < 1 || type > 6) throw new Fail(400, "请选择反馈的问题类型");
                String fileId = blank(p.get("fileId")) ? "" : p.get("fileId");
                if (!fileId.isEmpty() && !files.containsKey(fileId)) throw new Fail(400, "图片不存在");
                Feedback f = new Feedback();
                f.userId = u.id;
                f.type = type;
                f.content = p.get("content") == null ? "" : p.get("content");
                f.fileId = fileId;
                f.createTime = now(0);
                feedbacks.add(f);
                answer.addProperty("msg", "提交成功");
                return null;
            }
            case "app/scanCode/auth": {
                if (!"kuka".equals(p.get("type"))) throw new Fail(400, "类型错误");
                JsonObject auth = new JsonObject();
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
                StringBuilder nonce = new StringBuilder();
                SecureRandom random = new SecureRandom();
                for (int i = 0; i < 16; i++) nonce.append(chars.charAt(random.nextInt(chars.length())));
                auth.addProperty("timestamp", timestamp);
                auth.addProperty("noncestr", nonce.toString());
                auth.addProperty("signature", signature(nonce.toString(), timestamp, token));
                return auth;
            }
            case "app/order/create":
                return order(u, p, answer);
            case "app/game/detail": {
                if (blank(p.get("id"))) throw new Fail(400, "游戏ID不能为空");
                return state.games.stream().filter(g -> g.id.equals(p.get("id"))).findFirst().orElseThrow(() -> new Fail(400, "游戏不存在"));
            }
            case "app/activation/list":
                return u.activationCodes;
            default: {
                if (blank(p.get("code"))) throw new Fail(400, "请输入激活码");
                Code c = u.activationCodes.stream().filter(a -> a.code.equals(p.get("code").trim())).findFirst().orElseThrow(() -> new Fail(400, "激活码不存在"));
                if (c.status == 1) throw new Fail(400, "激活码已使用");
                if (c.status != 0) throw new Fail(400, "激活码已过期");
                c.status = 1;
                c.activateTime = now(0);
                c.activateEndTime = now(c.timeLimit);
                answer.addProperty("msg", "激活成功");
                return c;
            }
        }
    }

    private static Object update(User u, Map<String, String> p) {
        if (!blank(p.get("id")) && !p.get("id").equals(u.id)) throw new Fail(400, "用户信息不匹配");
        if (p.get("nickName") == null && p.get("gender") == null && p.get("age") == null) throw new Fail(400, "请填写要修改的信息");
        if (p.get("nickName") != null && blank(p.get("nickName"))) throw new Fail(400, "昵称不能为空");
        int gender = p.get("gender") == null ? u.gender : number(p.get("gender"), "性别参数错误");
        if (gender < 0 || gender > 3) throw new Fail(400, "性别参数错误");
        int age = p.get("age") == null ? u.age : number(p.get("age"), "年龄参数错误");
        if (p.get("age") != null && (age < 1 || age > 120)) throw new Fail(400, "年龄参数错误");
        if (p.get("nickName") != null) u.nickName = p.get("nickName").trim();
        u.gender = gender;
        u.age = age;
        return profile(u);
    }

    private static Object order(User u, Map<String, String> p, JsonObject answer) {
        Order o = new Order();
        if (!blank(p.get("goodsId"))) {
            Goods g = state.goods.stream().filter(x -> x.id.equals(p.get("goodsId"))).findFirst().orElseThrow(() -> new Fail(400, "商品不存在"));
            o.goodsId = g.id;
            o.productName = g.goodsName;
            o.specs = g.goodsDescribe;
            o.orderAmount = g.originalPrice;
            o.payAmount = g.payAmount;
            o.orderType = g.type;
        } else if (!blank(p.get("appId"))) {
            Game g = state.games.stream().filter(x -> x.id.equals(p.get("appId"))).findFirst().orElseThrow(() -> new Fail(400, "商品不存在"));
            o.appId = g.id;
            o.productName = g.appName;
            o.specs = g.appName;
            o.orderAmount = g.originalPrice;
            o.payAmount = g.sellPrice;
            o.orderType = "游戏";
        } else {
            throw new Fail(400, "请选择商品");
        }
        if (!"1".equals(p.get("payType")) && !"2".equals(p.get("payType"))) throw new Fail(400, "请选择支付方式");
        o.payType = Integer.parseInt(p.get("payType"));
        o.id = "O" + (orders.size() + 1);
        o.userId = u.id;
        o.status = 0;
        o.createTime = now(0);
        orders.add(o);
        answer.addProperty("msg", "订单已创建，暂不支持在线支付");
        JsonObject json = gson.toJsonTree(o).getAsJsonObject();
        json.remove("userId");
        return json;
    }

    private static JsonObject profile(User u) {
        JsonObject json = gson.toJsonTree(u).getAsJsonObject();
        for (String key : new String[]{"token", "activationCodes", "durationCard", "timePeriodCard", "cycleCard", "time", "vipTIme"}) json.remove(key);
        return json;
    }

    private static JsonObject times(User u) {
        JsonObject json = new JsonObject();
        json.addProperty("remainingDuration", u.durationCard + u.timePeriodCard + u.cycleCard + u.time + u.vipTIme);
        json.addProperty("durationCard", u.durationCard);
        json.addProperty("timePeriodCard", u.timePeriodCard);
        json.addProperty("cycleCard", u.cycleCard);
        json.addProperty("time", u.time);
        json.addProperty("vipTIme", u.vipTIme);
        return json;
    }

    /** SHA-1 (hex) of "noncestr=..&timestamp=..&token=..". */
    public static String signature(String noncestr, String timestamp, String token) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(("noncestr=" + noncestr + "&timestamp=" + timestamp + "&token=" + token).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s, String msg) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, msg);
        }
    }

    private static String now(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> parts) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.contains("name=\"")) continue;
            String head = part.substring(0, end);
            String name = head.substring(head.indexOf("name=\"") + 6);
            name = name.substring(0, name.indexOf('"'));
            byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) parts.put(name, content);
            else params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }
}
