/*
 * Sends encoded packet bytes to the report server in one of two ways: post() queues an HTTP POST
 * on the executor and calls postBytes, while SocketSendThread writes a length-prefixed frame over
 * a plain TCP socket. Both paths stamp packet.sendTime and hand a success flag to
 * ResponseHandler.onResult, which can cache a failed record for a later upload. postBytes is
 * static, so TaskResult also uses it directly for cached files. Errors are swallowed and are
 * logged only when SdkHost.debug is set.
 */
package app.infoc.report;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends encoded records to the report server: by HTTP POST, or over the socket channel.
 * Sending happens on the client's executor.
 */
public class ReportClient {

    private static final String TAG = "infoc_log";

    /**
     * The queue is unbounded, so it never fills and the pool never starts a second thread. Posts
     * therefore run one at a time, in the order they were submitted.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    public ReportClient() {
        // Without this, the single core thread would stay alive forever. With it, the thread exits
        // after 30 idle seconds and is recreated on the next submit.
        executor.allowCoreThreadTimeOut(true);
    }

    /** POSTs the packet to {@code url} on the executor and tells the handler how it went. */
    public void post(final ReportPacket packet, final String url, final ResponseHandler handler) {
        // The time is stamped on the caller's thread at submit time, so it includes any wait in
        // the queue before the request starts.
        packet.sendTime = System.currentTimeMillis();
        // The handler, and through it the packet's listener, runs on the executor thread, not on
        // the caller's thread.
        executor.submit(() -> {
            boolean ok = postBytes(url, packet.data);
            if (handler != null) {
                handler.onResult(packet, ok);
            }
        });
    }

    /**
     * POSTs {@code data} as application/octet-stream; true on a 2xx answer. The JVM's proxy
     * settings apply.
     */
    public static boolean postBytes(String url, byte[] data) {
        // A null url, which ReportConfig.getPostUrl returns before the server is set, counts as a
        // failure and no request is made.
        if (url == null || data == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // The body is streamed with a Content-Length of exactly data.length instead of being
            // buffered; writing any other number of bytes would fail.
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream. That stream can be
            // null, which the check below handles.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    byte[] buffer = new byte[512];
                    while (in.read(buffer) != -1) {
                        // drain, so the connection can be reused
                    }
                }
            }
            // Only 2xx counts as success: 204 gives true, while a 302 or 304 gives false.
            return code >= 200 && code < 300;
        } catch (IOException | RuntimeException e) {
            if (SdkHost.debug) {
                Log.d(TAG, "post failed: " + e);
            }
            return false;
        } finally {
            // This runs on every path, including early failures, as long as a connection was
            // opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends one packet over the socket channel: its length as a 4-byte int, then its bytes.
     */
    public class SocketSendThread extends Thread {

        public final ReportPacket packet;
        public final String host;
        public final int port;
        public final ResponseHandler handler;

        public SocketSendThread(ReportPacket packet, String host, int port, ResponseHandler handler) {
            this.packet = packet;
            this.host = host;
            this.port = port;
            this.handler = handler;
        }

        @Override
        public void run() {
            boolean ok = false;
            // If the host is null, which ReportConfig.getSocketHost returns with no server set, or
            // the data is null, nothing is sent. sendTime is not stamped, and the handler still
            // gets false.
            if (host != null && packet.data != null) {
                packet.sendTime = System.currentTimeMillis();
                try (Socket socket = new Socket(host, port)) {
                    socket.setSoTimeout(10_000);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // writeInt is big-endian. A 300-byte record goes out as 00 00 01 2C followed
                    // by its 300 bytes.
                    out.writeInt(packet.data.length);
                    out.write(packet.data);
                    out.flush();
                    // Success here only means the bytes were flushed into the local socket; no
                    // reply from the server is read.
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    if (SdkHost.debug) {
                        Log.d(TAG, "socket send failed: " + e);
                    }
                }
            }
            if (handler != null) {
                handler.onResult(packet, ok);
            }
        }
    }
}
