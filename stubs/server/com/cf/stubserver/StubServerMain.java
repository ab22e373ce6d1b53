// Stand-in for the app's cloud server: runs it by hand, for trying it with curl through the proxy.
package com.cf.stubserver;

import java.io.File;

/** Arguments: [dataDir (target/stub-server)] [assetsDir (src/main/assets)]. Runs until killed. */
public final class StubServerMain {

    private StubServerMain() {
    }

    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "target/stub-server");
        File assets = new File(args.length > 1 ? args[1] : "src/main/assets");
        StubServer server = StubServer.start(data, assets);
        int port = server.port();
        System.out.println("proxy: http://127.0.0.1:" + port);
        System.out.println("try:   curl -x http://127.0.0.1:" + port + " http://api.staging.example/scannersvc/time");
        System.out.println("       curl -x http://127.0.0.1:" + port + " --cacert " + server.caCertificate().getAbsolutePath()
                + " https://res.example/config/app/cloud_index.json");
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
