package com.cf.jgpdf.driver;

import com.cf.stubserver.StubServer;
import java.io.File;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry: starts the server replacement (state in target/stub-server) as this JVM's
 * proxy, then runs AppSession in Robolectric. Arguments: [steps-file].
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        StubServer.start(new File("target/stub-server"), new File("src/main/assets")).installAsProxy();
        if (args.length > 0) {
            System.setProperty("steps", args[0]);
        }
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
