// Stand-in for the app's cloud server: a loopback HTTP proxy that answers the app's hosts itself, from state it keeps.
package com.cf.stubserver;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

/**
 * The app's cloud server, run on this machine. {@code start(dataDir)} opens a free port on 127.0.0.1;
 * {@link #installAsProxy()} makes it the JVM's HTTP and HTTPS proxy and trusts its certificate, so the
 * app's own URLs (http://api.staging.example/scannersvc/..., https://res.example/..., ...) reach it.
 * State (accounts, codes, quotas, orders, jobs, uploads) is kept in memory and saved to dataDir/state.json.
 * Paid VIP, ad fill and redeem codes come only from the test calls below.
 */
public final class StubServer implements Closeable {

    public static final String API_STAGING = "api.staging.example";
    public static final String API_PROD = "api.prod.example";
    public static final String RES = "res.example";
    public static final String REPORT = "report.example";
    static final String COS_REGION = "ap-stub";
    static final String COS_BUCKET = "jgpdf-upload-1250000000";
    static final String COS_HOST = COS_BUCKET + ".cos." + COS_REGION + ".myqcloud.com";
    private static final Set<String> STATIC_HOSTS = Set.of("assets.example", "docs.example", "web.prod.example",
            "web.staging.example", "share.example");

    final File dataDir;
    public final File assetsDir;
    final Store store;
    final Membership membership;
    private final Tls tls;
    private final Work work;
    private final Resources resources;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final ServerSocket socket;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(File dataDir, File assetsDir) throws IOException {
        this.dataDir = dataDir;
        this.assetsDir = assetsDir;
        dataDir.mkdirs();
        store = Store.load(dataDir);
        tls = new Tls(shared("tls"));
        membership = new Membership(store);
        work = new Work(this);
        resources = new Resources(this);
        new Accounts(store).register(routes);
        membership.register(routes);
        work.register(routes);
        resources.register(routes);
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
        log("listening on 127.0.0.1:" + port() + ", data in " + dataDir.getAbsolutePath());
    }

    /** Starts the server with the app's cloud config files read from src/main/assets. */
    public static StubServer start(File dataDir) throws IOException {
        return start(dataDir, new File("src/main/assets"));
    }

