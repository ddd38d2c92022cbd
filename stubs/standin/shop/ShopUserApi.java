// Stand-in for the shop's back end: user, address, bank card, size, message, post, after-sales and
// misc methods, registered on the ShopApi dispatcher. Its ID-card recognition (user.idCardsIdentify)
// is plain, as no recognition service can be had: it reads nothing from the photo and answers with
// empty fields, so the user types name and ID number by hand.
package standin.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static standin.shop.ShopApi.Fail;
import static standin.shop.ShopApi.Req;
import static standin.shop.ShopApi.arr;
import static standin.shop.ShopApi.page;
import static standin.shop.ShopApi.totalPage;
import static standin.shop.ShopServer.obj;
import static standin.shop.ShopState.money;
import static standin.shop.ShopState.now;
import static standin.shop.ShopState.round;
import static standin.shop.ShopState.time;

/** The methods about users and their things, posts and after-sales. */
class ShopUserApi {
    private final ShopApi api;
    private final ShopState st;

    ShopUserApi(ShopApi api) {
        this.api = api;
        this.st = api.st;
        account();
        things();
        posts();
        afterSales();
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(st.smsCodes.get(mobile))) throw new Fail("验证码错误");
        st.smsCodes.remove(mobile);
    }

    private void setPassword(ShopState.User u, Req r) {
        String pwd = r.need("newpwd");
        if (!pwd.equals(r.get("repwd"))) throw new Fail("两次输入的密码不一致");
        if (pwd.length() < 6) throw new Fail("密码至少6位");
        u.password = pwd;
    }

    private int inviter(String code) {
        if (code.isEmpty()) return 0;
        ShopState.User p = st.byInvite(code);
        if (p == null) throw new Fail("邀请码不存在: " + code);
        return p.id;
    }

    JsonObject userInfo(ShopState.User u) {
        int zhi = 0, jian = 0, coupons = 0;
        for (ShopState.User x : st.users.values()) {
            if (x.pid == u.id) zhi++;
            else if (x.pid != 0 && st.users.get(x.pid).pid == u.id) jian++;
        }
        for (JsonObject c : u.coupons) if (c.get("status").getAsInt() == 1) coupons++;
        return obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday,
                "invitecode", u.invitecode, "pid", u.pid, "is_promoter", u.isPromoter, "visitor_id", u.visitorId,
                "balance", money(u.balance), "advance_income", money(u.income), "accumulated_income", money(u.income),
                "allPoints", String.valueOf(u.points + u.pendingPoints), "usablePoints", String.valueOf(u.points),
                "pendingPoints", String.valueOf(u.pendingPoints), "coupon_cnt", coupons, "zhi_count", zhi, "jian_count", jian,
                "promoter_apply", u.promoter == null ? null : obj("status", u.promoterStatus, "reason", u.promoterReason));
    }

    private void account() {
        api.on("user.sms", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            // In this stub the random code never leaves the server: it is only printed to the
            // console and kept in smsCodes for ShopServer.smsCode, whereas a real SMS method
            // delivers it to the phone.
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            st.smsCodes.put(mobile, code);
            System.out.println("[shop sms] to " + mobile + " (" + r.get("code") + "): code " + code);
            return r.ok("验证码已发送");
        });
        api.on("user.login", r -> {
            int type = r.num("type", 2);
            ShopState.User u;
            if (type == 4) {
                String openid = r.need("openid");
                Integer id = st.wxUsers.get(openid);
                if (id == null || id == 0) {
                    if (id == null) {
                        st.wxUsers.put(openid, 0);
                        st.wxOpenids.add(openid);
                    }
                    r.extra.addProperty("user_wx_id", st.wxOpenids.indexOf(openid) + 1);
                    return r.ok("请绑定手机号");
                }
                u = st.users.get(id);
            } else if (type == 1 || type == 3) {
                u = st.byMobile(r.need("mobile"));
                if (u == null || u.password.isEmpty() || !u.password.equals(r.get("password"))) throw new Fail("手机号或密码错误");
            } else {
                String mobile = r.need("mobile");
                checkCode(mobile, r.need("code"));
                u = st.byMobile(mobile);
                if (u == null) {
                    u = st.newUser(mobile, inviter(r.get("invitecode")));
                    if (!r.get("newpwd").isEmpty()) setPassword(u, r);
                }
                int wx = r.num("user_wx_id", 0);
                if (wx > 0 && wx <= st.wxOpenids.size()) st.wxUsers.put(st.wxOpenids.get(wx - 1), u.id);
            }
            r.msg = "登录成功";
            return st.login(u);
        });
        // In this stub these sign-ins always fail, whatever the app sends, so only the
        // mobile-code, password and type-4 openid paths of user.login can sign a user in.
        for (String m : new String[]{"user.zfbLogin", "user.dyappLogin", "user.ksappLogin", "user.getMobile"}) {
            api.on(m, r -> {
                throw new Fail("授权无效，请使用手机号登录 (" + r.get("method") + ")");
            });
        }
        api.on("user.info", r -> userInfo(r.user()));
        api.on("user.editinfo", r -> {
            ShopState.User u = r.user();
            if (r.params.containsKey("nickname")) u.nickname = r.need("nickname");
            if (r.params.containsKey("avatar")) u.avatar = r.need("avatar");
            if (r.params.containsKey("sex")) u.sex = r.num("sex", 0);
            if (r.params.containsKey("birthday")) u.birthday = r.get("birthday");
            if (r.params.containsKey("visitor_id")) u.visitorId = r.get("visitor_id");
            return r.ok("修改成功");
        });
        api.on("user.editpwd", r -> {
            ShopState.User u = r.user();
            if (!u.password.isEmpty() && !u.password.equals(r.get("oldpwd"))) throw new Fail("原密码错误");
            setPassword(u, r);
            return r.ok("修改成功");
        });
        api.on("user.forgetpwd", r -> {
            ShopState.User u = st.byMobile(r.need("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(u.mobile, r.need("code"));
            setPassword(u, r);
            return r.ok("密码已重置");
        });
        api.on("user.checkPid", r -> {
            ShopState.User u = st.byMobile(r.need("mobile"));
            return obj("pid", u == null ? 0 : u.pid);
        });
        api.on("user.activationinvite", r -> {
            ShopState.User u = r.user();
            int pid = inviter(r.need("code"));
            if (pid == u.id) throw new Fail("不能填写自己的邀请码");
            if (u.pid != 0) throw new Fail("已经填写过邀请码");
            u.pid = pid;
            return r.ok("填写成功");
        });
        api.on("user.changeInviteCode", r -> {
            ShopState.User u = r.user();
            int pid = inviter(r.need("invite_code"));
            if (pid == u.id) throw new Fail("不能填写自己的邀请码");
            u.pid = pid;
            return r.ok("修改成功");
        });
        api.on("user.share_user", r -> {
            ShopState.User u = r.user();
            int type = r.num("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (ShopState.User x : st.users.values()) {
                boolean direct = x.pid == u.id, indirect = x.pid != 0 && !direct && st.users.get(x.pid).pid == u.id;
                if (type == 1 ? direct : indirect) {
                    l.add(obj("nickname", x.nickname, "avatar", x.avatar, "mobile", x.mobile, "ctime", time(x.ctime)));
                }
            }
            return obj("list", arr(page(r, l)), "count_page", totalPage(r, l.size()));
        });
        api.on("user.applyPromoter", r -> {
            ShopState.User u = r.user();
            checkCode(r.need("mobile"), r.need("code"));
            if (u.isPromoter == 1) throw new Fail("您已经是推广员");
            JsonObject p = new JsonObject();
            for (String k : new String[]{"mobile", "real_name", "id_card", "address", "area_id", "bank_name", "account_bank", "account_name", "card_number"}) {
                // The address comes from the ID-card recognition, which answers it empty here.
                p.addProperty(k, k.equals("address") ? r.get(k) : r.need(k));
            }
            p.addProperty("time", now());
            u.promoter = p;
            u.promoterStatus = 1;
            u.promoterReason = "";
            return r.ok("申请已提交，请等待审核");
        });
        api.on("user.cancelPromoter", r -> {
            ShopState.User u = r.user();
            if (u.promoter == null || u.promoterStatus != 1) throw new Fail("没有审核中的申请");
            u.promoter = null;
            return r.ok("已取消申请");
        });
        api.on("user.idCardsIdentify", r -> {
            r.user();
            r.need("id_card_image");
            return obj("info", obj("name", "", "number", "", "address", ""));
        });
        api.on("user.newCoupon", r -> {
            ShopState.User u = r.user();
            List<String> names = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("promotions")) {
                JsonObject pr = e.getAsJsonObject();
                if (pr.get("is_new").getAsInt() != 1 || api.claimed(u, pr.get("promotion_id").getAsInt()) != null) continue;
                JsonObject c = api.promotion(pr);
                c.addProperty("status", 1);
                u.coupons.add(c);
                names.add(pr.get("name").getAsString());
            }
            if (names.isEmpty()) throw new Fail("新人礼包已领取");
            r.msg = "已领取: " + String.join("、", names);
            return names;
        });
        api.on("user.version", r -> st.seed.getAsJsonObject("version"));
        api.on("user.chatStyle", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("kefu")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("image", st.img(k.get("image").getAsString()));
                k.addProperty("unRead", 0);
                a.add(k);
            }
            return a;
        });
        api.on("user.messageHasNew", r -> {
            int n = 0;
            for (JsonObject m : r.user().messages) if (!m.get("read").getAsBoolean()) n++;
            return obj("new_msg_cnt", n);
        });
        api.on("user.messageList", r -> {
            ShopState.User u = r.user();
            int n = 0;
            for (JsonObject m : u.messages) if (!m.get("read").getAsBoolean()) n++;
            // SystemMsgActivity reads total as a page count.
            return obj("new_msg_cnt", n, "total", totalPage(r, u.messages.size()), "list", arr(page(r, u.messages)));
        });
        api.on("user.readAllMessage", r -> {
            for (JsonObject m : r.user().messages) m.addProperty("read", true);
            return obj("new_msg_cnt", 0);
        });
        api.on("images.upload", r -> {
            r.user();
            byte[] b = r.files.get("upfile");
            if (b == null) throw new Fail("没有上传文件");
            String id = "up" + st.newId();
            st.files.put(id, b);
            return obj("image_id", id, "url", st.img(id));
        });
    }

    /** Full name of an area id from the area tree ("" when unknown). */
    String areaName(JsonArray tree, int id) {
        for (JsonElement e : tree) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("value").getAsInt() == id) return a.get("label").getAsString();
            if (a.has("children")) {
                String sub = areaName(a.getAsJsonArray("children"), id);
                if (!sub.isEmpty()) return a.get("label").getAsString() + " " + sub;
            }
        }
        return "";
    }

    private JsonObject bank(String cardNumber) {
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                if (cardNumber.startsWith(p.getAsString())) return e.getAsJsonObject();
            }
        }
        throw new Fail("无法识别该卡号所属银行");
    }

    private List<JsonObject> sizes(ShopState.User u) {
        return u.sizes;
    }

    private void things() {
        api.on("user.getarealist", r -> st.seed.getAsJsonArray("areas"));
        api.on("user.getyeepayarealist", r -> st.seed.getAsJsonArray("areas"));
        api.on("user.getusership", r -> r.user().addresses);
        api.on("user.getuserdefaultship", r -> {
            for (JsonObject a : r.user().addresses) if (a.get("is_def").getAsInt() == 1) return a;
            return null;
        });
        api.on("user.removeship", r -> {
            r.user().addresses.remove(find(r.user().addresses, r.get("id"), "地址"));
            return r.ok("删除成功");
        });
        api.on("user.getshipdetail", r -> find(r.user().addresses, r.get("id"), "地址"));
        api.on("user.editship", r -> {
            ShopState.User u = r.user();
            int areaId = r.num("area_id", 0);
            String area = areaName(st.seed.getAsJsonArray("areas"), areaId);
            if (area.isEmpty()) throw new Fail("请选择正确的地区");
            JsonObject a = r.get("id").isEmpty() ? new JsonObject() : find(u.addresses, r.get("id"), "地址");
            if (!a.has("id")) {
                a.addProperty("id", st.newInt());
                a.addProperty("is_def", u.addresses.isEmpty() ? 1 : 0);
                u.addresses.add(a);
            }
            a.addProperty("name", r.need("name"));
            a.addProperty("mobile", r.need("mobile"));
            a.addProperty("area_id", areaId);
            a.addProperty("area_name", area);
            a.addProperty("address", r.need("address"));
            if (r.get("is_def").equals("1")) {
                for (JsonObject x : u.addresses) x.addProperty("is_def", 0);
                a.addProperty("is_def", 1);
            }
            return r.ok("保存成功");
        });
        api.on("user.getbankcardorganization", r -> {
            JsonObject b = bank(r.need("card_code"));
            // The card type is fixed in this stub: every number that matches a bank prefix is
            // reported as type "1", a debit card, whatever the number is.
            return obj("name", b.get("name"), "bank_code", b.get("bank_code"), "type", "1", "type_name", "储蓄卡");
        });
        api.on("user.yeeBank", r -> {
            String key = r.get("keywords");
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("banks")) {
                for (JsonElement br : e.getAsJsonObject().getAsJsonArray("branches")) {
                    if (br.getAsString().contains(key)) a.add(obj("bank_code", e.getAsJsonObject().get("bank_code").getAsString() + "-" + br.getAsString()));
                }
            }
            return a;
        });
        api.on("user.addbankcard", r -> {
            ShopState.User u = r.user();
            String number = r.need(r.params.containsKey("cardNumber") ? "cardNumber" : "card_number").replace(" ", "");
            if (r.params.containsKey("mobile") && r.params.containsKey("code")) checkCode(r.get("mobile"), r.get("code"));
            JsonObject b = bank(number);
            for (JsonObject c : u.cards) if (c.get("number").getAsString().equals(number)) throw new Fail("该卡已添加");
            boolean def = u.cards.isEmpty() || r.get("isDefault").equals("1");
            if (def) for (JsonObject c : u.cards) c.addProperty("is_default", false);
            u.cards.add(obj("id", st.newInt(), "bank_name", b.get("name"), "bank_logo", st.img(b.get("logo").getAsString()),
                    "card_number", "**** **** **** " + number.substring(Math.max(0, number.length() - 4)), "number", number,
                    "card_type", "储蓄卡", "is_default", def, "account_name", r.get("accountName")));
            return r.ok("添加成功");
        });
        api.on("user.getbankcardlist", r -> r.user().cards);
        api.on("user.getdefaultbankcard", r -> {
            for (JsonObject c : r.user().cards) if (c.get("is_default").getAsBoolean()) return c;
            return null;
        });
        api.on("user.removebankcard", r -> {
            ShopState.User u = r.user();
            u.cards.remove(find(u.cards, r.get("id"), "银行卡"));
            if (!u.cards.isEmpty() && u.cards.stream().noneMatch(c -> c.get("is_default").getAsBoolean())) {
                u.cards.get(0).addProperty("is_default", true);
            }
            return r.ok("删除成功");
        });
        api.on("user.cash", r -> {
            ShopState.User u = r.user();
            JsonObject c = find(u.cards, r.get("cardId"), "银行卡");
            JsonObject s = st.seed.getAsJsonObject("settings");
            double money = Double.parseDouble(r.need("money"));
            if (money < s.get("tocash_money_low").getAsDouble()) throw new Fail("最低提现" + s.get("tocash_money_low").getAsString() + "元");
            if (money > s.get("tocash_money_limit").getAsDouble()) throw new Fail("单次最多提现" + s.get("tocash_money_limit").getAsString() + "元");
            if (money > u.balance) throw new Fail("余额不足，当前余额" + money(u.balance));
            u.balance = round(u.balance - money);
            st.balanceLog(u, 3, -money, "提现到" + c.get("bank_name").getAsString());
            r.msg = "提现申请已提交";
            return c;
        });
        api.on("user.balancelist", r -> logs(r, r.user().balanceLog));
        api.on("user.pointslist", r -> logs(r, r.user().pointsLog));
        api.on("user.userIncome", r -> logs(r, filter(r.user().balanceLog, 1)));
        api.on("user.userAdvance", r -> logs(r, filter(r.user().balanceLog, 1)));
        api.on("user.userBuyGetPendingPoints", r -> {
            ShopState.User u = r.user();
            ShopState.Order o = api.order(u, r.need("order_id"));
            return List.of(obj("type", "购物待到账积分", "money", String.valueOf(api.pendingPoints(o)),
                    "prize", "+" + api.pendingPoints(o), "ctime", time(o.payTime), "cash_status", "", "memo", "订单" + o.id));
        });
        api.on("user.getSizeSetting", r -> {
            JsonObject s = st.seed.getAsJsonObject("size_setting").deepCopy();
            for (JsonElement m : s.getAsJsonArray("minutia")) m.getAsJsonObject().addProperty("status", 1);
            return s;
        });
        api.on("user.getUserSizeList", r -> sizes(r.user()));
        api.on("user.addUserSize", r -> editSize(r, null));
        api.on("user.editUserSize", r -> editSize(r, find(r.user().sizes, r.get("id"), "尺码")));
        api.on("user.removeUserSize", r -> {
            ShopState.User u = r.user();
            u.sizes.remove(find(u.sizes, r.get("id"), "尺码"));
            return sizes(u);
        });
        api.on("user.setDefaultSize", r -> {
            ShopState.User u = r.user();
            JsonObject s = find(u.sizes, r.get("id"), "尺码");
            for (JsonObject x : u.sizes) x.addProperty("is_def", 0);
            s.addProperty("is_def", r.num("is_def", 1) == 1 ? 1 : 0);
            return sizes(u);
        });
        api.on("user.goodscollection", r -> {
            ShopState.User u = r.user();
            int id = st.goods(r.num("goods_id", 0)).id;
            boolean fav = toggle(u.favGoods, id);
            r.msg = fav ? "收藏成功" : "已取消收藏";
            return null;
        });
        api.on("user.goodscollectionlist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : r.user().favGoods) {
                ShopState.Goods g = st.goods(id);
                l.add(obj("goods_id", g.id, "goods_name", g.name, "goods", obj("price", g.price, "image_url", st.goodsImage(g))));
            }
            return obj("list", arr(page(r, l)), "count", l.size());
        });
        api.on("pages.recommendKeys", r -> st.seed.getAsJsonArray("recommend_keys"));
        api.on("pages.searchHistory", r -> r.user().searches);
        api.on("pages.delSearch", r -> {
            ShopState.User u = r.user();
            if (r.get("id").isEmpty()) u.searches.clear();
            else u.searches.removeIf(s -> s.get("id").getAsString().equals(r.get("id")));
            return List.of();
        });
        api.on("aitry.uploadPhoto", r -> {
            ShopState.User u = r.user();
            JsonObject f = obj("id", st.newId(), "imageUrl", r.need("image_url"), "type", 1);
            u.fenshen.add(f);
            r.msg = "上传成功";
            return f;
        });
        api.on("aitry.getFenshenImage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : r.user().fenshen) if (f.get("type").getAsInt() == r.num("type", 1)) l.add(f);
            return l;
        });
        api.on("aitry.deleteFenshenImage", r -> {
            if (!r.user().fenshen.removeIf(f -> f.get("id").getAsString().equals(r.get("id")))) throw new Fail("图片不存在");
            return r.ok("删除成功");
        });
        api.on("aitry.tryoncreate", r -> {
            ShopState.User u = r.user();
            // No try-on image is made in this stub: the product is only checked to be JSON, and
            // the returned URL names a file never put in st.files, so /img/ answers it with the
            // grey placeholder PNG.
            JsonParser.parseString(r.need("product"));
            r.need("model_image_url");
            String id = st.newId();
            JsonObject f = obj("id", id, "imageUrl", st.img("tryon" + id), "type", 2);
            u.fenshen.add(f);
            return obj("aiphoto_url", f.get("imageUrl"));
        });
    }

    static JsonObject find(List<JsonObject> l, String id, String what) {
        for (JsonObject o : l) if (o.get("id").getAsString().equals(id)) return o;
        throw new Fail(what + "不存在: " + id);
    }

    /** Adds x to s or takes it out; true when it is in s afterwards. */
    static <T> boolean toggle(java.util.Set<T> s, T x) {
        return s.remove(x) ? false : s.add(x);
    }

    private List<JsonObject> filter(List<JsonObject> logs, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : logs) if (o.get("unified_type").getAsInt() == type) l.add(o);
        return l;
    }

    private Object logs(Req r, List<JsonObject> logs) {
        int type = r.num("unified_type", 0);
        return page(r, type == 0 ? logs : filter(logs, type));
    }

    private Object editSize(Req r, JsonObject s) {
        ShopState.User u = r.user();
        if (s == null) {
            s = obj("id", st.newInt(), "is_def", u.sizes.isEmpty() ? 1 : 0);
            u.sizes.add(s);
        }
        s.addProperty("size_name", r.need("size_name"));
        for (String k : new String[]{"sex", "age", "height", "weight"}) s.addProperty(k, r.num(k, 0));
        s.addProperty("like_style", r.get("like_style"));
        JsonArray minutia = new JsonArray();
        JsonArray given = r.get("params").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("params")).getAsJsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("size_setting").getAsJsonArray("minutia")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            for (JsonElement g : given) {
                if (ShopApi.str(g.getAsJsonObject(), "id").equals(m.get("id").getAsString())) m.addProperty("value", ShopApi.str(g.getAsJsonObject(), "value"));
            }
            if (m.get("is_required").getAsInt() == 1 && !m.has("value")) throw new Fail("请填写" + m.get("dimension_name").getAsString());
            m.addProperty("size", m.has("value") ? m.get("value").getAsString() : "");
            minutia.add(m);
        }
        s.add("minutia", minutia);
        r.msg = "保存成功";
        return st.seed.getAsJsonObject("size_setting");
    }

    // ---- posts ----

    private ShopState.Post post(int id) {
        ShopState.Post p = st.posts.get(id);
        if (p == null) throw new Fail("帖子不存在: " + id);
        return p;
    }

    /** PostListEntity. */
    JsonObject postJson(ShopState.Post p, ShopState.User u) {
        int comments = 0;
        for (ShopState.Comment c : st.comments.values()) if (c.postId == p.id) comments++;
        JsonArray goods = new JsonArray();
        for (int g : p.goods) goods.add(api.goodsItem(st.goods(g), u));
        JsonObject o = obj("id", p.id, "title", p.title, "content", p.content, "cover", st.img("post" + p.id),
                "video", st.video("post" + p.id), "short", p.content, "shop_name", p.shopName,
                "shop_logo", st.img(st.seed.getAsJsonObject("settings").get("shop_logo").getAsString()),
                "up_cnt", p.upCnt, "is_up", u != null && u.upPosts.contains(p.id) ? 1 : 0, "collection_cnt", p.collectCnt,
                "is_collection", u != null && u.favPosts.contains(p.id) ? 1 : 0, "comment_cnt", comments, "goods", goods);
        return o;
    }

    private List<JsonObject> postList(Req r, java.util.Collection<Integer> ids, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (ShopState.Post p : st.posts.values()) {
            if ((ids == null || ids.contains(p.id)) && (key == null || p.title.contains(key) || p.content.contains(key))) {
                l.add(postJson(p, r.userOrNull()));
            }
        }
        return l;
    }

    private ShopState.Comment comment(String id) {
        ShopState.Comment c = st.comments.get(id);
        if (c == null) throw new Fail("评论不存在: " + id);
        return c;
    }

    private JsonObject childJson(ShopState.Comment c, ShopState.Post p) {
        ShopState.User cu = st.users.get(c.userId);
        String pn = c.pid == null || c.pid.equals(c.mid) || !st.comments.containsKey(c.pid) ? "" : st.users.get(comment(c.pid).userId).nickname;
        return obj("id", c.id, "user_id", c.userId, "nickname", cu.nickname, "p_nickname", pn, "content", c.content,
                "ptime", time(c.ctime), "area", "", "is_author", 0);
    }

    private List<ShopState.Comment> children(String mid) {
        List<ShopState.Comment> l = new ArrayList<>();
        for (ShopState.Comment c : st.comments.values()) if (mid.equals(c.mid)) l.add(c);
        return l;
    }

    private void posts() {
        api.on("posts.postsList", r -> page(r, postList(r, null, null)));
        api.on("posts.searchPostsList", r -> page(r, postList(r, null, r.get("keywords"))));
        api.on("posts.postsDetail", r -> postJson(post(r.num("posts_id", 0)), r.userOrNull()));
        api.on("posts.postsUpList", r -> {
            List<JsonObject> l = postList(r, r.user().upPosts, null);
            return obj("list", arr(page(r, l)), "total", l.size());
        });
        api.on("user.postsCollectionList", r -> {
            List<JsonObject> l = postList(r, r.user().favPosts, null);
            return obj("list", arr(page(r, l)), "total", l.size());
        });
        api.on("user.postsCollection", r -> {
            ShopState.User u = r.user();
            ShopState.Post p = post(r.num("posts_id", 0));
            boolean on = toggle(u.favPosts, p.id);
            p.collectCnt += on ? 1 : -1;
            return obj("nums", p.collectCnt, "up_cnt", p.upCnt);
        });
        api.on("posts.userUp", r -> {
            ShopState.User u = r.user();
            if (r.num("type", 1) == 1) {
                ShopState.Post p = post(r.num("source_id", 0));
                boolean on = toggle(u.upPosts, p.id);
                p.upCnt += on ? 1 : -1;
                return obj("nums", p.upCnt, "up_cnt", p.upCnt);
            }
            ShopState.Comment c = comment(r.need("source_id"));
            boolean on = toggle(u.upComments, c.id);
            c.upCnt += on ? 1 : -1;
            return obj("nums", c.upCnt, "up_cnt", c.upCnt);
        });
        api.on("posts.addComment", r -> {
            ShopState.User u = r.user();
            ShopState.Comment c = new ShopState.Comment();
            c.postId = post(r.num("source_id", 0)).id;
            c.content = r.need("content");
            c.mid = r.get("mid").isEmpty() ? null : comment(r.get("mid")).id;
            c.pid = r.get("pid").isEmpty() ? c.mid : comment(r.get("pid")).id;
            c.userId = u.id;
            c.ctime = now();
            c.id = st.newId();
            st.comments.put(c.id, c);
            r.msg = "评论成功";
            return obj("id", c.id, "is_author", 0, "area", "");
        });
        api.on("posts.getCommentList", r -> {
            ShopState.Post p = post(r.num("source_id", 0));
            ShopState.User u = r.userOrNull();
            List<JsonObject> l = new ArrayList<>();
            List<ShopState.Comment> all = new ArrayList<>(st.comments.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                ShopState.Comment c = all.get(i);
                if (c.postId != p.id || c.mid != null) continue;
                ShopState.User cu = st.users.get(c.userId);
                List<ShopState.Comment> ch = children(c.id);
                JsonArray child = new JsonArray();
                // The first page of replies (getCommentDetail's page size); more follow from its page 2.
                for (int j = 0; j < Math.min(10, ch.size()); j++) child.add(childJson(ch.get(j), p));
                l.add(obj("id", c.id, "nickname", cu.nickname, "avatar", cu.avatar, "content", c.content, "ptime", time(c.ctime),
                        "area", "", "is_author", 0, "is_manage", u != null && u.id == c.userId ? 1 : 0,
                        "is_up", u != null && u.upComments.contains(c.id) ? 1 : 0, "up_cnt", c.upCnt, "child_count", ch.size(),
                        "more_child", ch.size() > 10, "page", 1, "child", child));
            }
            List<JsonObject> pg = page(r, l);
            r.extra.addProperty("count", st.comments.values().stream().filter(c -> c.postId == p.id).count());
            return pg;
        });
        api.on("posts.getCommentDetail", r -> {
            ShopState.Comment m = comment(r.need("mid"));
            ShopState.Post p = post(m.postId);
            List<JsonObject> l = new ArrayList<>();
            for (ShopState.Comment c : children(m.id)) l.add(childJson(c, p));
            List<JsonObject> pg = page(r, l);
            r.extra.addProperty("more_child", r.num("page", 1) < totalPage(r, l.size()));
            return pg;
        });
        api.on("apply.accusationList", r -> st.seed.getAsJsonArray("accusations"));
        api.on("apply.accusation", r -> {
            ShopState.User u = r.user();
            int type = r.num("type", 1);
            if (type == 1) post(r.num("source_id", 0));
            else comment(r.need("source_id"));
            // Reports are only printed to the console in this stub; nothing is stored or reviewed,
            // though the reply says they will be handled.
            System.out.println("[shop] report by user " + u.id + " on " + (type == 1 ? "post " : "comment ") + r.get("source_id")
                    + ": " + r.get("accusation_id") + " " + r.get("reason"));
            return r.ok("举报成功，我们会尽快处理");
        });
    }

    // ---- evaluations and after-sales ----

    private ShopState.AfterSale afterSale(ShopState.User u, String id) {
        ShopState.AfterSale a = st.afterSales.get(id);
        if (a == null || a.userId != u.id) throw new Fail("售后单不存在: " + id);
        return a;
    }

    static final String[] AFTER_STATUS = {"", "待商家处理", "退款中", "", "商家已拒绝", "退款成功", "已撤销", "已关闭",
            "待寄回商品", "待商家收货", "", "商家拒收", "平台介入中", "平台已驳回"};

    private JsonArray images(JsonArray ids) {
        JsonArray a = new JsonArray();
        if (ids != null) for (JsonElement e : ids) a.add(obj("url", st.img(e.getAsString()), "image_url", st.img(e.getAsString())));
        return a;
    }

    /** AfterSalesDetailEntity. */
    JsonObject afterJson(ShopState.AfterSale a) {
        ShopState.Order o = st.orders.get(a.orderId);
        JsonArray items = new JsonArray();
        for (JsonElement e : api.orderItems(o)) {
            JsonObject i = e.getAsJsonObject();
            for (JsonElement t : a.items) {
                if (t.getAsJsonObject().get("id").getAsString().equals(i.get("id").getAsString())) {
                    i.addProperty("nums", t.getAsJsonObject().get("nums").getAsInt());
                    items.add(i);
                }
            }
        }
        JsonArray timeline = new JsonArray();
        String[] steps = a.type == 1 ? new String[]{"提交申请", "商家处理", "退款成功"} : new String[]{"提交申请", "商家处理", "寄回商品", "退款成功"};
        int cur = a.status == 5 ? steps.length - 1 : a.status == 8 || a.status == 9 ? 2 : a.status == 1 ? 0 : 1;
        for (int i = 0; i < steps.length; i++) timeline.add(obj("text", steps[i], "is_current", i == cur ? 1 : 0, "status", i <= cur ? 1 : 0));
        JsonObject j = obj("aftersales_id", a.id, "order_id", a.orderId, "pre_order_id", a.orderId, "create_time", time(a.ctime),
                "check_time", a.checkTime == 0 ? "" : time(a.checkTime), "reason", a.status == 4 ? a.refusal : a.reason, "refund", a.refund,
                "type_str", a.type == 1 ? "仅退款" : "退货退款", "ship_type_str", a.shipType == 2 ? "上门取件" : a.shipType == 1 ? "自行寄回" : "",
                "unified_status", a.status, "unified_status_str", AFTER_STATUS[a.status], "status_str", AFTER_STATUS[a.status],
                "reamin_time", a.status == 1 || a.status == 8 ? 259200 : 0, "images", images(a.images), "items", items, "timeline", timeline);
        if (a.reship != null) j.add("bill_reship", a.reship);
        if (a.intervention != null) j.add("intervention", a.intervention);
        return j;
    }

    private void afterSales() {
        api.on("user.orderevaluate", r -> {
            ShopState.User u = r.user();
            ShopState.Order o = api.order(u, r.need("order_id"));
            if (o.status != 4 || o.commented) throw new Fail("该订单不能评价");
            JsonObject items = JsonParser.parseString(r.need("items")).getAsJsonObject();
            for (JsonObject i : o.items) {
                JsonObject e = items.getAsJsonObject(i.get("id").getAsString());
                if (e == null) continue;
                ShopState.GoodsComment c = new ShopState.GoodsComment();
                c.goodsId = i.get("goods_id").getAsInt();
                c.userId = u.id;
                c.score = e.has("goods_score") ? e.get("goods_score").getAsDouble() : 5;
                c.content = ShopApi.str(e, "textarea").isEmpty() ? "用户未填写评价" : ShopApi.str(e, "textarea");
                c.images = new ArrayList<>();
                if (e.has("images")) for (JsonElement im : e.getAsJsonArray("images")) c.images.add(ShopApi.str(im.getAsJsonObject(), "url"));
                c.ctime = now();
                st.goodsComments.add(c);
            }
            o.commented = true;
            o.status = 5;
            return r.ok("评价成功");
        });
        api.on("order.addaftersales", r -> {
            ShopState.User u = r.user();
            ShopState.Order o = api.order(u, r.need("order_id"));
            if (o.status < 2 || o.status > 4) throw new Fail("该订单不能申请售后");
            for (ShopState.AfterSale x : st.afterSales.values()) {
                if (x.orderId.equals(o.id) && x.status != 6 && x.status != 5) throw new Fail("该订单已有进行中的售后");
            }
            JsonArray items = JsonParser.parseString(r.need("items")).getAsJsonArray();
            if (items.size() == 0) throw new Fail("请选择售后商品");
            double max = 0;
            for (JsonElement e : items) {
                for (JsonObject i : o.items) {
                    if (i.get("id").getAsString().equals(e.getAsJsonObject().get("id").getAsString())) {
                        max += i.get("price").getAsDouble() * e.getAsJsonObject().get("nums").getAsInt();
                    }
                }
            }
            double refund = r.get("refund").isEmpty() ? max : Double.parseDouble(r.get("refund"));
            if (refund > max + 0.001 || refund < 0) throw new Fail("退款金额不能超过" + money(max));
            ShopState.AfterSale a = new ShopState.AfterSale();
            a.id = "A" + st.newId();
            a.orderId = o.id;
            a.userId = u.id;
            a.type = r.num("type", 1);
            a.shipType = r.num("ship_type", 0);
            a.reason = r.get("reason");
            a.refund = money(refund);
            a.items = items;
            a.images = r.get("images").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("images")).getAsJsonArray();
            a.ctime = now();
            st.afterSales.put(a.id, a);
            for (JsonObject i : o.items) {
                for (JsonElement e : items) {
                    if (i.get("id").getAsString().equals(e.getAsJsonObject().get("id").getAsString())) {
                        i.addProperty("aftersales_id", a.id);
                        i.addProperty("after_sales_status", AFTER_STATUS[1]);
                    }
                }
            }
            r.msg = "售后申请已提交";
            // The full form (with reason and images) reads the new record back; the quick refund
            // from the order screen parses only an int or no data.
            return r.params.containsKey("images") ? afterJson(a) : null;
        });
        api.on("order.aftersaleslist", r -> {
            ShopState.User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            List<ShopState.AfterSale> all = new ArrayList<>(st.afterSales.values());
            for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).userId == u.id) l.add(afterJson(all.get(i)));
            return obj("list", arr(page(r, l)), "total_page", totalPage(r, l.size()));
        });
        api.on("order.aftersalesinfo", r -> afterJson(afterSale(r.user(), r.need("aftersales_id"))));
        api.on("order.aftersalesCancel", r -> {
            ShopState.AfterSale a = afterSale(r.user(), r.need("aftersales_id"));
            if (a.status == 5 || a.status == 6) throw new Fail("该售后单已结束");
            a.status = 6;
            st.afterStatus(a, AFTER_STATUS[6]);
            return r.ok("已撤销申请");
        });
        api.on("order.sendreship", r -> {
            ShopState.User u = r.user();
            ShopState.AfterSale a = null;
            for (ShopState.AfterSale x : st.afterSales.values()) if (x.userId == u.id && r.need("reship_id").equals(x.reshipId)) a = x;
            if (a == null || a.status != 8) throw new Fail("没有待寄回的退货单");
            String code = r.need("logi_code"), name = null;
            for (JsonElement e : st.seed.getAsJsonArray("express")) {
                if (e.getAsJsonObject().get("logi_code").getAsString().equals(code)) name = e.getAsJsonObject().get("logi_name").getAsString();
            }
            if (name == null) throw new Fail("未知的快递公司: " + code);
            a.reship.addProperty("logi_no", r.need("logi_no"));
            a.reship.addProperty("logi_code_name", name);
            a.status = 9;
            a.checkTime = now();
            st.afterStatus(a, AFTER_STATUS[9]);
            return r.ok("提交成功");
        });
        api.on("order.sendReshipDoor", r -> {
            ShopState.User u = r.user();
            for (ShopState.AfterSale a : st.afterSales.values()) {
                if (a.userId == u.id && r.need("reship_id").equals(a.reshipId) && a.status == 8) {
                    // The link points at the stub's own /h5/article page, which only echoes the
                    // query back in a bare HTML page; no pickup is booked.
                    return obj("authed_url", st.server.url() + "/h5/article?id=pickup-" + a.reshipId);
                }
            }
            throw new Fail("没有待寄回的退货单");
        });
        api.on("order.addIntervention", r -> {
            ShopState.AfterSale a = afterSale(r.user(), r.need("aftersales_id"));
            if (a.status != 4 && a.status != 11) throw new Fail("只有被拒绝的售后可以申请平台介入");
            a.intervention = obj("reason", r.need("reason"), "remark", "", "images",
                    images(r.get("images").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("images")).getAsJsonArray()));
            a.status = 12;
            return r.ok("已提交平台介入申请");
        });
    }
}
