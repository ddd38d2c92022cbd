// Stand-in for the shop's back end: the dispatcher from method name to handler, with the goods,
// cart, order and payment methods; ShopUserApi adds the user, post and misc methods.
package standin.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.shop.ShopServer.obj;
import static standin.shop.ShopState.money;
import static standin.shop.ShopState.now;
import static standin.shop.ShopState.round;
import static standin.shop.ShopState.time;

/** Maps each method name to its handler and wraps results in {code, status, msg, data}. */
class ShopApi {
    final ShopState st;
    final Map<String, Function<Req, Object>> handlers = new HashMap<>();

    /** One request: its form parameters and uploaded files. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        ShopState st;
        /** Top-level fields added next to data (total, count, user_wx_id ...). */
        final JsonObject extra = new JsonObject();
        String msg = "";

        /** Sets the reply message; returns no data. */
        Object ok(String m) {
            msg = m;
            return null;
        }

        String get(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail("缺少参数" + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return get(k).isEmpty() ? def : (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数" + k + "不是数字");
            }
        }

        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            for (String s : get(k).split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
            return l;
        }

        ShopState.User user() {
            ShopState.User u = st.tokens.get(get("token"));
            if (u == null) throw new Fail(ShopServer.LOGGED_OUT, "请先登录");
            return u;
        }

        ShopState.User userOrNull() {
            return st.tokens.get(get("token"));
        }
    }

    /** A failed request: its code and message go back to the app. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(ShopServer.ERROR, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    ShopApi(ShopState st) {
        this.st = st;
        goods();
        cart();
        order();
        new ShopUserApi(this);
    }

    void on(String method, Function<Req, Object> h) {
        handlers.put(method, h);
    }

    JsonObject call(Req r) {
        r.st = st;
        String method = r.get("method");
        Function<Req, Object> h = handlers.get(method);
        if (h == null) return fail(ShopServer.ERROR, method.isEmpty() ? "缺少参数method" : "不支持的方法: " + method);
        synchronized (st) {
            try {
                st.tick();
                Object data = h.apply(r);
                JsonObject o = obj("code", ShopServer.OK, "status", true, "msg", r.msg.isEmpty() ? "成功" : r.msg);
                if (data != null) o.add("data", ShopServer.tree(data));
                for (String k : r.extra.keySet()) o.add(k, r.extra.get(k));
                return o;
            } catch (Fail f) {
                return fail(f.code, f.getMessage());
            }
        }
    }

    static JsonObject fail(int code, String msg) {
        return obj("code", code, "status", false, "msg", msg);
    }

    /** The page of list asked for by "page" and "limit"; sets r.extra total/count. */
    static <T> List<T> page(Req r, List<T> list) {
        int limit = Math.max(1, r.num("limit", 10));
        int page = Math.max(1, r.num("page", 1));
        r.extra.addProperty("total", (list.size() + limit - 1) / limit);
        r.extra.addProperty("count", list.size());
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static int totalPage(Req r, int size) {
        int limit = Math.max(1, r.num("limit", 10));
        return (size + limit - 1) / limit;
    }

    static JsonArray arr(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object o : l) a.add(ShopServer.tree(o));
        return a;
    }

    // ---- goods ----

    /** GoodsListEntity. */
    JsonObject goodsItem(ShopState.Goods g, ShopState.User u) {
        ShopState.Product p = st.defaultProduct(g);
        return obj("id", String.valueOf(g.id), "goods_id", String.valueOf(g.id), "name", g.name, "image_url", st.goodsImage(g),
                "price", Double.parseDouble(g.price), "promotion_price", promoPrice(g, u), "buy_count", String.valueOf(g.buyCount),
                "nums", 0, "product", product(p, u));
    }

    /** The price after the best coupon the user could claim for g (null when none applies). */
    String promoPrice(ShopState.Goods g, ShopState.User u) {
        if (g.showType == 2) return null;
        double price = Double.parseDouble(g.price), best = 0;
        for (JsonObject pr : promotions(g, u)) {
            double face = pr.get("face_value").getAsDouble();
            if (pr.get("condition").getAsDouble() <= price && face > best) best = face;
        }
        return best > 0 ? money(Math.max(0, price - best)) : null;
    }

