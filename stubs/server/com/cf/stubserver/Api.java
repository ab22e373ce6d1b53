// Stand-in for the app's cloud server: one JSON call (the body's common block, who is calling) and its answer shape.
package com.cf.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Api {

    /** Answer codes the app's callers test for; the others are this server's own. */
    static final int TOKEN_INVALID = 40001002;
    static final int ACCOUNT_DESTROYED = 6103501;
    static final int ALREADY_BOUND = 59020001;
    static final int NEED_YEARLY_VIP = 60012002;
    static final int VIP_LIMIT = 60012003;
    static final int FREE_LIMIT = 60012004;
    static final int NEED_LOGIN = 60012005;

    /** A refusal: becomes resp_common {ret, msg}. */
    static final class Error extends RuntimeException {
        final int ret;

        Error(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** The request body of one call, with the account its common block names. */
    static final class Call {
        final StubServer server;
        final String op;
        final JsonObject body;
        final JsonObject common;

        Call(StubServer server, String op, JsonObject body) {
            this.server = server;
            this.op = op;
            this.body = body;
            this.common = body.has("common") && body.get("common").isJsonObject() ? body.getAsJsonObject("common") : new JsonObject();
        }

        String str(String name) {
            return str(body, name);
        }

        int integer(String name, int fallback) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        }

        JsonObject obj(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        String commonStr(String name) {
            return str(common, name);
        }

        /** The signed-in account (tourists too); refuses unknown uids, stale tokens and destroyed accounts. */
        Store.Account account() {
            Store store = server.store;
            synchronized (store) {
                Store.Account a = store.users.get(commonStr("uid"));
                if (a != null && a.destroyed) {
                    throw new Error(ACCOUNT_DESTROYED, "account destroyed");
                }
                String token = commonStr("token");
                if (a == null || a.token == null || token == null || !a.token.equals(token)) {
                    throw new Error(TOKEN_INVALID, "token expired or unknown: sign in again");
                }
                return a;
            }
        }

        /** As account(), and refuses tourists. */
        Store.Account member() {
            Store.Account a = account();
            if (a.tourist) {
                throw new Error(NEED_LOGIN, "sign in with a phone number or WeChat first");
            }
            return a;
        }

        static String str(JsonObject o, String name) {
            JsonElement e = o == null ? null : o.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    static JsonObject ok() {
        return ok("ok");
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.add("resp_common", common(0, msg));
        return o;
    }

    static JsonObject error(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.add("resp_common", common(ret, msg));
        return o;
    }

    private static JsonObject common(int ret, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("ret", ret);
        c.addProperty("msg", msg);
        c.addProperty("request_id", UUID.randomUUID().toString());
        return c;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String k = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v == null) {
                o.add(k, null);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
