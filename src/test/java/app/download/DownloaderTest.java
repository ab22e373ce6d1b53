package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Downloads land whole at the target path, or not at all, and the listener hears one ending. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    private static final byte[] BODY = "{\"convert_size\": 10}".getBytes(StandardCharsets.UTF_8);
    private static final String BODY_MD5 = md5Hex(BODY);

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/conf.json", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void writesTheFileAndReportsItsPath() throws Exception {
        File target = new File(tmp.getRoot(), "dl/cloud_conf.json");
        Recorder events = run(base + "/conf.json", target, BODY_MD5.toUpperCase());

        assertEquals("complete " + target.getPath() + " " + BODY.length, events.last());
        assertEquals("start", events.events.get(0));
        assertTrue(events.events.contains("progress " + BODY.length + "/" + BODY.length));
        assertEquals(new String(BODY, StandardCharsets.UTF_8),
                new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, target.getParentFile().list().length);
    }

    @Test
    public void wrongMd5KeepsTheOldFile() throws Exception {
        File target = tmp.newFile("cloud_conf.json");
        Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        Recorder events = run(base + "/conf.json", target, "00000000000000000000000000000000");

        assertEquals("error " + Downloader.ERROR_MD5, events.last());
        assertEquals("old", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, tmp.getRoot().list().length);
    }

    @Test
    public void refusedRequestReportsTheStatus() throws Exception {
        File target = new File(tmp.getRoot(), "missing.pdf");
        Recorder events = run(base + "/missing.pdf", target, "");

        assertEquals("error 404", events.last());
        assertFalse(target.exists());
    }

    @Test
    public void missingPathIsAnError() throws Exception {
        Recorder events = run(base + "/conf.json", null, "");

        assertEquals("error " + Downloader.ERROR_BAD_REQUEST, events.last());
    }

    private Recorder run(String url, File target, String md5) throws Exception {
        Downloader downloader = new Downloader(url, target == null ? null : target.getPath());
        Recorder recorder = new Recorder();
        downloader.setMd5(md5);
        downloader.getRequest().setListener(recorder);
        downloader.start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!recorder.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the download ended", recorder.done);
        assertFalse(downloader.isRunning());
        return recorder;
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static class Recorder implements DownloadListener {
        final List<String> events = new ArrayList<>();
        boolean done;

        String last() {
            return events.get(events.size() - 1);
        }

        @Override public void onStart() { events.add("start"); }

        @Override public void onProgress(long totalSize, long currentSize) {
            events.add("progress " + currentSize + "/" + totalSize);
        }

        @Override public void onComplete(String filePath, long fileSize) {
            events.add("complete " + filePath + " " + fileSize);
            done = true;
        }

        @Override public void onError(int code, String message) {
            events.add("error " + code);
            done = true;
        }

        @Override public void onCancel() {
            events.add("cancel");
            done = true;
        }
    }
}
