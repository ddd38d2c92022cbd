// Stand-in for the shop's back end: the state the server keeps in memory, seeded from seed.json.
package standin.shop;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.shop.ShopServer.obj;

/** Users, sessions, goods, carts, orders, posts and the rest, all in memory. */
class ShopState {
    static final Gson SEED_GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    final ShopServer server;
    final JsonObject seed;
    final JsonObject shop;
    /**
     * Every collection here lives only in memory and is rebuilt from seed.json on each start, so
     * nothing a test does survives a restart of the server, unlike a back end that keeps its data
     * in storage.
     */
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** mobile -> last code sent by "sms". */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, AfterSale> afterSales = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<GoodsComment> goodsComments = new ArrayList<>();
    /** Uploaded files by name (served under /img/). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Third-party sign-ins: openid -> user id (0 until bound to a mobile). */
    final Map<String, Integer> wxUsers = new HashMap<>();
    final List<String> wxOpenids = new ArrayList<>();
    private int nextId = 1000;

    static class Goods {
        int id, catId, buyCount, showType, stock;
        String name, intro, price;
        JsonObject spec, params;
        JsonArray size;
        final transient List<Product> products = new ArrayList<>();
    }

    static class Product {
        int id, stock;
        Goods goods;
        /** One option per spec dimension, in the goods' dimension order. */
        List<String> options;
    }

    static class User {
        int id, pid, sex, isPromoter, promoterStatus, points, pendingPoints;
        String mobile, password = "", nickname, avatar, birthday = "", invitecode, visitorId, promoterReason = "";
        double balance, income;
        /** When the user signed up (ms). */
        long ctime;
        JsonObject promoter;
        final List<JsonObject> addresses = new ArrayList<>(), sizes = new ArrayList<>(), cards = new ArrayList<>(),
                balanceLog = new ArrayList<>(), pointsLog = new ArrayList<>(), messages = new ArrayList<>(),
                coupons = new ArrayList<>(), fenshen = new ArrayList<>();
        final List<CartItem> cart = new ArrayList<>();
        final Map<Integer, List<CartItem>> bags = new HashMap<>();
        final Set<Integer> favGoods = new HashSet<>(), favPosts = new HashSet<>(), upPosts = new HashSet<>();
        final Set<String> upComments = new HashSet<>();
        final List<JsonObject> searches = new ArrayList<>();
    }

    static class CartItem {
        int id, nums;
        Product product;
        /** A "buy now" item: kept out of the cart list. */
        boolean now;
    }

    static class Order {
        String id, paymentCode = "", paymentName = "", shipName, shipMobile, shipArea, shipAddress;
        int userId, status = 1, source = 1, areaId;
        long ctime, payTime, shipTime;
        double goodsAmount, couponPmt, freight, amount;
        int points;
        boolean deleted, commented;
        final List<JsonObject> items = new ArrayList<>();
        final List<JsonObject> delivery = new ArrayList<>();
    }

    static class Payment {
        String id, code;
        List<String> orderIds;
        double amount;
        boolean paid;
    }

    static class AfterSale {
        String id, orderId, reason, refund, reshipId, refusal;
        int userId, type, shipType, status = 1;
        long ctime, checkTime;
        JsonArray images, items;
        JsonObject reship, intervention;
    }

    static class Post {
        int id, upCnt, collectCnt;
        String title, content, shopName;
        List<Integer> goods = new ArrayList<>();
    }

    static class Comment {
        String id, content, pid, mid;
        int postId, userId, upCnt;
        long ctime;
    }

    static class GoodsComment {
        int goodsId, userId;
        double score;
        String content;
        List<String> images;
        long ctime;
    }