    /** PromotionEntity list for goods g: promotions for all goods or for g, is_ling set when claimed. */
    List<JsonObject> promotions(ShopState.Goods g, ShopState.User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("promotions")) {
            JsonObject pr = e.getAsJsonObject();
            int gid = pr.get("goods_id").getAsInt();
            if (g != null && gid != 0 && gid != g.id) continue;
            JsonObject o = promotion(pr);
            o.addProperty("is_ling", u != null && claimed(u, pr.get("promotion_id").getAsInt()) != null ? 1 : 0);
            l.add(o);
        }
        return l;
    }

    JsonObject promotion(JsonObject pr) {
        long start = now() / 1000, end = start + pr.get("days").getAsLong() * 86400;
        JsonObject o = pr.deepCopy();
        double cond = pr.get("condition").getAsDouble();
        o.addProperty("discount", cond > 0 ? "满" + pr.get("condition").getAsString() + "可用" : "无门槛");
        o.addProperty("validity_start", start);
        o.addProperty("validity_end", end);
        o.addProperty("validity", time(start * 1000).substring(0, 10) + "至" + time(end * 1000).substring(0, 10));
        return o;
    }

    JsonObject claimed(ShopState.User u, int promotionId) {
        for (JsonObject c : u.coupons) if (c.get("promotion_id").getAsInt() == promotionId) return c;
        return null;
    }

    /** ProductBean, with the spec choices around p. */
    JsonObject product(ShopState.Product p, ShopState.User u) {
        ShopState.Goods g = p.goods;
        JsonArray specs = new JsonArray();
        int d = 0;
        for (String dim : g.spec.keySet()) {
            JsonArray fen = new JsonArray();
            for (JsonElement opt : g.spec.getAsJsonArray(dim)) {
                ShopState.Product v = st.variant(p, d, opt.getAsString());
                fen.add(obj("name", opt.getAsString(), "product_id", v == null ? 0 : v.id, "stock", v == null ? 0 : v.stock,
                        "is_default", opt.getAsString().equals(p.options.get(d))));
            }
            specs.add(obj("items", dim, "fenlei", fen));
            d++;
        }
        int total = 0;
        for (ShopState.Product q : g.products) total += q.stock;
        return obj("id", p.id, "goods_id", g.id, "name", g.name, "image_path", st.goodsImage(g), "spes_desc", st.spesDesc(p),
                "price", g.price, "promotion_price", promoPrice(g, u), "stock", p.stock, "total_stock", total,
                "default_spes_desc", specs, "promotion_list", arr(promotions(g, u)));
    }

    /** GoodsDetailEntity. */
    JsonObject goodsDetail(ShopState.Goods g, ShopState.User u) {
        JsonArray album = new JsonArray(), videos = new JsonArray();
        album.add(st.goodsImage(g));
        album.add(st.img("goods" + g.id + "_2"));
        for (ShopState.Post p : st.posts.values()) {
            if (p.goods.contains(g.id)) {
                videos.add(obj("posts_id", p.id, "video", st.video("post" + p.id), "cover", st.img("post" + p.id)));
            }
        }
        int comments = 0;
        for (ShopState.GoodsComment c : st.goodsComments) if (c.goodsId == g.id) comments++;
        JsonObject size = null;
        if (g.size != null) {
            JsonArray thead = new JsonArray(), tbody = new JsonArray();
            for (JsonElement h : g.size.get(0).getAsJsonArray()) thead.add(obj("name", h));
            for (int i = 1; i < g.size.size(); i++) tbody.add(g.size.get(i));
            size = obj("thead", thead, "tbody", tbody);
        }
        JsonObject o = obj("id", g.id, "name", g.name, "intro", g.intro, "price", g.price, "promotion_price", promoPrice(g, u),
                "image_url", st.goodsImage(g), "buy_count", String.valueOf(g.buyCount), "comments_count", comments,
                "isfav", String.valueOf(u != null && u.favGoods.contains(g.id)), "show_type", g.showType, "show_insurance", g.showType == 1 ? 1 : 0,
                "video_id", videos.size() > 0 ? videos.get(0).getAsJsonObject().get("posts_id").getAsString() : "",
                "video_url", videos.size() > 0 ? videos.get(0).getAsJsonObject().get("video").getAsString() : "",
                "video_cover", videos.size() > 0 ? videos.get(0).getAsJsonObject().get("cover").getAsString() : "",
                "album", album, "copyright_images", arr(List.of(obj("image_path", st.img("copyright" + g.id)))),
                "goods_ensure", arr(List.of(obj("name", "正品保障"), obj("name", "七天无理由退货"))), "video_list", videos,
                "promotion", arr(promotions(g, u)), "product", product(st.defaultProduct(g), u));
        if (size != null) o.add("size", size);
        return o;
    }

    private void goods() {
        on("categories.getallcat", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject(), o = obj("id", c.get("id"), "name", c.get("name"));
                JsonArray child = new JsonArray();
                for (JsonElement ch : c.getAsJsonArray("child")) {
                    JsonObject x = ch.getAsJsonObject();
                    child.add(obj("id", x.get("id"), "name", x.get("name"), "image_url", st.img(x.get("image").getAsString())));
                }
                o.add("child", child);
                a.add(o);
            }
            return a;
        });
        on("goods.goodsList", r -> {
            int type = r.num("show_type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (ShopState.Goods g : st.goods.values()) if (g.showType == type) l.add(goodsItem(g, r.userOrNull()));
            return page(r, l);
        });
        on("goods.recommendList", r -> {
            List<ShopState.Goods> gs = new ArrayList<>(st.goods.values());
            gs.removeIf(g -> g.showType != 1);
            gs.sort(Comparator.comparingInt((ShopState.Goods g) -> -g.buyCount));
            List<JsonObject> l = new ArrayList<>();
            for (ShopState.Goods g : gs) l.add(goodsItem(g, r.userOrNull()));
            return page(r, l);
        });
        on("goods.getlist", r -> {
            JsonObject where = r.get("where").isEmpty() ? new JsonObject() : JsonParser.parseString(r.get("where")).getAsJsonObject();
            String key = str(where, "search_name"), cat = str(where, "cat_id");
            String lo = str(where, "price_f"), hi = str(where, "price_t");
            List<ShopState.Goods> gs = new ArrayList<>();
            for (ShopState.Goods g : st.goods.values()) {
                double price = Double.parseDouble(g.price);
                if (g.showType != 1 || !key.isEmpty() && !g.name.contains(key)) continue;
                if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(String.valueOf(g.catId)) && !cat.equals(String.valueOf(g.catId / 10))) continue;
                if (!lo.isEmpty() && price < Double.parseDouble(lo) || !hi.isEmpty() && price > Double.parseDouble(hi)) continue;
                gs.add(g);
            }
            Comparator<ShopState.Goods> c = Comparator.comparingInt(g -> g.id);
            for (String part : r.get("order").split(",")) {
                String[] f = part.trim().split("\\s+");
                Comparator<ShopState.Goods> k = f[0].equals("price") ? Comparator.comparingDouble(g -> Double.parseDouble(g.price))
                        : f[0].equals("buy_count") ? Comparator.comparingInt(g -> g.buyCount) : null;
                if (k != null) c = (f.length > 1 && f[1].equalsIgnoreCase("desc") ? k.reversed() : k);
            }
            gs.sort(c);
            ShopState.User u = r.userOrNull();
            if (u != null && !key.isEmpty()) {
                u.searches.removeIf(s -> s.get("keywords").getAsString().equals(key));
                u.searches.add(0, obj("id", st.newInt(), "keywords", key));
            }
            List<JsonObject> l = new ArrayList<>();
            for (ShopState.Goods g : gs) l.add(goodsItem(g, u));
            JsonArray cats = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("categories")) {
                for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("child")) {
                    JsonObject x = ch.getAsJsonObject();
                    cats.add(obj("goods_cat_id", x.get("id"), "name", x.get("name"), "image_url", st.img(x.get("image").getAsString())));
                }
            }
            return obj("list", arr(page(r, l)), "goods_cat", cats, "total_page", totalPage(r, l.size()));
        });
        on("goods.getdetial", r -> goodsDetail(st.goods(r.num("id", 0)), r.userOrNull()));
        on("goods.getproductinfo", r -> product(st.product(r.num("id", 0)), r.userOrNull()));
        on("goods.getgoodsparams", r -> {
            ShopState.Goods g = st.goods(r.num("id", 0));
            JsonArray a = new JsonArray();
            for (String k : g.params.keySet()) a.add(obj("name", k, "value", g.params.get(k)));
            return a;
        });
        on("goods.getgoodscomment", r -> {
            int gid = r.num("goods_id", 0);
            st.goods(gid);
            List<JsonObject> l = new ArrayList<>();
            for (int i = st.goodsComments.size() - 1; i >= 0; i--) {
                ShopState.GoodsComment c = st.goodsComments.get(i);
                if (c.goodsId != gid) continue;
                ShopState.User cu = st.users.get(c.userId);
                l.add(obj("username", cu.nickname, "avatar", cu.avatar, "ctime", time(c.ctime), "content", c.content,
                        "goods_score", c.score, "images_url", c.images));
            }
            return obj("list", arr(page(r, l)), "count", l.size());
        });
        on("coupon.getCoupon", r -> {
            ShopState.User u = r.user();
            int id = r.num("promotion_id", 0);
            for (JsonElement e : st.seed.getAsJsonArray("promotions")) {
                JsonObject pr = e.getAsJsonObject();
                if (pr.get("promotion_id").getAsInt() != id) continue;
                if (claimed(u, id) != null) throw new Fail("已经领取过该优惠券");
                JsonObject c = promotion(pr);
                c.addProperty("status", 1);
                u.coupons.add(c);
                return r.ok("领取成功");
            }
            throw new Fail("优惠券不存在: " + id);
        });
        on("coupon.couponList", r -> {
            ShopState.User u = r.user();
            int status = r.num("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : u.coupons) {
                int s = c.get("status").getAsInt() == 1 && c.get("validity_end").getAsLong() < now() / 1000 ? 3 : c.get("status").getAsInt();
                if (s != status) continue;
                JsonObject o = c.deepCopy();
                o.addProperty("status", s);
                o.addProperty("goods_id", c.get("goods_id").getAsString());
                l.add(o);
            }
            return obj("list", arr(page(r, l)), "total_page", totalPage(r, l.size()));
        });
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    // ---- cart and bag ----

    ShopState.CartItem cartItem(ShopState.User u, int id) {
        for (ShopState.CartItem c : u.cart) if (c.id == id) return c;
        for (List<ShopState.CartItem> b : u.bags.values()) for (ShopState.CartItem c : b) if (c.id == id) return c;
        throw new Fail("购物车中没有该商品: " + id);
    }

    /** CertEntity for items, totals over the selected ones. */
    JsonObject cert(ShopState.User u, List<ShopState.CartItem> items, List<String> selected) {
        JsonArray list = new JsonArray();
        double goodsAmount = 0;
        int nums = 0;
        boolean points = false;
        List<ShopState.CartItem> sel = new ArrayList<>();
        for (ShopState.CartItem c : items) {
            boolean on = selected == null || selected.contains(String.valueOf(c.id));
            list.add(obj("id", c.id, "product_id", c.product.id, "nums", c.nums, "stock", c.product.stock,
                    "recommend_flow_id", c.product.goods.showType == 1 ? st.seed.getAsJsonObject("settings").get("freight_insurance_id") : null,
                    "is_select", on, "products", product(c.product, u)));
            nums += c.nums;
            if (on) {
                sel.add(c);
                goodsAmount += st.price(c.product) * c.nums;
                points |= c.product.goods.showType == 2;
            }
        }
        double coupon = points ? 0 : bestCoupon(u, sel, goodsAmount) == null ? 0 : bestCoupon(u, sel, goodsAmount).get("face_value").getAsDouble();
        double freight = sel.isEmpty() || points ? 0 : st.shop.get("freight").getAsDouble();
        double amount = round(Math.max(0, goodsAmount - coupon) + freight);
        return obj("list", list, "amount", amount, "goods_amount", points ? String.valueOf((int) goodsAmount) : money(goodsAmount),
                "coupon_pmt", coupon, "cost_freight", freight, "point_amount", points ? String.valueOf((int) goodsAmount) : "0", "cart_nums", nums);
    }

    /** The claimed, unused, valid coupon with the largest value that applies to items. */
    JsonObject bestCoupon(ShopState.User u, List<ShopState.CartItem> items, double goodsAmount) {
        JsonObject best = null;
        for (JsonObject c : u.coupons) {
            if (c.get("status").getAsInt() != 1 || c.get("validity_end").getAsLong() < now() / 1000) continue;
            if (c.get("condition").getAsDouble() > goodsAmount) continue;
            int gid = c.get("goods_id").getAsInt();
            boolean fits = gid == 0;
            for (ShopState.CartItem i : items) fits |= i.product.goods.id == gid;
            if (fits && (best == null || c.get("face_value").getAsDouble() > best.get("face_value").getAsDouble())) best = c;
        }
        return best;
    }

    List<ShopState.CartItem> cartList(ShopState.User u, List<String> ids, boolean all) {
        List<ShopState.CartItem> l = new ArrayList<>();
        for (ShopState.CartItem c : u.cart) {
            if (ids.isEmpty() || all ? !c.now : ids.contains(String.valueOf(c.id))) l.add(c);
        }
        return l;
    }

    List<ShopState.CartItem> bag(ShopState.User u, int postId) {
        if (!st.posts.containsKey(postId)) throw new Fail("帖子不存在: " + postId);
        return u.bags.computeIfAbsent(postId, k -> new ArrayList<>());
    }

    private void cart() {
        on("cart.getlist", r -> {
            ShopState.User u = r.user();
            List<String> ids = r.list("ids");
            List<ShopState.CartItem> l = cartList(u, ids, r.get("display").equals("all"));
            return cert(u, l, ids);
        });
        on("cart.add", r -> {
            ShopState.User u = r.user();
            ShopState.Product p = st.product(r.num("product_id", 0));
            int nums = r.num("nums", 1);
            if (nums < 1) throw new Fail("数量必须大于0");
            boolean now = r.get("is_now").equals("1");
            ShopState.CartItem c = null;
            if (now) {
                u.cart.removeIf(x -> x.now);
            } else {
                for (ShopState.CartItem x : u.cart) if (!x.now && x.product == p) c = x;
            }
            int total = nums + (c == null ? 0 : c.nums);
            if (total > p.stock) throw new Fail("库存不足，仅剩" + p.stock + "件");
            if (c == null) {
                c = new ShopState.CartItem();
                c.id = st.newInt();
                c.product = p;
                c.now = now;
                u.cart.add(c);
            }
            c.nums = total;
            r.msg = now ? "成功" : "加入购物车成功";
            return c.id;
        });
        on("cart.del", r -> {
            ShopState.User u = r.user();
            List<String> ids = r.list("ids");
            if (!u.cart.removeIf(c -> ids.contains(String.valueOf(c.id)))) throw new Fail("购物车中没有这些商品");
            return r.ok("删除成功");
        });
        on("cart.setnums", r -> {
            ShopState.CartItem c = cartItem(r.user(), r.num("id", 0));
            int nums = r.num("nums", 1);
            if (nums < 1 || nums > c.product.stock) throw new Fail(nums < 1 ? "数量必须大于0" : "库存不足，仅剩" + c.product.stock + "件");
            c.nums = nums;
            return null;
        });
        on("cart.edit", r -> {
            ShopState.User u = r.user();
            ShopState.CartItem c = cartItem(u, r.num("id", 0));
            ShopState.Product p = st.product(r.num("product_id", c.product.id));
            int nums = r.num("nums", c.nums);
            if (nums > p.stock) throw new Fail("库存不足，仅剩" + p.stock + "件");
            c.product = p;
            c.nums = Math.max(1, nums);
            return product(p, u);
        });
        on("bag.getList", r -> {
            ShopState.User u = r.user();
            return cert(u, bag(u, r.num("posts_id", 0)), null);
        });
        on("bag.add", r -> {
            ShopState.User u = r.user();
            List<ShopState.CartItem> bag = bag(u, r.num("posts_id", 0));
            ShopState.Product p = st.product(r.num("product_id", 0));
            int nums = r.num("nums", 1);
            if (nums > p.stock) throw new Fail("库存不足，仅剩" + p.stock + "件");
            ShopState.CartItem c = null;
            for (ShopState.CartItem x : bag) if (x.product == p) c = x;
            if (nums <= 0) {
                bag.remove(c);
                return product(p, u);
            }
            if (c == null) {
                c = new ShopState.CartItem();
                c.id = st.newInt();
                c.product = p;
                bag.add(c);
            }
            c.nums = nums;
            return product(p, u);
        });
        on("bag.edit", r -> {
            ShopState.User u = r.user();
            List<ShopState.CartItem> bag = bag(u, r.num("posts_id", 0));
            ShopState.CartItem c = cartItem(u, r.num("id", 0));
            if (!bag.contains(c)) throw new Fail("福袋中没有该商品");
            ShopState.Product p = st.product(r.num("product_id", c.product.id));
            int nums = r.num("nums", c.nums);
            if (nums <= 0) bag.remove(c);
            if (nums > p.stock) throw new Fail("库存不足，仅剩" + p.stock + "件");
            c.product = p;
            c.nums = nums;
            return product(p, u);
        });
    }

    // ---- orders ----

    static final String[] ORDER_STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已完成", "已取消"};

    ShopState.Order order(ShopState.User u, String id) {
        ShopState.Order o = st.orders.get(id);
        if (o == null || o.userId != u.id || o.deleted) throw new Fail("订单不存在: " + id);
        return o;
    }

    int remaining(ShopState.Order o) {
        long cancel = st.seed.getAsJsonObject("settings").get("order_cancel_time").getAsLong() * 60000;
        return o.status == 1 ? (int) Math.max(0, (o.ctime + cancel - now()) / 1000) : 0;
    }

    JsonArray orderItems(ShopState.Order o) {
        JsonArray a = new JsonArray();
        for (JsonObject i : o.items) {
            JsonObject x = i.deepCopy();
            x.addProperty("source", o.source);
            x.addProperty("can_comment", o.status == 4 && !o.commented ? 1 : 0);
            a.add(x);
        }
        return a;
    }

    /** OrderListEntity.ListBean; detail adds the fields of GoodsOrderDetailEntity. */
    JsonObject orderJson(ShopState.Order o, boolean detail) {
        JsonObject j = obj("order_id", o.id, "order_amount", o.source == 4 ? String.valueOf(o.points) : money(o.amount),
                "status_text", ORDER_STATUS[o.status], "unified_status", o.status, "source", o.source,
                "can_comment", o.status == 4 && !o.commented ? 1 : 0, "remaining_time", remaining(o), "items", orderItems(o));
        if (!detail) return j;
        boolean after = false;
        for (ShopState.AfterSale a : st.afterSales.values()) after |= a.orderId.equals(o.id) && a.status != 6;
        for (Object[] kv : new Object[][]{{"ctime", time(o.ctime)}, {"ship_status", o.status >= 3 && o.status != 7 ? 3 : 1},
                {"add_aftersales_status", o.status >= 2 && o.status <= 4 && !after}, {"pre_order_id", o.id},
                {"goods_amount", o.source == 4 ? String.valueOf(o.points) : money(o.goodsAmount)}, {"coupon_pmt", money(o.couponPmt)},
                {"payment_name", o.paymentName}, {"payment_time", o.payTime == 0 ? "" : time(o.payTime)},
                {"ship_name", o.shipName}, {"ship_mobile", o.shipMobile}, {"ship_area_name", o.shipArea}, {"ship_address", o.shipAddress},
                {"tax_type", 1}, {"tax_code", ""}, {"tax_title", ""}, {"delivery", arr(o.delivery)}}) {
            j.add((String) kv[0], ShopServer.tree(kv[1]));
        }
        return j;
    }

    /** Creates an order from cart (or bag) items; points orders are paid from points at once. */
    ShopState.Order createOrder(Req r, boolean points) {
        ShopState.User u = r.user();
        boolean fromBag = r.get("from_bag").equals("1");
        List<ShopState.CartItem> items = fromBag ? new ArrayList<>(bag(u, r.num("cart_ids", 0)))
                : cartList(u, r.list("cart_ids"), false);
        if (items.isEmpty()) throw new Fail("没有要结算的商品");
        JsonObject addr = null;
        for (JsonObject a : u.addresses) if (a.get("id").getAsString().equals(r.get("uship_id"))) addr = a;
        if (addr == null) throw new Fail("请选择收货地址");
        for (ShopState.CartItem c : items) {
            if (c.nums > c.product.stock) throw new Fail(c.product.goods.name + "库存不足");
            if ((c.product.goods.showType == 2) != points) throw new Fail(points ? "积分订单只能兑换积分商品" : "积分商品请在积分商城兑换");
        }
        JsonObject cert = cert(u, items, null);
        ShopState.Order o = new ShopState.Order();
        o.id = String.valueOf(now() / 1000) + st.newId();
        o.userId = u.id;
        o.ctime = now();
        o.source = points ? 4 : 1;
        o.goodsAmount = cert.get("goods_amount").getAsDouble();
        o.couponPmt = cert.get("coupon_pmt").getAsDouble();
        o.freight = cert.get("cost_freight").getAsDouble();
        o.amount = cert.get("amount").getAsDouble();
        o.shipName = addr.get("name").getAsString();
        o.shipMobile = addr.get("mobile").getAsString();
        o.shipArea = addr.get("area_name").getAsString();
        o.shipAddress = addr.get("address").getAsString();
        o.areaId = addr.get("area_id").getAsInt();
        if (points) {
            o.points = (int) o.goodsAmount;
            if (u.points < o.points) throw new Fail("积分不足，当前积分" + u.points);
            u.points -= o.points;
            st.pointsLog(u, 2, -o.points, "兑换商品");
            o.status = 2;
            o.payTime = now();
            o.paymentCode = "pointspay";
            o.paymentName = "积分支付";
        }
        JsonObject coupon = points ? null : bestCoupon(u, items, o.goodsAmount);
        if (coupon != null) coupon.addProperty("status", 2);
        for (ShopState.CartItem c : items) {
            ShopState.Product p = c.product;
            p.stock -= c.nums;
            p.goods.buyCount += c.nums;
            double price = st.price(p);
            o.items.add(obj("id", st.newInt(), "goods_id", p.goods.id, "product_id", p.id, "name", p.goods.name,
                    "image_url", st.goodsImage(p.goods), "addon", st.spesDesc(p), "price", points ? String.valueOf((int) price) : money(price),
                    "amount", points ? String.valueOf((int) price * c.nums) : money(price * c.nums), "nums", c.nums,
                    "aftersales_id", "", "after_sales_status", ""));
        }
        if (fromBag) u.bags.get(r.num("cart_ids", 0)).clear();
        else u.cart.removeAll(items);
        st.orders.put(o.id, o);
        return o;
    }

    JsonObject createdJson(ShopState.Order o) {
        return obj("order_id", o.id, "order_amount", o.source == 4 ? String.valueOf(o.points) : money(o.amount),
                "user_id", String.valueOf(o.userId), "pay_status", o.status == 1 ? 1 : 2, "payment_type", 1);
    }

    /** Marks an order paid, with the points its buyer will get once it is received. */
    void paid(ShopState.Order o, String code, String name) {
        o.status = 2;
        o.payTime = now();
        o.paymentCode = code;
        o.paymentName = name;
        ShopState.User u = st.users.get(o.userId);
        u.pendingPoints += pendingPoints(o);
        st.pointsLog(u, 1, pendingPoints(o), "购物待到账积分");
        st.message(u, "订单" + o.id + "支付成功", obj("order_id", o.id));
    }

    int pendingPoints(ShopState.Order o) {
        return o.source == 4 ? 0 : (int) (o.amount * st.shop.get("points_per_yuan").getAsDouble());
    }

    private void order() {
        on("order.create", r -> createdJson(createOrder(r, false)));
        on("order.createPoints", r -> createdJson(createOrder(r, true)));
        on("payments.getlist", r -> {
            ShopState.User u = r.userOrNull();
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("balance", u == null ? "0.00" : money(u.balance));
                p.addProperty("check", false);
                a.add(p);
            }
            return a;
        });
        Function<Req, Object> pay = r -> {
            ShopState.User u = r.user();
            String code = r.need("payment_code");
            String name = null;
            for (JsonElement e : st.seed.getAsJsonArray("payments")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) name = e.getAsJsonObject().get("name").getAsString();
            }
            if (name == null) throw new Fail("不支持的支付方式: " + code);
            List<ShopState.Order> os = new ArrayList<>();
            double amount = 0;
            for (String id : r.list("ids")) {
                ShopState.Order o = order(u, id);
                if (o.status != 1) throw new Fail("订单" + id + "不是待付款状态");
                os.add(o);
                amount += o.amount;
            }
            if (os.isEmpty()) throw new Fail("缺少参数ids");
            ShopState.Payment p = new ShopState.Payment();
            p.id = "P" + st.newId();
            p.code = code;
            p.amount = round(amount);
            p.orderIds = r.list("ids");
            st.payments.put(p.id, p);
            if (code.equals("balancepay")) {
                if (u.balance < p.amount) throw new Fail("余额不足，当前余额" + money(u.balance));
                u.balance = round(u.balance - p.amount);
                st.balanceLog(u, 2, -p.amount, "订单支付");
                for (ShopState.Order o : os) paid(o, code, name);
                p.paid = true;
                r.msg = "支付成功";
            }
            // A third-party payment is left to an app this machine doesn't have: it stays unpaid.
            return obj("payment_id", p.id, "appid", "", "partnerid", "", "prepayid", "", "packageX", "", "noncestr", "",
                    "timestamp", String.valueOf(now() / 1000), "sign", "", "data", "", "prePayTn", "", "wx_source_id", "");
        };
        on("user.pay", pay);
        on("user.createPayment", pay);
        on("user.order_status", r -> {
            r.user();
            ShopState.Payment p = st.payments.get(r.get("payment_id"));
            if (p == null) throw new Fail("支付单不存在");
            return obj("pay_status", p.paid ? 1 : 0);
        });
        on("order.getorderlist", r -> {
            ShopState.User u = r.user();
            int status = r.num("status", 0);
            List<JsonObject> l = new ArrayList<>();
            List<ShopState.Order> os = new ArrayList<>(st.orders.values());
            for (int i = os.size() - 1; i >= 0; i--) {
                ShopState.Order o = os.get(i);
                if (o.userId == u.id && !o.deleted && (status == 0 || o.status == status)) l.add(orderJson(o, false));
            }
            return obj("list", arr(page(r, l)), "count", l.size());
        });
        on("order.details", r -> orderJson(order(r.user(), r.need("order_id")), true));
        on("order.getorderstatusnum", r -> {
            ShopState.User u = r.user();
            int[] n = new int[5];
            for (ShopState.Order o : st.orders.values()) if (o.userId == u.id && !o.deleted && o.status <= 4) n[o.status]++;
            int after = 0;
            for (ShopState.AfterSale a : st.afterSales.values()) if (a.userId == u.id && a.status != 5 && a.status != 6) after++;
            return obj("order1", n[1], "order2", n[2], "order3", n[3], "order4", n[4], "isAfterSale", after);
        });
        on("order.cancel", r -> {
            ShopState.User u = r.user();
            for (String id : r.list("order_ids")) {
                ShopState.Order o = order(u, id);
                if (o.status != 1) throw new Fail("只能取消待付款的订单");
                cancel(o);
            }
            return r.ok("取消成功");
        });
        on("order.del", r -> {
            ShopState.User u = r.user();
            for (String id : r.list("order_ids")) {
                ShopState.Order o = order(u, id);
                if (o.status < 5) throw new Fail("只能删除已完成或已取消的订单");
                o.deleted = true;
            }
            return r.ok("删除成功");
        });
        on("order.confirm", r -> {
            ShopState.Order o = order(r.user(), r.need("order_id"));
            if (o.status != 3) throw new Fail("订单不是待收货状态");
            o.status = 4;
            ShopState.User u = st.users.get(o.userId);
            int pts = pendingPoints(o);
            u.pendingPoints -= pts;
            u.points += pts;
            st.pointsLog(u, 3, pts, "购物奖励");
            ShopState.User inviter = st.users.get(u.pid);
            if (inviter != null && inviter.isPromoter == 1 && o.source == 1) {
                double fee = round(o.amount * st.shop.get("commission_rate").getAsDouble());
                inviter.balance = round(inviter.balance + fee);
                inviter.income = round(inviter.income + fee);
                st.balanceLog(inviter, 1, fee, "推广佣金：订单" + o.id);
            }
            return r.ok("确认收货成功");
        });
        on("order.logisticbyapi", r -> {
            String no = r.need("no");
            for (ShopState.Order o : st.orders.values()) {
                for (JsonObject d : o.delivery) {
                    if (!d.get("logi_no").getAsString().equals(no)) continue;
                    // Tracking steps are built from the order's own ship time and status, and no
                    // courier is asked, so every parcel shows the same two or three steps.
                    JsonArray steps = new JsonArray();
                    long t = o.shipTime;
                    if (o.status >= 4) steps.add(obj("time", time(now()), "context", "已签收"));
                    steps.add(obj("time", time(t + 1000), "context", "快件已揽收，" + d.get("logi_name").getAsString() + "运输中"));
                    steps.add(obj("time", time(t), "context", "商家已发货"));
                    return obj("info", obj("data", steps));
                }
            }
            throw new Fail("没有该运单的物流信息: " + no);
        });
        on("order.logisticsList", r -> st.seed.getAsJsonArray("express"));
    }

    void cancel(ShopState.Order o) {
        o.status = 7;
        for (JsonObject i : o.items) st.product(i.get("product_id").getAsInt()).stock += i.get("nums").getAsInt();
    }
}
