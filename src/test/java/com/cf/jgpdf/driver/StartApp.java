package com.cf.jgpdf.driver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's entry: runs AppSession in Robolectric. Arguments: [steps-file]. */
public class StartApp {
    public static void main(String[] args) {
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
