// Stand-in for the app's cloud server: the self-signed certificate (made by the JDK's keytool) it ends the app's https tunnels with.
package com.cf.stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {

    static final String PASSWORD = "stubserver";
    /** The hosts the certificate names; the app reaches each through CONNECT. */
    static final List<String> NAMES = List.of("res.example", "report.example", "api.prod.example", "api.staging.example",
            "assets.example", "docs.example", "web.prod.example", "web.staging.example", "share.example",
            "*.cos." + StubServer.COS_REGION + ".myqcloud.com");

    final File keyStore;
    final File trustStore;
    final File pem;
    final SSLContext context;

    Tls(File dir) throws IOException {
        dir.mkdirs();
        keyStore = new File(dir, "server.p12");
        trustStore = new File(dir, "trust.p12");
        pem = new File(dir, "stub-ca.pem");
        File names = new File(dir, "names.txt");
        String wanted = String.join(",", NAMES);
        if (!keyStore.exists() || !trustStore.exists() || !pem.exists() || !names.exists() || !Files.readString(names.toPath()).equals(wanted)) {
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
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD.toCharArray());
            context = SSLContext.getInstance("TLS", "SunJSSE");
            // the JDK's own provider: under Robolectric Conscrypt comes first, and the tunnel needs SunJSSE's layered server socket
            context.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("could not load " + keyStore + ": " + e, e);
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