    ShopState(ShopServer server) {
        this.server = server;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        this.shop = seed.getAsJsonObject("shop");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            addGoods(e);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            Post p = SEED_GSON.fromJson(e, Post.class);
            posts.put(p.id, p);
        }
    }

    /** Lists the goods (as seed.json gives it) with its products. */
    void addGoods(JsonElement e) {
        Goods g = SEED_GSON.fromJson(e, Goods.class);
        goods.put(g.id, g);
        // One product per combination of the spec options.
        List<List<String>> combos = List.of(List.of());
        for (String dim : g.spec.keySet()) {
            List<List<String>> next = new ArrayList<>();
            for (List<String> c : combos) {
                for (JsonElement opt : g.spec.getAsJsonArray(dim)) {
                    List<String> n = new ArrayList<>(c);
                    n.add(opt.getAsString());
                    next.add(n);
                }
            }
            combos = next;
        }
        for (List<String> c : combos) {
            Product p = new Product();
            p.id = g.id * 100 + g.products.size() + 1;
            p.goods = g;
            p.options = c;
            p.stock = g.stock;
            g.products.add(p);
            products.put(p.id, p);
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    int newInt() {
        return Integer.parseInt(newId());
    }

    String img(String name) {
        return server.url() + "/img/" + name + ".png";
    }

    String video(String name) {
        return server.url() + "/video/" + name + ".mp4";
    }

    /** The shop settings (SettingEntity), with image names turned into URLs. */
    JsonObject settings() {
        JsonObject s = seed.getAsJsonObject("settings").deepCopy();
        for (String k : new String[]{"shop_logo", "shop_default_image", "share_image", "app_opening_image"}) {
            s.addProperty(k, img(s.get(k).getAsString()));
        }
        s.addProperty("app_opening_video", video(s.get("app_opening_video").getAsString()));
        for (String list : new String[]{"banner_list", "points_banner_list"}) {
            for (JsonElement b : s.getAsJsonArray(list)) {
                JsonObject o = b.getAsJsonObject();
                String url = img(o.get("banner_img").getAsString());
                o.addProperty("banner_img", url);
                o.addProperty("banner_img_src", url);
                if (o.get("banner_value").getAsString().startsWith("/")) {
                    o.addProperty("banner_value", server.url() + o.get("banner_value").getAsString());
                }
            }
        }
        return s;
    }

    User newUser(String mobile, int pid) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.ctime = now();
        u.nickname = mobile == null ? "用户" + u.id : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.avatar = img("avatar");
        u.invitecode = shop.get("invite_prefix").getAsString() + (100000 + u.id);
        u.visitorId = "v" + u.id;
        u.pid = pid;
        u.balance = shop.get("new_user_balance").getAsDouble();
        u.points = shop.get("new_user_points").getAsInt();
        users.put(u.id, u);
        balanceLog(u, 4, u.balance, "新用户余额");
        pointsLog(u, 3, u.points, "注册奖励");
        message(u, "欢迎来到" + seed.getAsJsonObject("settings").get("shop_name").getAsString(), obj());
        return u;
    }

    String login(User u) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User byInvite(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.invitecode)) return u;
        return null;
    }

    void balanceLog(User u, int type, double money, String memo) {
        String[] names = {"", "佣金", "消费", "提现", "其他"};
        u.balanceLog.add(0, obj("unified_type", type, "type", names[type], "money", (money >= 0 ? "+" : "") + money(money),
                "prize", money(money), "ctime", time(now()), "cash_status", type == 3 ? "已到账" : "", "memo", memo));
    }

    void pointsLog(User u, int type, int points, String memo) {
        u.pointsLog.add(0, obj("unified_type", type, "type", memo, "money", String.valueOf(points),
                "prize", (points >= 0 ? "+" : "") + points, "ctime", time(now()), "cash_status", "", "memo", memo));
    }

    void message(User u, String content, JsonObject params) {
        u.messages.add(0, obj("id", newInt(), "content", content, "ctime", time(now()), "params", params, "read", false));
    }

    Goods goods(int id) {
        Goods g = goods.get(id);
        if (g == null) throw new ShopApi.Fail("商品不存在: " + id);
        return g;
    }

    Product product(int id) {
        Product p = products.get(id);
        if (p == null) throw new ShopApi.Fail("货品不存在: " + id);
        return p;
    }

    Product defaultProduct(Goods g) {
        for (Product p : g.products) if (p.stock > 0) return p;
        return g.products.get(0);
    }

    String spesDesc(Product p) {
        StringBuilder b = new StringBuilder();
        int i = 0;
        for (String dim : p.goods.spec.keySet()) {
            if (b.length() > 0) b.append(",");
            b.append(dim).append(":").append(p.options.get(i++));
        }
        return b.toString();
    }

    /** The product of g whose options equal base's except dimension d, which takes option opt. */
    Product variant(Product base, int d, String opt) {
        for (Product p : base.goods.products) {
            boolean ok = true;
            for (int i = 0; i < p.options.size(); i++) {
                if (!p.options.get(i).equals(i == d ? opt : base.options.get(i))) ok = false;
            }
            if (ok) return p;
        }
        return null;
    }

    /** Price of one piece of p as the user pays it: the goods price less the best coupon for it. */
    double price(Product p) {
        return Double.parseDouble(p.goods.price);
    }

    String goodsImage(Goods g) {
        return img("goods" + g.id);
    }

    /**
     * The shop's own side, run before each request: unpaid orders past the cancel time are
     * cancelled; after the delay in seed "ship_after_seconds", paid orders are shipped, after-sales
     * are reviewed (refund-only refunded, returns asked back), returned goods are refunded and
     * promoter applications are approved.
     */
    void tick() {
        // In this stub the merchant's side is simulated: shipping, after-sale review, refunds and
        // promoter approval each happen on their own once the delay has passed, with no person
        // deciding.
        long delay = shop.get("ship_after_seconds").getAsLong() * 1000;
        long cancel = seed.getAsJsonObject("settings").get("order_cancel_time").getAsLong() * 60000;
        JsonObject ex = seed.getAsJsonArray("express").get(0).getAsJsonObject();
        for (Order o : orders.values()) {
            if (o.status == 1 && now() - o.ctime >= cancel) {
                o.status = 7;
                for (JsonObject i : o.items) product(i.get("product_id").getAsInt()).stock += i.get("nums").getAsInt();
            } else if (o.status == 2 && now() - o.payTime >= delay) {
                o.status = 3;
                o.shipTime = now();
                o.delivery.add(obj("logi_name", ex.get("logi_name"), "logi_code", ex.get("logi_code"),
                        "logi_no", ex.get("logi_code").getAsString() + o.id, "ctime", String.valueOf(o.shipTime / 1000)));
                message(users.get(o.userId), "您的订单" + o.id + "已发货", obj("order_id", o.id));
            }
        }
        for (AfterSale a : afterSales.values()) {
            if (a.status == 1 && now() - a.ctime >= delay && a.type != 1) {
                a.status = 8;
                a.checkTime = now();
                a.reshipId = "R" + a.id.substring(1);
                JsonObject s = seed.getAsJsonObject("settings");
                a.reship = obj("reship_id", a.reshipId, "reship_link_username", s.get("shop_name"), "reship_link_mobile", s.get("shop_mobile"),
                        "reship_area", "广东省 深圳市 南山区", "reship_address", "科技园退货仓", "logi_no", "", "logi_code_name", "", "memo", "");
                afterStatus(a, "待寄回商品");
            } else if ((a.status == 1 && a.type == 1 || a.status == 9) && now() - Math.max(a.ctime, a.checkTime) >= delay) {
                Order o = orders.get(a.orderId);
                User u = users.get(a.userId);
                double refund = Double.parseDouble(a.refund);
                if (o.source == 4) {
                    u.points += o.points;
                    pointsLog(u, 4, o.points, "售后退回积分");
                } else {
                    u.balance = round(u.balance + refund);
                    balanceLog(u, 4, refund, "售后退款");
                }
                a.status = 5;
                a.checkTime = now();
                afterStatus(a, "退款成功");
                message(u, "售后单" + a.id + "退款成功", obj("order_id", o.id));
            }
        }
        for (User u : users.values()) {
            if (u.promoter != null && u.promoterStatus == 1 && now() - u.promoter.get("time").getAsLong() >= delay) {
                u.promoterStatus = 2;
                u.isPromoter = 1;
                message(u, "您的推广员申请已通过", obj());
            }
        }
    }

    void afterStatus(AfterSale a, String text) {
        for (JsonObject i : orders.get(a.orderId).items) {
            if (a.id.equals(i.get("aftersales_id").getAsString())) i.addProperty("after_sales_status", text);
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
