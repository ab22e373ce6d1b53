// Stand-in for the app's cloud server: the state it keeps (accounts, codes, orders, jobs, uploads), saved as JSON in its data folder.
package com.cf.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the server knows. Callers lock on the store while they read or change it. */
final class Store {

    static final class Account {
        String uid;
        String token;
        String deviceId;
        boolean tourist = true;
        boolean destroyed;
        String phone;
        String wxOpenId;
        String nick;
        long registered;
        String vipPackage = "";
        long vipExpire;
        int payTimes;
        boolean vipTipPending;
        final Map<String, Use> uses = new HashMap<>();
        final Map<String, Use> adViews = new HashMap<>();
        final Set<String> couponsReceived = new LinkedHashSet<>();
        final Set<String> couponsUsed = new LinkedHashSet<>();
        String inviteCode;
        String invitedBy;
        final List<String> invitees = new ArrayList<>();
        final Set<String> shareDays = new LinkedHashSet<>();
        /** The OCR batches a use was counted for (a batch's pages count once). */
        final Set<String> batches = new LinkedHashSet<>();
        boolean oneMonthClaimed;

        boolean isVip(long now) {
            return vipExpire > now;
        }

        boolean isYearlyVip(long now) {
            return isVip(now) && "yearly".equals(vipPackage);
        }

        Use use(Map<String, Use> table, String key) {
            Use u = table.computeIfAbsent(key, k -> new Use());
            String today = LocalDate.now().toString();
            if (!today.equals(u.day)) {
                u.day = today;
                u.today = 0;
            }
            return u;
        }
    }

    /** Uses of one feature (or ad views of one scene): today's and all-time. */
    static final class Use {
        String day;
        int today;
        int total;
    }

    static final class Sms {
        String phone;
        String code;
        long expires;
        long sent;
    }

    static final class Order {
        String id;
        String uid;
        String pkg;
        String channel;
        int price;
        List<String> coupons = new ArrayList<>();
        long created;
        long paid;
    }

    /** A redeem code: made by a test (grants pkg) or an account's own invite code (owner set). */
    static final class Redeem {
        String code;
        String pkg;
        String owner;
        String usedBy;
        long created;
    }

    static final class Redemption {
        String uid;
        String code;
        String pkg;
        long at;
    }

    static final class Feedback {
        String uid;
        String scene;
        String content;
        String extra;
        long at;
    }

    static final class CosToken {
        String secretId;
        String secretKey;
        String token;
        String uid;
        String prefix;
        long expires;
    }

    static final class Upload {
        String key;
        String uid;
        String file;
        long size;
        String md5;
    }

    /** A conversion job: status 1 running, 2 done, 3 failed. */
    static final class Job {
        String id;
        String uid;
        String source;
        String from;
        String to;
        int startPage;
        int endPage;
        int status = 1;
        long started;
        long finished;
        String message = "";
        String output;
        String outputName;
    }

    final Map<String, Account> users = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Redeem> redeem = new LinkedHashMap<>();
    final List<Redemption> redemptions = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<String, CosToken> cosTokens = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    /** Files offered for download under http://res.example/dl/ID/NAME: id to absolute path. */
    final Map<String, String> files = new HashMap<>();
    /** Ad fill per scene; "*" for every scene. Only a test's call sets it. */
    final Map<String, Boolean> adFill = new HashMap<>();
    final Map<String, Integer> reports = new LinkedHashMap<>();
    long nextUid = 200001;

    private transient File file;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    static Store load(File dataDir) throws IOException {
        File f = new File(dataDir, "state.json");
        Store s = f.exists() ? GSON.fromJson(Files.readString(f.toPath()), Store.class) : new Store();
        s.file = f;
        for (Job j : s.jobs.values()) {
            if (j.status == 1) {
                j.status = 3;
                j.message = "the server restarted while this conversion ran";
            }
        }
        return s;
    }

    synchronized void save() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.writeString(tmp.toPath(), GSON.toJson(this), StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            StubServer.log("could not save state: " + e);
        }
    }

    synchronized Account create() {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.token = random(16);
        a.registered = System.currentTimeMillis();
        users.put(a.uid, a);
        return a;
    }

    synchronized Account byPhone(String phone) {
        for (Account a : users.values()) {
            if (!a.destroyed && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byOpenId(String openId) {
        for (Account a : users.values()) {
            if (!a.destroyed && openId.equals(a.wxOpenId)) {
                return a;
            }
        }
        return null;
    }

    /** Random lowercase hex, bytes*2 characters. */
    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String letters(int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
