// Stand-in for the app's cloud server: COS upload credentials and uploads, OCR (tesseract), document conversion (LibreOffice, poppler) and translation (apertium).
package com.cf.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Work {

    static final int NOT_UPLOADED = 60012006;
    static final int OCR_FAILED = 60012007;
    static final int UNKNOWN_JOB = 60060001;
    static final int NOT_OFFERED = 60060002;
    static final int EMPTY_TEXT = -2;
    static final int TEXT_TOO_LONG = 5203502;
    static final int UNKNOWN_TARGET = 5203503;
    static final int UNKNOWN_SOURCE = 5203505;

    private static final long TOKEN_LIFE = 30 * 60_000L;

    private final StubServer server;
    private final Store store;
    private final File uploadDir;
    private final File fileDir;
    private final File jobDir;
    private final ExecutorService converter = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server-convert");
        t.setDaemon(true);
        return t;
    });

    Work(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.uploadDir = new File(server.dataDir, "uploads");
        this.fileDir = new File(server.dataDir, "files");
        this.jobDir = new File(server.dataDir, "jobs");
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("transport/get_temp_token", this::tempToken);
        routes.put("ocr/do_general_ocr", this::ocr);
        routes.put("doc/do_convert", this::convert);
        routes.put("doc/query_progress", this::progress);
        routes.put("translate/config", this::translateConfig);
        routes.put("translate/submit", this::translate);
    }

    void close() {
        converter.shutdownNow();
    }

    // ---- COS ----

    private JsonObject tempToken(Api.Call c) {
        Store.Account a = c.account();
        long now = System.currentTimeMillis();
        synchronized (store) {
            Store.CosToken t = new Store.CosToken();
            t.secretId = "AKIDstub" + Store.random(12);
            t.secretKey = Store.random(16);
            t.token = Store.random(24);
            t.uid = a.uid;
            String scene = c.str("scene") == null ? "upload" : c.str("scene").replaceAll("[^A-Za-z0-9_]", "");
            t.prefix = scene + "/" + a.uid + "/" + Store.random(6) + "/";
            t.expires = now + TOKEN_LIFE;
            store.cosTokens.put(t.secretId, t);
            JsonObject o = Api.ok();
            o.addProperty("request_id", Store.random(8));
            o.addProperty("token", t.token);
            o.addProperty("secret_id", t.secretId);
            o.addProperty("secret_key", t.secretKey);
            o.addProperty("available_url", "https://" + StubServer.COS_HOST + "/" + t.prefix);
            o.addProperty("available_path", t.prefix);
            o.addProperty("region", StubServer.COS_REGION);
            o.addProperty("start_ts", now / 1000);
            o.addProperty("expire_ts", t.expires / 1000);
            o.addProperty("bucket", StubServer.COS_BUCKET);
            return o;
        }
    }

    /** PUT of one object to the bucket host, signed with a temporary credential issued above. */
    Http.Response cosPut(Http.Request r) throws Exception {
        String key = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        if (!r.method.equals("PUT")) {
            return cosError(405, "MethodNotAllowed", "only PUT Object is offered here", key);
        }
        Map<String, String> auth = new TreeMap<>();
        for (String part : String.valueOf(r.header("authorization")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                auth.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        Store.CosToken t;
        synchronized (store) {
            t = store.cosTokens.get(auth.get("q-ak"));
        }
        if (t == null || !t.token.equals(r.header("x-cos-security-token")) || System.currentTimeMillis() > t.expires) {
            return cosError(403, "InvalidAccessKeyId", "unknown or expired temporary credential", key);
        }
        // q-key-time is only fed into the signature and never checked against the clock in this
        // stub, unlike COS, which refuses a request whose q-sign-time has passed; here only the
        // credential's own expiry is checked.
        String keyTime = String.valueOf(auth.get("q-key-time"));
        // The signed header part is fixed to host alone and the parameter part is left empty, so
        // q-header-list and q-url-param-list are ignored in this stub, unlike COS, which rebuilds
        // both parts from the names those lists give; a client that signs more headers or
        // parameters gets SignatureDoesNotMatch here.
        String httpString = "put\n/" + key + "\n\nhost=" + StubServer.COS_HOST + "\n";
        String toSign = "sha1\n" + keyTime + "\n" + hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8))) + "\n";
        String expected = hex(hmacSha1(hex(hmacSha1(t.secretKey, keyTime)), toSign));
        if (!expected.equals(auth.get("q-signature"))) {
            return cosError(403, "SignatureDoesNotMatch", "the request signature does not match", key);
        }
        if (!key.startsWith(t.prefix) || key.contains("..")) {
            return cosError(403, "AccessDenied", "this credential may only write under " + t.prefix, key);
        }
        File f = new File(uploadDir, key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), r.body);
        String md5 = hex(MessageDigest.getInstance("MD5").digest(r.body));
        synchronized (store) {
            Store.Upload u = new Store.Upload();
            u.key = key;
            u.uid = t.uid;
            u.file = f.getAbsolutePath();
            u.size = r.body.length;
            u.md5 = md5;
            store.uploads.put(key, u);
        }
        StubServer.log("COS upload " + key + " (" + r.body.length + " bytes)");
        return new Http.Response(200, "application/xml", new byte[0]).header("ETag", "\"" + md5 + "\"")
                .header("x-cos-request-id", Store.random(8));
    }

    private static Http.Response cosError(int status, String code, String msg, String key) {
        String xml = "<?xml version='1.0' encoding='utf-8' ?><Error><Code>" + code + "</Code><Message>" + Office.xml(msg)
                + "</Message><Resource>" + Office.xml(key) + "</Resource><RequestId>" + Store.random(8) + "</RequestId></Error>";
        return new Http.Response(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] hmacSha1(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private Store.Upload upload(Store.Account a, String key) {
        synchronized (store) {
            Store.Upload u = key == null ? null : store.uploads.get(key);
            if (u == null || !u.uid.equals(a.uid) || !new File(u.file).exists()) {
                throw new Api.Error(NOT_UPLOADED, "nothing was uploaded by this account at " + key);
            }
            return u;
        }
    }

    /** Offers a file for download; returns its http URL on this server. */
    private String offer(File f, String name) {
        String id = Store.random(8);
        synchronized (store) {
            store.files.put(id, f.getAbsolutePath());
        }
        return "http://" + StubServer.RES + "/dl/" + id + "/" + name;
    }

    // ---- OCR ----

    private static String featureOf(String scene) {
        if (scene == null || scene.equals("ocr")) {
            return "ocr";
        }
        switch (scene) {
            case "ocr_batch": return "piliangshibie";
            case "ocr_biaoge": return "biaogeshibie";
            case "ocr_for_translate": return "ocr_for_translate";
            default: return scene.startsWith("ocr_") ? "ocr_advanced" : "ocr";
        }
    }

    private JsonObject ocr(Api.Call c) throws Exception {
        Store.Account a = c.account();
        String scene = c.str("scene_tag");
        int refusal = server.membership.counted(a, c.str("batch_id")) ? 0 : server.membership.check(a, featureOf(scene), c.str("ad_scene"));
        if (refusal != 0) {
            throw new Api.Error(refusal, refusal == Api.NEED_LOGIN ? "sign in first" : "no uses of " + featureOf(scene) + " left");
        }
        Store.Upload u = upload(a, c.str("image_path"));
        Tools.Result r = Tools.run(List.of("tesseract", u.file, "stdout", "-l", "eng", "tsv"), null, null, 180);
        if (!r.ok()) {
            throw new Api.Error(OCR_FAILED, r.code == 127 ? "tesseract is not installed here" : "tesseract failed: " + r.err);
        }
        server.membership.consume(a, featureOf(scene), c.str("ad_scene"), c.str("batch_id"));
        // words grouped by block/paragraph/line: left, top, width, height, confidence, text
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        for (String row : r.text().split("\n")) {
            String[] f = row.split("\t");
            if (f.length >= 12 && f[0].equals("5") && !f[11].trim().isEmpty()) {
                lines.computeIfAbsent(f[2] + "/" + f[3] + "/" + f[4], k -> new ArrayList<>()).add(f);
            }
        }
        JsonArray detections = new JsonArray();
        List<String> plain = new ArrayList<>();
        Map<String, StringBuilder> paragraphs = new LinkedHashMap<>();
        List<List<String>> table = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> line : lines.entrySet()) {
            List<String[]> words = line.getValue();
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0, height = 0;
            double conf = 0;
            StringBuilder text = new StringBuilder();
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            int lastRight = -1;
            for (String[] w : words) {
                int x = Integer.parseInt(w[6]), y = Integer.parseInt(w[7]), wd = Integer.parseInt(w[8]), ht = Integer.parseInt(w[9]);
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x + wd);
                bottom = Math.max(bottom, y + ht);
                height = Math.max(height, ht);
                conf += Double.parseDouble(w[10]);
                text.append(text.length() > 0 ? " " : "").append(w[11].trim());
                if (lastRight >= 0 && x - lastRight > Math.max(18, height * 3 / 2)) {
                    cells.add(cell.toString());
                    cell.setLength(0);
                }
                cell.append(cell.length() > 0 ? " " : "").append(w[11].trim());
                lastRight = x + wd;
            }
            cells.add(cell.toString());
            table.add(cells);
            plain.add(text.toString());
            String para = line.getKey().substring(0, line.getKey().lastIndexOf('/'));
            StringBuilder p = paragraphs.computeIfAbsent(para, k -> new StringBuilder());
            p.append(p.length() > 0 ? " " : "").append(text);
            detections.add(Api.obj("detected_text", text.toString(), "confidence", (int) Math.round(conf / words.size()),
                    "item_polygon", Api.obj("x", left, "y", top, "width", right - left, "height", bottom - top)));
        }
        List<String> typeset = new ArrayList<>();
        for (StringBuilder p : paragraphs.values()) {
            typeset.add(p.toString());
        }
        JsonObject result = Api.obj("text_detections", detections, "angel", 0, "request_id", Store.random(8), "error", null,
                "text_typesetted", String.join("\n", typeset), "text_before_typeset", String.join("\n", plain));
        String id = Store.random(6);
        fileDir.mkdirs();
        if ("ocr_biaoge".equals(scene)) {
            result.addProperty("download_url", "");
            result.addProperty("xlsx_base64", table.isEmpty() ? "" : java.util.Base64.getEncoder().encodeToString(Office.xlsx(table)));
        } else {
            File docx = new File(fileDir, "ocr_" + id + ".docx");
            Files.write(docx.toPath(), Office.docx(typeset));
            result.addProperty("download_url", offer(docx, docx.getName()));
            result.addProperty("xlsx_base64", "");
        }
        JsonObject o = Api.ok(lines.isEmpty() ? "no text found" : "ok");
        o.add("ocr_result", result);
        o.addProperty("status", 0);
        return o;
    }

    // ---- conversion ----

    private static final List<String> OFFICE = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "odt", "ods", "odp", "rtf");

    /** Whether the pair is offered: office to PDF, PDF to docx/doc/pptx/ppt/xlsx/txt/jpg/png. */
    private static boolean offered(String from, String to) {
        if (to.equals("pdf")) {
            return OFFICE.contains(from);
        }
        return from.equals("pdf") && Arrays.asList("docx", "doc", "pptx", "ppt", "xlsx", "txt", "jpg", "jpeg", "png").contains(to);
    }

    private JsonObject convert(Api.Call c) {
        Store.Account a = c.member();
        String from = ext(c.str("file_type"));
        String to = ext(c.str("target_file_type"));
        if (!offered(from, to)) {
            throw new Api.Error(NOT_OFFERED, "conversion from " + from + " to " + to + " isn't offered here");
        }
        int refusal = server.membership.check(a, "geshizhuanhuan", c.str("ad_scene"));
        if (refusal != 0) {
            throw new Api.Error(refusal, "no uses of geshizhuanhuan left");
        }
        Store.Upload u = upload(a, c.str("src_path"));
        server.membership.consume(a, "geshizhuanhuan", c.str("ad_scene"), null);
        Store.Job j = new Store.Job();
        synchronized (store) {
            j.id = "cv" + Store.random(8);
            j.uid = a.uid;
            j.source = u.file;
            j.from = from;
            j.to = to;
            j.startPage = c.integer("start_page", 0);
            j.endPage = c.integer("end_page", 0);
            int limit = server.membership.pageLimit(a, "geshizhuanhuan");
            if (limit > 0 && (j.endPage <= 0 || j.endPage > limit)) {
                j.endPage = limit;
            }
            j.started = System.currentTimeMillis();
            String name = new File(u.key).getName();
            j.outputName = (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + "." + to;
            store.jobs.put(j.id, j);
        }
        converter.submit(() -> run(j));
        JsonObject o = Api.ok();
        o.addProperty("convert_id", j.id);
        return o;
    }

    private static String ext(String type) {
        String t = type == null ? "" : type.trim().toLowerCase(Locale.ROOT);
        return t.startsWith(".") ? t.substring(1) : t;
    }

    private void run(Store.Job j) {
        File dir = new File(jobDir, j.id);
        File out = new File(dir, "out");
        String error;
        File result = null;
        try {
            out.mkdirs();
            File src = new File(dir, "src." + j.from);
            Files.copy(new File(j.source).toPath(), src.toPath(), StandardCopyOption.REPLACE_EXISTING);
            List<String> pages = new ArrayList<>();
            if (j.startPage > 0) {
                pages.addAll(List.of("-f", String.valueOf(j.startPage)));
            }
            if (j.endPage > 0) {
                pages.addAll(List.of("-l", String.valueOf(j.endPage)));
            }
            Tools.Result r;
            if (j.to.equals("pdf") || j.to.startsWith("doc") || j.to.startsWith("ppt")) {
                List<String> cmd = new ArrayList<>(List.of("soffice", "--headless", "--norestore",
                        "-env:UserInstallation=" + new File(server.dataDir, "libreoffice-profile").toURI()));
                if (j.from.equals("pdf")) {
                    cmd.add("--infilter=" + (j.to.startsWith("doc") ? "writer_pdf_import" : "impress_pdf_import"));
                }
                cmd.addAll(List.of("--convert-to", j.to, "--outdir", out.getAbsolutePath(), src.getAbsolutePath()));
                r = Tools.run(cmd, dir, null, 300);
                result = new File(out, "src." + j.to);
            } else if (j.to.equals("txt") || j.to.equals("xlsx")) {
                List<String> cmd = new ArrayList<>(List.of("pdftotext", "-layout"));
                cmd.addAll(pages);
                cmd.addAll(List.of(src.getAbsolutePath(), "-"));
                r = Tools.run(cmd, dir, null, 120);
                if (r.ok()) {
                    result = new File(out, "result." + j.to);
                    if (j.to.equals("txt")) {
                        Files.write(result.toPath(), r.out);
                    } else {
                        List<List<String>> rows = new ArrayList<>();
                        for (String line : r.text().split("\n")) {
                            if (!line.trim().isEmpty() && !line.startsWith("\f")) {
                                rows.add(Arrays.asList(line.trim().split("\\s{2,}")));
                            }
                        }
                        Files.write(result.toPath(), Office.xlsx(rows));
                    }
                }
            } else {
                List<String> cmd = new ArrayList<>(List.of("pdftoppm", "-r", "110", j.to.equals("png") ? "-png" : "-jpeg"));
                cmd.addAll(pages);
                cmd.addAll(List.of(src.getAbsolutePath(), new File(out, "page").getAbsolutePath()));
                r = Tools.run(cmd, dir, null, 300);
                File[] images = out.listFiles();
                if (r.ok() && images != null && images.length > 0) {
                    Arrays.sort(images);
                    result = images.length == 1 ? images[0] : zip(images, new File(dir, "pages.zip"));
                    if (images.length > 1) {
                        j.outputName = j.outputName.substring(0, j.outputName.lastIndexOf('.')) + ".zip";
                    }
                }
            }
            error = r.ok() && result != null && result.exists() ? null
                    : r.code == 127 ? r.err : "conversion failed: " + (r.err.isEmpty() ? "no output" : tail(r.err));
        } catch (Exception e) {
            error = "conversion failed: " + e;
        }
        synchronized (store) {
            j.finished = System.currentTimeMillis();
            if (error == null) {
                j.status = 2;
                j.output = offer(result, j.outputName);
            } else {
                j.status = 3;
                j.message = error;
            }
            store.save();
        }
        StubServer.log("conversion " + j.id + " " + j.from + " -> " + j.to + ": " + (error == null ? "done" : error));
    }

    private static String tail(String s) {
        return s.length() > 300 ? s.substring(s.length() - 300) : s;
    }

    private static File zip(File[] files, File zip) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (File f : files) {
                z.putNextEntry(new ZipEntry(f.getName()));
                z.write(Files.readAllBytes(f.toPath()));
                z.closeEntry();
            }
        }
        Files.write(zip.toPath(), b.toByteArray());
        return zip;
    }

    private JsonObject progress(Api.Call c) {
        Store.Account a = c.account();
        synchronized (store) {
            Store.Job j = store.jobs.get(c.str("convert_id"));
            if (j == null || !j.uid.equals(a.uid)) {
                throw new Api.Error(UNKNOWN_JOB, "no conversion " + c.str("convert_id") + " for this account");
            }
            long seconds = (System.currentTimeMillis() - j.started) / 1000;
            JsonObject o = Api.ok(j.status == 3 ? j.message : "ok");
            o.addProperty("status", j.status);
            o.addProperty("progress", j.status == 2 ? 100 : j.status == 3 ? 0 : (int) Math.min(90, 10 + 8 * seconds));
            o.addProperty("retry_interval", 1);
            o.addProperty("content", j.status == 3 ? j.message : j.outputName);
            if (j.status == 2) {
                o.addProperty("url", j.output);
            } else {
                o.add("url", null);
            }
            return o;
        }
    }

    // ---- translation ----

    private static final Map<String, String> TWO_LETTER = Map.ofEntries(
            Map.entry("eng", "en"), Map.entry("spa", "es"), Map.entry("cat", "ca"), Map.entry("fra", "fr"),
            Map.entry("por", "pt"), Map.entry("ita", "it"), Map.entry("deu", "de"), Map.entry("rus", "ru"),
            Map.entry("ukr", "uk"), Map.entry("nld", "nl"), Map.entry("glg", "gl"), Map.entry("eus", "eu"),
            Map.entry("afr", "af"), Map.entry("dan", "da"), Map.entry("nob", "nb"), Map.entry("nno", "nn"));
    private static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("auto", "自动检测"), Map.entry("zh", "中文"), Map.entry("en", "英语"), Map.entry("es", "西班牙语"),
            Map.entry("fr", "法语"), Map.entry("pt", "葡萄牙语"), Map.entry("ca", "加泰罗尼亚语"), Map.entry("it", "意大利语"),
            Map.entry("de", "德语"), Map.entry("ru", "俄语"), Map.entry("uk", "乌克兰语"), Map.entry("nl", "荷兰语"),
            Map.entry("ja", "日语"), Map.entry("ko", "韩语"));

    /** The apertium pairs installed here: {source, target, mode}. */
    private static List<String[]> pairs() {
        List<String[]> pairs = new ArrayList<>();
        File[] modes = new File("/usr/share/apertium/modes").listFiles();
        if (modes == null || !Tools.has("apertium")) {
            return pairs;
        }
        Arrays.sort(modes);
        for (File m : modes) {
            String[] p = m.getName().replace(".mode", "").split("-");
            if (m.getName().endsWith(".mode") && p.length == 2 && p[1].matches("[a-z]+")) {
                pairs.add(new String[] {TWO_LETTER.getOrDefault(p[0], p[0]), TWO_LETTER.getOrDefault(p[1], p[1]), p[0] + "-" + p[1]});
            }
        }
        return pairs;
    }

    private static String name(String code) {
        return NAMES.getOrDefault(code, code);
    }

    private JsonObject translateConfig(Api.Call c) {
        c.account();
        List<String[]> pairs = pairs();
        Map<String, JsonArray> targets = new LinkedHashMap<>();
        JsonArray auto = new JsonArray();
        List<String> autoSeen = new ArrayList<>();
        for (String[] p : pairs) {
            targets.computeIfAbsent(p[0], k -> new JsonArray()).add(Api.obj("target", p[1], "target_name", name(p[1])));
            if (!autoSeen.contains(p[1])) {
                autoSeen.add(p[1]);
                auto.add(Api.obj("target", p[1], "target_name", name(p[1])));
            }
        }
        JsonArray list = new JsonArray();
        if (!pairs.isEmpty()) {
            list.add(Api.obj("src", "auto", "src_name", name("auto"), "targets", auto));
        }
        for (Map.Entry<String, JsonArray> e : targets.entrySet()) {
            list.add(Api.obj("src", e.getKey(), "src_name", name(e.getKey()), "targets", e.getValue()));
        }
        JsonObject o = Api.ok(pairs.isEmpty() ? "apertium isn't installed here: no language pairs" : "ok");
        o.add("src_to_target", list);
        return o;
    }

    private JsonObject translate(Api.Call c) {
        c.account();
        String text = c.str("source_text");
        String src = c.str("source_type") == null ? "auto" : c.str("source_type");
        String dst = c.str("target_type");
        if (text == null || text.trim().isEmpty()) {
            throw new Api.Error(EMPTY_TEXT, "nothing to translate");
        }
        if (text.length() > 6000) {
            throw new Api.Error(TEXT_TOO_LONG, "at most 6000 characters at once");
        }
        List<String[]> pairs = pairs();
        List<String> have = new ArrayList<>();
        String[] pair = null;
        boolean targetKnown = false;
        if (src.equals("auto") && text.codePoints().anyMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN)) {
            src = "zh";
        }
        for (String[] p : pairs) {
            have.add(p[0] + "-" + p[1]);
            if (p[1].equals(dst)) {
                targetKnown = true;
                if (pair == null && (p[0].equals(src) || src.equals("auto"))) {
                    pair = p;
                }
            }
        }
        if (pair == null) {
            String pairs0 = have.isEmpty() ? "apertium isn't installed here" : "installed pairs: " + String.join(", ", have);
            throw new Api.Error(targetKnown ? UNKNOWN_SOURCE : UNKNOWN_TARGET,
                    "the pair " + src + "-" + dst + " isn't available here (" + pairs0 + ")");
        }
        Tools.Result r = Tools.run(List.of("apertium", "-u", pair[2]), null, text.getBytes(StandardCharsets.UTF_8), 120);
        if (!r.ok()) {
            throw new Api.Error(-1, "apertium failed: " + r.err);
        }
        JsonObject o = Api.ok();
        o.addProperty("source_type", pair[0]);
        o.addProperty("target_text", r.text().trim());
        return o;
    }
}
