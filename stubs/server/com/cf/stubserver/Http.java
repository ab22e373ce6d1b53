// Stand-in for the app's cloud server: the small HTTP/1.1 reader and writer its proxy port speaks.
package com.cf.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One request. host comes from the absolute URI, the CONNECT tunnel or the Host header. */
    static final class Request {
        String method;
        String host;
        String path;
        String query = "";
        boolean https;
        boolean keepAlive = true;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            if (body.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Response json(JsonElement e) {
        return new Response(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Response text(int status, String text) {
        return new Response(status, "text/plain; charset=utf-8", (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static Response bytes(String type, byte[] body) {
        return new Response(200, type, body);
    }

    /** Reads the next request, or null at the end of the stream. */
    static Request read(InputStream in, String tunnelHost) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) {
            line = readLine(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        if (parts.length < 3) {
            throw new IOException("bad request line: " + line);
        }
        Request r = new Request();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        r.keepAlive = !parts[2].equals("HTTP/1.0");
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) {
                r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
        }
        if ("close".equalsIgnoreCase(r.header("connection")) || "close".equalsIgnoreCase(r.header("proxy-connection"))) {
            r.keepAlive = false;
        }
        String target = parts[1];
        if (r.method.equals("CONNECT")) {
            r.host = stripPort(target);
            r.path = "";
        } else if (target.startsWith("http://") || target.startsWith("https://")) {
            r.https = target.startsWith("https://");
            String rest = target.substring(target.indexOf("//") + 2);
            int slash = rest.indexOf('/');
            r.host = stripPort(slash < 0 ? rest : rest.substring(0, slash));
            target = slash < 0 ? "/" : rest.substring(slash);
        } else {
            r.https = tunnelHost != null;
            r.host = tunnelHost != null ? tunnelHost : stripPort(r.header("host") == null ? "" : r.header("host"));
        }
        if (!r.method.equals("CONNECT")) {
            int q = target.indexOf('?');
            r.path = decode(q < 0 ? target : target.substring(0, q));
            r.query = q < 0 ? "" : target.substring(q + 1);
            r.body = readBody(in, r);
        }
        return r;
    }

    static void write(OutputStream out, Response resp, boolean head, boolean close) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(resp.status).append(' ').append(reason(resp.status)).append("\r\n");
        sb.append("Content-Type: ").append(resp.type).append("\r\n");
        sb.append("Content-Length: ").append(resp.body.length).append("\r\n");
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        sb.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(resp.body);
        }
        out.flush();
    }

    private static byte[] readBody(InputStream in, Request r) throws IOException {
        String length = r.header("content-length");
        if (length != null) {
            byte[] b = in.readNBytes(Integer.parseInt(length.trim()));
            if (b.length < Integer.parseInt(length.trim())) {
                throw new IOException("body cut short");
            }
            return b;
        }
        if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    throw new IOException("chunk cut short");
                }
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) {
                        // trailers are dropped
                    }
                    return all.toByteArray();
                }
                all.write(in.readNBytes(n));
                readLine(in);
            }
        }
        return new byte[0];
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c == -1 && b.size() == 0) {
            return null;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static String stripPort(String hostPort) {
        int colon = hostPort.lastIndexOf(':');
        String host = colon > 0 && hostPort.indexOf(']') < colon ? hostPort.substring(0, colon) : hostPort;
        return host.toLowerCase(Locale.ROOT);
    }

    /** Percent-decoding of a path; '+' stays a plus. */
    static String decode(String s) {
        if (s.indexOf('%') < 0) {
            return s;
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 502: return "Bad Gateway";
            default: return status < 500 ? "Client Error" : "Server Error";
        }
    }
}
