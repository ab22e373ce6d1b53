// Stand-in for the app's cloud server: runs the Debian tools it hands work to (tesseract, pdftoppm, pdftotext, LibreOffice, apertium, qrencode).
package com.cf.stubserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class Tools {

    private Tools() {
    }

    static final class Result {
        final int code;
        final byte[] out;
        final String err;

        Result(int code, byte[] out, String err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        boolean ok() {
            return code == 0;
        }

        String text() {
            return new String(out, StandardCharsets.UTF_8);
        }
    }

    /** Whether a program is on the PATH. */
    static boolean has(String program) {
        for (String dir : System.getenv().getOrDefault("PATH", "/usr/bin:/bin").split(File.pathSeparator)) {
            if (new File(dir, program).canExecute()) {
                return true;
            }
        }
        return false;
    }

    /** Runs a command; code 127 when the program is missing, 124 on timeout. */
    static Result run(List<String> command, File dir, byte[] stdin, long timeoutSeconds) {
        if (!has(command.get(0))) {
            return new Result(127, new byte[0], command.get(0) + " is not installed here");
        }
        try {
            ProcessBuilder pb = new ProcessBuilder(command);
            if (dir != null) {
                pb.directory(dir);
            }
            pb.environment().put("HOME", dir != null ? dir.getAbsolutePath() : System.getProperty("java.io.tmpdir"));
            // tesseract's OpenMP threads spin-wait on a busy machine: one page took minutes instead of a second
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            CompletableFuture<byte[]> out = drain(p.getInputStream());
            CompletableFuture<byte[]> err = drain(p.getErrorStream());
            try (OutputStream in = p.getOutputStream()) {
                if (stdin != null) {
                    in.write(stdin);
                }
            }
            if (!p.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return new Result(124, new byte[0], command.get(0) + " took longer than " + timeoutSeconds + " s");
            }
            return new Result(p.exitValue(), out.get(), new String(err.get(), StandardCharsets.UTF_8).trim());
        } catch (IOException | InterruptedException | java.util.concurrent.ExecutionException e) {
            return new Result(1, new byte[0], command.get(0) + " failed: " + e);
        }
    }

    private static final ExecutorService DRAINS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-tool-output");
        t.setDaemon(true);
        return t;
    });

    private static CompletableFuture<byte[]> drain(InputStream s) {
        return CompletableFuture.supplyAsync(() -> {
            try (s) {
                return s.readAllBytes();
            } catch (IOException e) {
                return new byte[0];
            }
        }, DRAINS);
    }
}
