// Stand-in for the app's cloud server: the self-signed certificate (made by the JDK's keytool) it ends the app's https tunnels with.
package com.cf.stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Tls {

    static final String PASSWORD = "stubserver";
    /** The hosts the certificate names; the app reaches each through CONNECT. */
    static final List<String> NAMES = List.of("res.example", "report.example", "api.prod.example", "api.staging.example",
            "assets.example", "docs.example", "web.prod.example", "web.staging.example", "share.example",
            "*.cos." + StubServer.COS_REGION + ".myqcloud.com");

    final File keyStore;
    final File trustStore;
    final File pem;
    /**
     * Server side, from the first provider that offers TLS: under Robolectric that is Conscrypt, and
     * the JDK's own SunJSSE can't even start there (its setup stumbles on Conscrypt's EC parameters).
     */
    final SSLContext context;

    /** dir is shared by every server on the machine: the certificate is made once, so whoever trusted it keeps trusting later servers. */
    Tls(File dir) throws IOException {
        dir.mkdirs();
        keyStore = new File(dir, "server.p12");
        trustStore = new File(dir, "trust.p12");
        pem = new File(dir, "stub-ca.pem");
        synchronized (Tls.class) {
            try (FileChannel channel = FileChannel.open(new File(dir, "lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                 FileLock ignored = channel.lock()) {
                make(new File(dir, "names.txt"));
            }
        }
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("could not load " + keyStore + ": " + e, e);
        }
    }

    private void make(File names) throws IOException {
        String wanted = String.join(",", NAMES);
        if (keyStore.exists() && trustStore.exists() && pem.exists() && names.exists() && Files.readString(names.toPath()).equals(wanted)) {
            return;
        }
        keyStore.delete();
        trustStore.delete();
        pem.delete();
        List<String> san = new ArrayList<>();
        for (String n : NAMES) {
            san.add("dns:" + n);
        }
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=app cloud server stand-in", "-ext", "SAN=" + String.join(",", san),
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-file", pem.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", pem.getPath(), "-keystore", trustStore.getPath(),
                "-storetype", "PKCS12", "-storepass", PASSWORD);
        Files.writeString(names.toPath(), wanted);
    }

    /** A client context that trusts this server's certificate. */
    SSLContext clientContext() {
        try (InputStream in = new FileInputStream(trustStore)) {
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(in, PASSWORD.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(null, tmf.getTrustManagers(), null);
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("could not load " + trustStore + ": " + e, e);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(List.of(args));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