    /** Starts the server; assetsDir holds the cloud config files the index lists (cloud_conf.json, ...). */
    public static StubServer start(File dataDir, File assetsDir) throws IOException {
        return new StubServer(dataDir, assetsDir);
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The PEM certificate the https hosts present (for curl --cacert). */
    public File caCertificate() {
        return tls.pem;
    }

    /** Makes this server the JVM's HTTP and HTTPS proxy and trusts its certificate. */
    public void installAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", tls.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // HttpsURLConnection keeps the factory made at its first use: give it one that trusts this server
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientContext().getSocketFactory());
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        work.close();
        pool.shutdownNow();
        store.save();
    }

    // ---- calls for tests (and for the WeChat stand-in) ----

    /** Records a paid VIP package (monthly, quarterly or yearly) for an account; the only way to become VIP by paying. */
    public boolean recordPayment(String uid, String pkg) {
        return membership.recordPayment(uid, pkg);
    }

    /** Lets ads fill (or not) for one ad scene, or for every scene when scene is null. Ads don't fill unless set. */
    public void setAdFill(String scene, boolean fill) {
        synchronized (store) {
            store.adFill.put(scene == null ? "*" : scene, fill);
            store.save();
        }
    }

    /** Makes a one-time redeem code that grants the package (monthly, quarterly or yearly) to whoever redeems it. */
    public String createRedeemCode(String pkg) {
        return membership.createRedeemCode(pkg);
    }

    /** The SMS code last sent to a phone (as printed in the log), for sign-in or unbinding, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Sms last = null;
            for (Store.Sms s : store.sms.values()) {
                if (phone.equals(s.phone) && (last == null || s.sent > last.sent)) {
                    last = s;
                }
            }
            return last == null ? null : last.code;
        }
    }

    /**
     * The WeChat authorization code for this open id, in the form the WeChat stand-in
     * (stubs/android/com/tencent/mm/opensdk) hands the app: "wx-" and the open id.
     */
    public static String wechatCode(String openId) {
        return "wx-" + openId;
    }

    /** The open id a WeChat code stands for, or null when it isn't one. */
    static String takeWechatCode(String code) {
        return code != null && code.matches("wx-[A-Za-z0-9_-]{6,64}") ? code.substring(3) : null;
    }

    /** A folder shared by every server and caller on this machine (-Dstubserver.shared, else under java.io.tmpdir). */
    private static File shared(String name) {
        return new File(System.getProperty("stubserver.shared", new File(System.getProperty("java.io.tmpdir"), "jgpdf-stub-server").getPath()), name);
    }

    /** Feedback received so far, oldest first: "uid|scene|content|extra". */
    public List<String> feedback() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Feedback f : store.feedback) {
                out.add(f.uid + "|" + f.scene + "|" + f.content + "|" + f.extra);
            }
            return out;
        }
    }

    /** Requests the report host has received. */
    public int reportCount() {
        synchronized (store) {
            return store.reports.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    // ---- the proxy ----

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket s) {
        open.add(s);
        try (s) {
            s.setSoTimeout(300_000);
            // unbuffered: a CONNECT's request is read to its end and no further, so the TLS layer gets the client's hello from the socket
            serve(s.getInputStream(), new BufferedOutputStream(s.getOutputStream()), s, null);
        } catch (SocketException ignored) {
            // the client went away
        } catch (IOException | RuntimeException e) {
            // fails this connection only
            log("connection failed: " + e);
        } finally {
            open.remove(s);
        }
    }

    private void serve(InputStream in, OutputStream out, Socket s, String tunnelHost) throws IOException {
        while (true) {
            Http.Request r = Http.read(in, tunnelHost);
            if (r == null) {
                return;
            }
            if (r.method.equals("CONNECT")) {
                if (!serves(r.host)) {
                    // as a proxy answers when the host refuses the connection: the client sees no network, not a certificate for another name
                    Http.write(out, Http.text(502, "connection refused: " + r.host + " has no server here"), false, true);
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.context.getSocketFactory().createSocket(s, r.host, s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                serve(new BufferedInputStream(ssl.getInputStream()), new BufferedOutputStream(ssl.getOutputStream()), ssl, r.host);
                return;
            }
            Http.Response resp = dispatch(r);
            Http.write(out, resp, r.method.equals("HEAD"), !r.keepAlive);
            if (!r.keepAlive) {
                return;
            }
        }
    }

    private static boolean serves(String host) {
        return host.equals(API_STAGING) || host.equals(API_PROD) || host.equals(RES) || host.equals(REPORT)
                || host.equals(COS_HOST) || STATIC_HOSTS.contains(host);
    }

    private Http.Response dispatch(Http.Request r) {
        try {
            String host = r.host == null ? "" : r.host;
            if (host.equals(API_STAGING) || host.equals(API_PROD)) {
                return api(r);
            }
            if (host.equals(RES)) {
                return resources.res(r);
            }
            if (host.equals(REPORT)) {
                return resources.report(r);
            }
            if (host.equals(COS_HOST)) {
                return work.cosPut(r);
            }
            if (STATIC_HOSTS.contains(host)) {
                return resources.page(r);
            }
            return Http.text(502, "the stub server answers only the app's own hosts, not " + host);
        } catch (Exception e) {
            log("failed on " + r.method + " " + r.host + r.path + ": " + e);
            return Http.text(500, "stub server error: " + e);
        }
    }

    /** The JSON API: /scannersvc/OP (relative and root paths alike) and /printtpl/list. */
    private Http.Response api(Http.Request r) throws Exception {
        if (r.path.equals("/scannersvc/time")) {
            return Http.json(Resources.time());
        }
        String op = r.path.startsWith("/scannersvc/") ? r.path.substring("/scannersvc/".length()) : r.path;
        Api.Handler h = routes.get(op);
        if (h == null) {
            return Http.text(404, "no such endpoint: " + r.path);
        }
        if (!r.method.equals("POST")) {
            return Http.text(405, r.path + " takes POST");
        }
        JsonObject body;
        try {
            body = r.json();
        } catch (RuntimeException e) {
            return Http.text(400, "the body is not JSON: " + e.getMessage());
        }
        JsonObject answer;
        try {
            answer = h.handle(new Api.Call(this, op, body));
        } catch (Api.Error e) {
            answer = Api.error(e.ret, e.getMessage());
        }
        store.save();
        log(r.path + " -> " + answer.getAsJsonObject("resp_common").get("ret") + " " + answer.getAsJsonObject("resp_common").get("msg"));
        return Http.json(answer);
    }
}
