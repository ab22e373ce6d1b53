// Stand-in for the app's cloud server: server time, feedback, print templates, the cloud config index and its files, downloads, the report host and the static hosts.
package com.cf.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Resources {

    static final int EMPTY_FEEDBACK = 60070001;
    static final String[] CLOUD_FILES = {"cloud_conf.json", "cloud_doc_convert_conf.json", "free_vip_config.json"};

    /** Print templates: id, title, category ids, drawing. */
    private static final Object[][] TEMPLATES = {
            {1, "横线纸", "1", "lines"},
            {2, "方格纸", "1", "grid"},
            {3, "点阵纸", "1,2", "dots"},
            {4, "五线谱", "1", "staff"},
            {5, "康奈尔笔记", "2", "cornell"}};
    private static final String[][] CATEGORIES = {{"1", "学习"}, {"2", "办公"}};

    private final StubServer server;
    private final Store store;
    private final File templateDir;

    Resources(StubServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.templateDir = new File(server.dataDir, "printtpl");
        templateDir.mkdirs();
        for (Object[] t : TEMPLATES) {
            File pdf = new File(templateDir, t[0] + ".pdf");
            if (!pdf.exists()) {
                List<float[]> page = drawing((String) t[3]);
                Files.write(pdf.toPath(), Office.pdf(page));
                Files.write(new File(templateDir, t[0] + ".png").toPath(), Images.pagePng(page, 298));
            }
        }
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("common/submit_kv", this::feedback);
        routes.put("/printtpl/list", this::templates);
    }

    static JsonObject time() {
        long nanos = System.currentTimeMillis() * 1_000_000L + System.nanoTime() % 1_000_000L;
        return Api.obj("nano_timestamp", nanos, "now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(nanos / 1_000_000L)),
                "second_timestamp", nanos / 1_000_000_000L);
    }

    private JsonObject feedback(Api.Call c) {
        Store.Account a = c.account();
        String content = c.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Api.Error(EMPTY_FEEDBACK, "feedback content is empty");
        }
        synchronized (store) {
            Store.Feedback f = new Store.Feedback();
            f.uid = a.uid;
            f.scene = c.str("scene");
            f.content = content;
            f.extra = c.str("extra");
            f.at = System.currentTimeMillis();
            store.feedback.add(f);
            StubServer.log("feedback #" + store.feedback.size() + " from " + a.uid + " (" + f.scene + "): " + content);
            return Api.ok("feedback #" + store.feedback.size() + " received");
        }
    }

    private JsonObject templates(Api.Call c) {
        JsonArray list = new JsonArray();
        for (Object[] t : TEMPLATES) {
            if (!new File(templateDir, t[0] + ".pdf").exists()) {
                continue;
            }
            JsonArray cats = new JsonArray();
            for (String id : ((String) t[2]).split(",")) {
                cats.add(id);
            }
            list.add(Api.obj("id", t[0], "category_id", cats, "title", t[1],
                    "doc_preview_url", "http://" + StubServer.RES + "/printtpl/" + t[0] + ".png",
                    "doc_download_url", "http://" + StubServer.RES + "/printtpl/" + t[0] + ".pdf",
                    "page_size", "A4", "docName", t[1] + ".pdf"));
        }
        JsonArray categories = new JsonArray();
        for (String[] cat : CATEGORIES) {
            categories.add(Api.obj("id", cat[0], "name", cat[1]));
        }
        JsonObject o = Api.ok();
        o.add("print_tpls", list);
        o.add("categories", categories);
        return o;
    }

    /** GETs on res.example: the cloud config index and files, print template files, job downloads. */
    Http.Response res(Http.Request r) throws Exception {
        String p = r.path;
        if (p.equals("/config/app/cloud_index.json")) {
            JsonArray index = new JsonArray();
            for (String name : CLOUD_FILES) {
                File f = new File(server.assetsDir, name);
                if (f.isFile()) {
                    index.add(Api.obj("md5", Work.hex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))),
                            "file_name", name, "url", "http://" + StubServer.RES + "/config/app/" + name));
                }
            }
            return Http.json(index);
        }
        if (p.startsWith("/config/app/")) {
            String name = p.substring("/config/app/".length());
            if (!List.of(CLOUD_FILES).contains(name)) {
                return notFound(p);
            }
            StubServer.log("cloud config " + name + " downloaded");
            return file(new File(server.assetsDir, name), "application/json");
        }
        if (p.startsWith("/printtpl/") && p.matches("/printtpl/\\d+\\.(pdf|png)")) {
            return file(new File(templateDir, p.substring("/printtpl/".length())), p.endsWith(".pdf") ? "application/pdf" : "image/png");
        }
        if (p.startsWith("/dl/")) {
            String[] parts = p.split("/");
            String path;
            synchronized (store) {
                path = parts.length > 2 ? store.files.get(parts[2]) : null;
            }
            return path == null ? notFound(p) : file(new File(path), "application/octet-stream");
        }
        return notFound(p);
    }

    /** Anything sent to the report host is accepted and counted. */
    Http.Response report(Http.Request r) {
        synchronized (store) {
            store.reports.merge(r.path, 1, Integer::sum);
        }
        return Http.text(200, "ok");
    }

    /** The app's static hosts (docs, web pages, share page, assets): small pages and pictures. */
    Http.Response page(Http.Request r) {
        String p = r.path;
        if (p.endsWith(".png") || p.endsWith(".gif") || p.endsWith(".jpg")) {
            String format = p.substring(p.lastIndexOf('.') + 1);
            return Http.bytes("image/" + (format.equals("jpg") ? "jpeg" : format), Images.placeholder(p, format));
        }
        if (p.endsWith(".html") || p.endsWith("/") || !p.contains(".")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Office.xml(p) + "</title></head><body><h1>"
                    + Office.xml(r.host + p) + "</h1><p>Stand-in page of the app's web host.</p></body></html>";
            return new Http.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return notFound(p);
    }

    private static Http.Response file(File f, String type) throws IOException {
        return f.isFile() ? Http.bytes(type, Files.readAllBytes(f.toPath())) : notFound(f.getName());
    }

    private static Http.Response notFound(String what) {
        return Http.text(404, "not found here: " + what);
    }

    private static List<float[]> drawing(String kind) {
        List<float[]> s = new ArrayList<>();
        switch (kind) {
            case "lines":
                for (float y = 90; y <= 800; y += 28) {
                    s.add(new float[] {50, y, 545, y, 0.6f});
                }
                break;
            case "grid":
                for (float y = 60; y <= 800; y += 20) {
                    s.add(new float[] {40, y, 560, y, 0.4f});
                }
                for (float x = 40; x <= 560; x += 20) {
                    s.add(new float[] {x, 60, x, 800, 0.4f});
                }
                break;
            case "dots":
                for (float y = 60; y <= 800; y += 20) {
                    for (float x = 40; x <= 560; x += 20) {
                        s.add(new float[] {x, y, x + 0.01f, y, 1.6f});
                    }
                }
                break;
            case "staff":
                for (float top = 80; top + 28 <= 800; top += 64) {
                    for (int i = 0; i < 5; i++) {
                        s.add(new float[] {45, top + i * 7, 550, top + i * 7, 0.6f});
                    }
                }
                break;
            default:
                s.add(new float[] {40, 80, 555, 80, 1.2f});
                s.add(new float[] {170, 80, 170, 690, 0.8f});
                s.add(new float[] {40, 690, 555, 690, 1.2f});
                for (float y = 108; y < 690; y += 28) {
                    s.add(new float[] {175, y, 555, y, 0.5f});
                }
        }
        return s;
    }
}
