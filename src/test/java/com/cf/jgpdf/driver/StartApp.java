package com.cf.jgpdf.driver;

import java.io.File;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry: runs AppSession in Robolectric, whose TestMainApplication starts the server
 * replacement (state in target/stub-server) as this JVM's proxy. Arguments: [steps-file].
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        System.setProperty("stub.server.dir", new File("target/stub-server").getAbsolutePath());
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
