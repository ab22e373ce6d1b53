// Stand-in for the app's cloud server: VIP state, per-feature quotas, ad views, orders, coupons, invites and redeem codes.
package com.cf.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Membership {

    static final int UNKNOWN_KEY = 60012001;
    static final int UNKNOWN_PACKAGE = 60030001;
    static final int BAD_COUPON = 60030002;
    static final int ALREADY_TODAY = 60040001;
    static final int NOT_YET = 60040002;
    static final int NO_SUCH_CODE = 60050001;
    static final int OWN_CODE = 60050002;
    static final int CODE_USED = 60050003;

    private static final long DAY = 86_400_000L;
    /** Uses a VIP gets per feature and day; ad views per scene and day when ads fill. */
    static final int VIP_DAILY = 100;
    static final int AD_DAILY = 3;

    /** Free limits: limitType 2 counts per day, 3 for good. */
    static final class Feature {
        final String key;
        final String adScene;
        final int freeType;
        final int freeCount;
        final int freeItems;
        final int vipItems;
        final boolean yearly;

        Feature(String key, String adScene, int freeType, int freeCount, int freeItems, int vipItems, boolean yearly) {
            this.key = key;
            this.adScene = adScene;
            this.freeType = freeType;
            this.freeCount = freeCount;
            this.freeItems = freeItems;
            this.vipItems = vipItems;
            this.yearly = yearly;
        }
    }

    static final Map<String, Feature> FEATURES = new LinkedHashMap<>();

    static {
        for (Feature f : new Feature[] {
                new Feature("ocr", "ad_ocr", 2, 3, 1, 1, false),
                new Feature("piliangshibie", "ad_ocr", 3, 2, 5, 20, false),
                new Feature("ocr_for_translate", "photo_translate", 2, 3, 1, 1, false),
                new Feature("biaogeshibie", "ad_ocr_excel", 3, 1, 1, 1, true),
                new Feature("ocr_export_excel", "ad_ocr_excel_export", 3, 1, 0, 0, true),
                new Feature("ocr_export_word", "ad_ocr_word_export", 3, 2, 0, 0, false),
                new Feature("geshizhuanhuan", "ad_convert_transport", 3, 2, 3, 0, false),
                new Feature("save_scanresult_card", "ad_certificate_photo_save", 3, 3, 0, 0, false),
                new Feature("save_scanresult_notcard", "ad_certificate_batch_photo_save", 2, 5, 0, 0, false),
                new Feature("ocr_advanced", null, 3, 0, 0, 0, true)}) {
            FEATURES.put(f.key, f);
        }
    }

    /** VIP packages: days and price in fen. */
    static final Map<String, int[]> PACKAGES = Map.of(
            "monthly", new int[] {31, 1800},
            "quarterly", new int[] {92, 4500},
            "yearly", new int[] {366, 9800});

    /** Coupon templates: id, description, reduction in fen. */
    static final String[][] COUPONS = {
            {"cpn_yearly_30", "年度会员立减30元", "3000"},
            {"cpn_monthly_5", "月度会员立减5元", "500"}};

    private final Store store;

    Membership(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("vip/get_info", this::vipInfo);
        routes.put("vip/get_permission", this::permission);
        routes.put("vip/do_deduce_permission_count", this::deduct);
        routes.put("watchad/get_ad_info", this::adInfo);
        routes.put("watchad/sub_count", this::adUsed);
        routes.put("alipay/pre_order", c -> preOrder(c, "alipay"));
        routes.put("payment/wx/pre_order", c -> preOrder(c, "wx"));
        routes.put("coupon/v1/get_unreceived_coupon", this::unreceivedCoupons);
        routes.put("coupon/v1/receive_coupon", this::receiveCoupon);
        routes.put("usergrowth/query_inivte_users", this::invitedUsers);
        routes.put("usergrowth/query_send_vipcards", this::sentCards);
        routes.put("usergrowth/query_vip_pop_tips", this::popTips);
        routes.put("syrelio/do_receive_by_share", this::receiveByShare);
        routes.put("syrelio/do_receive_one_month", this::receiveOneMonth);
        routes.put("syrelio/redeem/get_info", this::redeemInfo);
        routes.put("syrelio/redeem/do_use", this::redeem);
    }

    // ---- VIP ----

    private JsonObject vipInfo(Api.Call c) {
        Store.Account a = c.account();
        long now = System.currentTimeMillis();
        synchronized (store) {
            boolean vip = a.isVip(now);
            JsonObject o = Api.ok(vip ? "vip" : "not vip");
            o.add("vip_info", Api.obj(
                    "vip_type", vip ? 1 : 0,
                    "expire_time", a.vipExpire / 1000,
                    "expire_duration_sec", vip ? (a.vipExpire - now) / 1000 : 0,
                    "taocan_key", vip ? a.vipPackage : "",
                    "pay_time", a.payTimes));
            return o;
        }
    }

    /** Adds a package's days to the account (called for recorded payments and test-made redeem codes). */
    void grant(Store.Account a, String pkg) {
        long now = System.currentTimeMillis();
        boolean keepYearly = a.isYearlyVip(now) && !"yearly".equals(pkg);
        a.vipExpire = Math.max(now, a.vipExpire) + PACKAGES.get(pkg)[0] * DAY;
        if (!keepYearly) {
            a.vipPackage = pkg;
        }
    }

    boolean recordPayment(String uid, String pkg) {
        if (!PACKAGES.containsKey(pkg)) {
            throw new IllegalArgumentException("unknown package " + pkg + "; known: " + PACKAGES.keySet());
        }
        synchronized (store) {
            Store.Account a = store.users.get(uid);
            if (a == null || a.destroyed) {
                return false;
            }
            grant(a, pkg);
            a.payTimes++;
            for (Store.Order o : store.orders.values()) {
                if (o.uid.equals(uid) && o.pkg.equals(pkg) && o.paid == 0) {
                    o.paid = System.currentTimeMillis();
                    a.couponsUsed.addAll(o.coupons);
                    break;
                }
            }
            store.save();
            return true;
        }
    }

    // ---- quotas ----

    private Feature feature(String key) {
        Feature f = key == null ? null : FEATURES.get(key);
        if (f == null) {
            throw new Api.Error(UNKNOWN_KEY, "unknown permission key " + key + "; known: " + FEATURES.keySet());
        }
        return f;
    }

    private JsonObject permission(Api.Call c) {
        Store.Account a = c.member();
        Feature f = feature(c.str("permission_key"));
        synchronized (store) {
            JsonObject o = Api.ok();
            o.add("permission", permissionOf(a, f));
            return o;
        }
    }

    private JsonObject permissionOf(Store.Account a, Feature f) {
        long now = System.currentTimeMillis();
        boolean vip = f.yearly ? a.isYearlyVip(now) : a.isVip(now);
        Store.Use u = a.use(a.uses, f.key);
        int limitType;
        int limit;
        int remain;
        if (vip) {
            limit = VIP_DAILY;
            remain = Math.max(0, VIP_DAILY - u.today);
            limitType = remain > 0 ? 1 : 2;
        } else {
            limitType = f.freeType;
            limit = f.freeCount;
            remain = Math.max(0, f.freeCount - (f.freeType == 2 ? u.today : u.total));
        }
        return Api.obj(
                "limit_type", limitType,
                "limit_count", limit,
                "limit_sub_count", vip ? f.vipItems : f.freeItems,
                "remain_count", remain,
                "remain_ad_count", adRemain(a, f.adScene),
                "ad_pos", adPos(f.adScene));
    }

    /** The pages of a file the account may have converted (limit_sub_count), or 0 for all of them. */
    int pageLimit(Store.Account a, String key) {
        synchronized (store) {
            JsonObject p = permissionOf(a, feature(key));
            return p.get("limit_type").getAsInt() == 1 ? 0 : Math.max(0, p.get("limit_sub_count").getAsInt());
        }
    }

    /** 0 if the account may use the feature now (uses left, or an ad view left in the feature's own ad scene), else the refusal code. */
    int check(Store.Account a, String key, String adScene) {
        synchronized (store) {
            if (a.tourist) {
                return Api.NEED_LOGIN;
            }
            Feature f = feature(key);
            JsonObject p = permissionOf(a, f);
            if (p.get("limit_type").getAsInt() == 1 || p.get("remain_count").getAsInt() > 0) {
                return 0;
            }
            if (adScene != null && adScene.equals(f.adScene) && adRemain(a, adScene) > 0) {
                return 0;
            }
            long now = System.currentTimeMillis();
            if (f.yearly ? a.isYearlyVip(now) : a.isVip(now)) {
                return Api.VIP_LIMIT;
            }
            return f.yearly ? Api.NEED_YEARLY_VIP : Api.FREE_LIMIT;
        }
    }

    /** Whether a use was counted already for this batch of a cloud job (an earlier page of it). */
    boolean counted(Store.Account a, String batch) {
        synchronized (store) {
            return batch != null && a.batches.contains(batch);
        }
    }

    /**
     * Counts a use that a cloud job (OCR, conversion) made, once a batch, as its request names it: an
     * ad view when it names the feature's ad scene and an ad was on offer, else one of the feature's uses.
     */
    void consume(Store.Account a, String key, String adScene, String batch) {
        synchronized (store) {
            if (batch != null && !a.batches.add(batch)) {
                return;
            }
            Feature f = feature(key);
            boolean ad = adScene != null && adScene.equals(f.adScene) && adRemain(a, adScene) > 0;
            Store.Use u = ad ? a.use(a.adViews, adScene) : a.use(a.uses, f.key);
            u.today++;
            u.total++;
        }
    }

    private JsonObject deduct(Api.Call c) {
        Store.Account a = c.member();
        Feature f = feature(c.str("permission_key"));
        int n = Math.max(1, c.integer("count", 1));
        synchronized (store) {
            JsonObject p = permissionOf(a, f);
            if (p.get("limit_type").getAsInt() != 1 && p.get("remain_count").getAsInt() < n) {
                long now = System.currentTimeMillis();
                boolean vip = f.yearly ? a.isYearlyVip(now) : a.isVip(now);
                throw new Api.Error(vip ? Api.VIP_LIMIT : Api.FREE_LIMIT, "no uses of " + f.key + " left");
            }
            Store.Use u = a.use(a.uses, f.key);
            u.today += n;
            u.total += n;
            JsonObject o = Api.ok();
            o.add("permission", permissionOf(a, f));
            return o;
        }
    }

    // ---- ads ----

    private boolean fills(String scene) {
        return scene != null && store.adFill.getOrDefault(scene, store.adFill.getOrDefault("*", false));
    }

    private int adRemain(Store.Account a, String scene) {
        return fills(scene) ? Math.max(0, AD_DAILY - a.use(a.adViews, scene).today) : 0;
    }

    private JsonObject adPos(String scene) {
        if (!fills(scene)) {
            return null;
        }
        return Api.obj("comment", "stand-in placement", "posId", "pos_" + scene, "ad_id", "ad_" + scene,
                "ad_provider_name", "tt", "ad_provider_selector", "tt");
    }

    private JsonObject adInfo(Api.Call c) {
        Store.Account a = c.account();
        String scene = c.str("scene");
        synchronized (store) {
            JsonObject o = Api.ok(fills(scene) ? "ok" : "no fill");
            o.addProperty("remain_count", adRemain(a, scene));
            o.add("ad_pos", adPos(scene));
            return o;
        }
    }

    private JsonObject adUsed(Api.Call c) {
        Store.Account a = c.account();
        String scene = c.str("scene");
        synchronized (store) {
            if (adRemain(a, scene) <= 0) {
                throw new Api.Error(Api.FREE_LIMIT, fills(scene) ? "no ad views left today" : "no ad was offered for " + scene);
            }
            Store.Use u = a.use(a.adViews, scene);
            u.today++;
            u.total++;
            JsonObject o = Api.ok();
            o.addProperty("remain_count", adRemain(a, scene));
            return o;
        }
    }

    // ---- orders and coupons ----

    private JsonObject preOrder(Api.Call c, String channel) throws Exception {
        Store.Account a = c.member();
        JsonObject args = c.obj("order_args");
        String extra = Api.Call.str(args, "extra_info");
        JsonObject info = new JsonObject();
        try {
            JsonElement e = extra == null ? null : JsonParser.parseString(extra);
            info = e != null && e.isJsonObject() ? e.getAsJsonObject() : info;
        } catch (RuntimeException ignored) {
            // not JSON: no package named
        }
        String pkg = Api.Call.str(info, "taocan_key");
        if (pkg == null) {
            pkg = Api.Call.str(info, "package");
        }
        if (pkg == null || !PACKAGES.containsKey(pkg)) {
            throw new Api.Error(UNKNOWN_PACKAGE, "order_args.extra_info must name taocan_key, one of " + PACKAGES.keySet());
        }
        List<String> coupons = new ArrayList<>();
        if (c.body.has("coupon_ids") && c.body.get("coupon_ids").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("coupon_ids")) {
                coupons.add(e.getAsString());
            }
        }
        synchronized (store) {
            int price = PACKAGES.get(pkg)[1];
            for (String id : coupons) {
                String[] t = coupon(id);
                if (t == null || !a.couponsReceived.contains(id) || a.couponsUsed.contains(id)) {
                    throw new Api.Error(BAD_COUPON, "coupon " + id + " is not held by this account");
                }
                price = Math.max(1, price - Integer.parseInt(t[2]));
            }
            Store.Order o = new Store.Order();
            o.id = "ord" + System.currentTimeMillis() + Store.digits(4);
            o.uid = a.uid;
            o.pkg = pkg;
            o.channel = channel;
            o.price = price;
            o.coupons = coupons;
            o.created = System.currentTimeMillis();
            store.orders.put(o.id, o);
            JsonObject r = Api.ok("order created; it stays unpaid until a payment is recorded");
            r.addProperty("order_id", o.id);
            r.addProperty("price", price);
            r.addProperty("pay_time", 0);
            String timestamp = String.valueOf(o.created / 1000);
            String nonce = Store.random(8);
            if (channel.equals("wx")) {
                String prepay = "wx" + o.id;
                String toSign = "appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                        + prepay + "&timestamp=" + timestamp;
                r.add("wx_resp", Api.obj("appid", "YOUR_WX_APP_ID", "noncestr", nonce, "partnerid", "1900000000",
                        "prepayid", prepay, "sign", sign(toSign), "timestamp", timestamp, "sign_type", "HMAC-SHA256"));
            } else {
                String content = "app_id=stub&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\""
                        + String.format("%.2f", price / 100.0) + "\",\"subject\":\"VIP " + pkg + "\"}&method=alipay.trade.app.pay"
                        + "&timestamp=" + timestamp;
                r.addProperty("order_info", content + "&sign=" + sign(content));
            }
            return r;
        }
    }

    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("stub-server-merchant-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String[] coupon(String id) {
        for (String[] t : COUPONS) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject unreceivedCoupons(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            JsonArray list = new JsonArray();
            if (!a.isVip(System.currentTimeMillis())) {
                for (String[] t : COUPONS) {
                    if (!a.couponsReceived.contains(t[0])) {
                        list.add(Api.obj("coupon_template_id", t[0], "desc", t[1], "type", 1,
                                "reduce_price", Integer.parseInt(t[2]), "extra_info", ""));
                    }
                }
            }
            JsonObject o = Api.ok();
            o.add("coupons", list);
            String pop = "";
            if (list.size() > 0) {
                JsonObject first = list.get(0).getAsJsonObject();
                int yuan = first.get("reduce_price").getAsInt() / 100;
                pop = Api.obj("sub_title_text", "限时优惠", "show_times", 1, "sub_title_show", 1,
                        "ticket_title", yuan + "元", "ticket_sub_title", first.get("desc").getAsString(),
                        "ticket_ext_text", "领取后购买会员时使用", "ticket_rate", "100:0").toString();
            }
            o.addProperty("extra_info", pop);
            return o;
        }
    }

    private JsonObject receiveCoupon(Api.Call c) {
        Store.Account a = c.account();
        String id = c.str("coupon_template_id");
        synchronized (store) {
            if (coupon(id) == null) {
                throw new Api.Error(BAD_COUPON, "no coupon template " + id);
            }
            if (!a.couponsReceived.add(id)) {
                throw new Api.Error(BAD_COUPON, "coupon " + id + " was already received");
            }
        }
        return Api.ok("coupon received");
    }

    // ---- invites, gift cards and redeem codes ----

    private JsonObject invitedUsers(Api.Call c) {
        Store.Account a = c.member();
        synchronized (store) {
            JsonArray users = new JsonArray();
            for (String uid : a.invitees) {
                Store.Account f = store.users.get(uid);
                users.add(Api.obj("nickname", f == null ? "" : f.nick, "avatar", "", "vip_days", 0));
            }
            JsonObject o = Api.ok("invitations are recorded; this server grants VIP only for recorded payments");
            o.add("invited_users", users);
            o.addProperty("total_invited", a.invitees.size());
            o.addProperty("total_vip_days", 0);
            return o;
        }
    }

    /** Gift cards: a VIP has three to give while the VIP lasts; friends who used the invite code took one each. */
    private JsonObject sentCards(Api.Call c) {
        Store.Account a = c.member();
        long now = System.currentTimeMillis();
        synchronized (store) {
            boolean vip = a.isVip(now);
            JsonArray accepted = new JsonArray();
            for (String uid : a.invitees) {
                Store.Account f = store.users.get(uid);
                accepted.add(Api.obj("nickname", f == null ? "" : f.nick, "avatar", ""));
            }
            JsonObject o = Api.ok();
            o.addProperty("obtained_vip_cards", vip ? 3 : 0);
            o.addProperty("obtained_vip_days", 0);
            o.addProperty("left_time_in_secs", vip ? (a.vipExpire - now) / 1000 : 0);
            o.add("accept_vip_users", accepted);
            return o;
        }
    }

    private JsonObject popTips(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            JsonObject o = Api.ok();
            o.addProperty("need_pop_vip_tips", a.vipTipPending);
            a.vipTipPending = false;
            return o;
        }
    }

    private JsonObject receiveByShare(Api.Call c) {
        Store.Account a = c.member();
        synchronized (store) {
            if (!a.shareDays.add(LocalDate.now().toString())) {
                throw new Api.Error(ALREADY_TODAY, "today's share was already counted");
            }
            return Api.ok("share counted (" + a.shareDays.size() + " days); no VIP is granted for it here");
        }
    }

    private JsonObject receiveOneMonth(Api.Call c) {
        Store.Account a = c.member();
        synchronized (store) {
            if (a.invitees.size() < 3) {
                throw new Api.Error(NOT_YET, "needs 3 invited friends, has " + a.invitees.size());
            }
            if (a.oneMonthClaimed) {
                throw new Api.Error(CODE_USED, "already received");
            }
            a.oneMonthClaimed = true;
            return Api.ok("claim recorded; this server grants VIP only for recorded payments");
        }
    }

    private JsonObject redeemInfo(Api.Call c) {
        Store.Account a = c.member();
        synchronized (store) {
            if (a.inviteCode == null) {
                Store.Redeem r = new Store.Redeem();
                do {
                    r.code = Store.letters(8);
                } while (store.redeem.containsKey(r.code));
                r.owner = a.uid;
                r.created = System.currentTimeMillis();
                store.redeem.put(r.code, r);
                a.inviteCode = r.code;
            }
            JsonArray shown = new JsonArray();
            for (int i = store.redemptions.size() - 1; i >= 0 && shown.size() < 10; i--) {
                Store.Redemption r = store.redemptions.get(i);
                Store.Account who = store.users.get(r.uid);
                if (r.pkg != null) {
                    shown.add(Api.obj("nick_name", who == null ? "" : who.nick, "year", "yearly".equals(r.pkg) ? 1 : 0));
                }
            }
            JsonArray friends = new JsonArray();
            for (String uid : a.invitees) {
                Store.Account f = store.users.get(uid);
                friends.add(Api.obj("nick_name", f == null ? "" : f.nick, "avatar_url", ""));
            }
            JsonObject o = Api.ok();
            o.addProperty("my_exchange_code", a.inviteCode);
            o.add("receive_vip_show_list", shown);
            o.addProperty("qr_code_base64", Base64.getEncoder().encodeToString(
                    Images.qrPng("https://share.example/experience_vip.html?code=" + a.inviteCode)));
            o.add("invite_frd_record_list", friends);
            return o;
        }
    }

    private JsonObject redeem(Api.Call c) {
        Store.Account a = c.member();
        String code = c.str("code") == null ? "" : c.str("code").trim().toUpperCase();
        synchronized (store) {
            Store.Redeem r = store.redeem.get(code);
            if (r == null) {
                throw new Api.Error(NO_SUCH_CODE, "no such code");
            }
            Store.Redemption done = new Store.Redemption();
            done.uid = a.uid;
            done.code = code;
            done.at = System.currentTimeMillis();
            if (r.owner != null) {
                if (r.owner.equals(a.uid)) {
                    throw new Api.Error(OWN_CODE, "this is your own invite code");
                }
                if (a.invitedBy != null) {
                    throw new Api.Error(CODE_USED, "an invite code was already used on this account");
                }
                a.invitedBy = r.owner;
                Store.Account owner = store.users.get(r.owner);
                if (owner != null) {
                    owner.invitees.add(a.uid);
                }
                store.redemptions.add(done);
                return Api.ok("invitation recorded; this server grants VIP only for recorded payments");
            }
            if (r.usedBy != null) {
                throw new Api.Error(CODE_USED, "this code was already used");
            }
            r.usedBy = a.uid;
            done.pkg = r.pkg;
            grant(a, r.pkg);
            a.vipTipPending = true;
            store.redemptions.add(done);
            return Api.ok("redeemed: " + r.pkg + " VIP");
        }
    }

    String createRedeemCode(String pkg) {
        if (!PACKAGES.containsKey(pkg)) {
            throw new IllegalArgumentException("unknown package " + pkg + "; known: " + PACKAGES.keySet());
        }
        synchronized (store) {
            Store.Redeem r = new Store.Redeem();
            do {
                r.code = Store.letters(10);
            } while (store.redeem.containsKey(r.code));
            r.pkg = pkg;
            r.created = System.currentTimeMillis();
            store.redeem.put(r.code, r);
            store.save();
            return r.code;
        }
    }
}
