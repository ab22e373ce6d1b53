// Stand-in for the app's cloud server: accounts (tourist, phone and WeChat sign-in, binding, logout, destroy) and SMS codes.
package com.cf.stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class Accounts {

    static final int BAD_PHONE = 59010001;
    static final int BAD_CODE = 4901003;
    static final int BAD_WX_CODE = 59010003;
    static final int TOO_OFTEN = 59010004;
    static final int UNSUPPORTED = 59010005;
    static final int LAST_METHOD = 59020002;
    static final int NOT_BOUND = 59020003;

    private static final int FAST = 5;
    private static final int TOURIST = 6;
    private static final int MOBILE = 4;
    private static final long CODE_LIFE = 5 * 60_000L;
    private static final long RESEND_AFTER = 60_000L;

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("user/tourist_login", this::touristLogin);
        routes.put("user/login", this::login);
        routes.put("user/bind", this::bind);
        routes.put("user/get_info", c -> answer(c.account(), false));
        routes.put("user/logout", this::logout);
        routes.put("user/destroy", this::destroy);
        routes.put("user/reset", this::reset);
        routes.put("user/unbind", this::unbind);
        routes.put("sms/send_code", this::sendCode);
        routes.put("sms/unbind_send_code", this::sendUnbindCode);
    }

    private JsonObject touristLogin(Api.Call c) {
        synchronized (store) {
            Store.Account a = store.create();
            a.deviceId = c.commonStr("device_id");
            a.nick = "游客" + a.uid.substring(a.uid.length() - 4);
            return answer(a, true);
        }
    }

    private JsonObject login(Api.Call c) {
        int type = c.integer("login_type", 0);
        if (type == FAST) {
            return answer(c.account(), false);
        }
        if (type == TOURIST) {
            return touristLogin(c);
        }
        Credential cred = credential(c, type);
        synchronized (store) {
            Store.Account owner = cred.owner();
            if (owner != null) {
                owner.token = Store.random(16);
                return answer(owner, false);
            }
            Store.Account caller = caller(c);
            boolean upgrade = caller != null && caller.tourist;
            Store.Account a = upgrade ? caller : store.create();
            cred.bindTo(a);
            if (!upgrade) {
                a.deviceId = c.commonStr("device_id");
            }
            a.token = Store.random(16);
            return answer(a, true);
        }
    }

    /** Binds the phone or WeChat to the caller; a tourist whose credential has an account is signed in to it. */
    private JsonObject bind(Api.Call c) {
        Store.Account caller = c.account();
        Credential cred = credential(c, c.integer("login_type", 0));
        synchronized (store) {
            Store.Account owner = cred.owner();
            if (owner == caller) {
                return answer(caller, false);
            }
            if (owner != null) {
                if (!caller.tourist) {
                    throw new Api.Error(Api.ALREADY_BOUND, "this " + cred.what() + " belongs to another account");
                }
                owner.token = Store.random(16);
                return answer(owner, false);
            }
            boolean wasTourist = caller.tourist;
            cred.bindTo(caller);
            return answer(caller, wasTourist);
        }
    }

    private JsonObject logout(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            a.token = null;
        }
        return Api.ok("signed out; the token no longer works");
    }

    private JsonObject destroy(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            a.destroyed = true;
            a.token = null;
            a.phone = null;
            a.wxOpenId = null;
        }
        return Api.ok("account destroyed");
    }

    /** Developer reset: forgets the account's quota use, ad views, coupons and invite activity; keeps sign-in and VIP. */
    private JsonObject reset(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            a.uses.clear();
            a.adViews.clear();
            a.couponsReceived.clear();
            a.couponsUsed.clear();
            a.shareDays.clear();
            a.oneMonthClaimed = false;
            a.vipTipPending = false;
        }
        return Api.ok("usage, coupons and invite activity reset");
    }

    private JsonObject unbind(Api.Call c) {
        Store.Account a = c.member();
        int type = c.integer("unbind_type", 0);
        synchronized (store) {
            boolean phone = type == 1;
            if (type != 1 && type != 2) {
                throw new Api.Error(UNSUPPORTED, "unbind_type must be 1 (phone) or 2 (WeChat)");
            }
            if (phone ? a.phone == null : a.wxOpenId == null) {
                throw new Api.Error(NOT_BOUND, (phone ? "no phone" : "no WeChat") + " is bound to this account");
            }
            if (phone ? a.wxOpenId == null : a.phone == null) {
                throw new Api.Error(LAST_METHOD, "the only sign-in method of an account can't be unbound");
            }
            if (phone) {
                checkCode("unbind:" + a.uid, c.str("code"));
                a.phone = null;
            } else {
                a.wxOpenId = null;
            }
        }
        return Api.ok("unbound");
    }

    private JsonObject sendCode(Api.Call c) {
        String phone = c.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Api.Error(BAD_PHONE, "not a mobile number: " + phone);
        }
        synchronized (store) {
            send(phone, phone);
            JsonObject o = Api.ok("code sent (printed in the server log)");
            o.addProperty("type", store.byPhone(phone) == null ? "register" : "login");
            return o;
        }
    }

    private JsonObject sendUnbindCode(Api.Call c) {
        Store.Account a = c.member();
        synchronized (store) {
            if (a.phone == null) {
                throw new Api.Error(NOT_BOUND, "no phone is bound to this account");
            }
            send("unbind:" + a.uid, a.phone);
        }
        return Api.ok("code sent (printed in the server log)");
    }

    private void send(String key, String phone) {
        long now = System.currentTimeMillis();
        Store.Sms old = store.sms.get(key);
        if (old != null && now - old.sent < RESEND_AFTER) {
            throw new Api.Error(TOO_OFTEN, "a code was sent " + (now - old.sent) / 1000 + " s ago; wait a minute");
        }
        Store.Sms s = new Store.Sms();
        s.phone = phone;
        s.code = Store.digits(6);
        s.sent = now;
        s.expires = now + CODE_LIFE;
        store.sms.put(key, s);
        StubServer.log("SMS to " + phone + ": your code is " + s.code + (key.startsWith("unbind:") ? " (unbind)" : ""));
    }

    private void checkCode(String key, String code) {
        Store.Sms s = store.sms.get(key);
        if (s == null || code == null || !s.code.equals(code.trim()) || System.currentTimeMillis() > s.expires) {
            throw new Api.Error(BAD_CODE, "wrong or expired verification code");
        }
        store.sms.remove(key);
    }

    /** The account the common block names, if its token is valid; null otherwise. */
    private Store.Account caller(Api.Call c) {
        Store.Account a = store.users.get(c.commonStr("uid"));
        String token = c.commonStr("token");
        return a != null && !a.destroyed && a.token != null && a.token.equals(token) ? a : null;
    }

    /** A checked phone number (SMS code) or WeChat identity (authorization code). */
    private final class Credential {
        String phone;
        String openId;

        Store.Account owner() {
            return phone != null ? store.byPhone(phone) : store.byOpenId(openId);
        }

        void bindTo(Store.Account a) {
            if (phone != null) {
                a.phone = phone;
            } else {
                a.wxOpenId = openId;
            }
            if (a.tourist) {
                a.nick = phone != null ? mask(phone) : "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
            }
            a.tourist = false;
        }

        String what() {
            return phone != null ? "phone number" : "WeChat account";
        }
    }

    private Credential credential(Api.Call c, int type) {
        Credential cred = new Credential();
        if (type == MOBILE) {
            JsonObject m = c.obj("mobile");
            String phone = Api.Call.str(m, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Api.Error(BAD_PHONE, "not a mobile number: " + phone);
            }
            synchronized (store) {
                checkCode(phone, Api.Call.str(m, "code"));
            }
            cred.phone = phone;
        } else if (type == 2 || type == 3) {
            String code = Api.Call.str(c.obj("wx"), "authorization_code");
            cred.openId = code == null ? null : StubServer.takeWechatCode(code);
            if (cred.openId == null) {
                throw new Api.Error(BAD_WX_CODE, "unknown or used WeChat authorization code");
            }
        } else {
            throw new Api.Error(UNSUPPORTED, "login_type " + type + " is not offered by this server (4 phone, 2/3 WeChat, 5 fast, 6 tourist)");
        }
        return cred;
    }

    private JsonObject answer(Store.Account a, boolean newUser) {
        synchronized (store) {
            JsonObject info = Api.obj(
                    "is_tourist", a.tourist ? 1 : 0,
                    "is_new_user", newUser ? 1 : 0,
                    "nick", a.nick,
                    "avatar", "",
                    "register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.registered)));
            if (a.wxOpenId != null) {
                info.add("wechat", Api.obj("open_id", a.wxOpenId, "nickname", a.nick));
            }
            if (a.phone != null) {
                info.add("mobile", Api.obj("phone", a.phone, "masked_mobile", mask(a.phone), "is_verified", 1));
            }
            JsonObject o = Api.ok();
            o.addProperty("uid", a.uid);
            o.addProperty("token", a.token);
            o.add("user_info", info);
            return o;
        }
    }

    static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
