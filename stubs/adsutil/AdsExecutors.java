// Stand-in for the ads SDK's executors, which can't be had here: one daemon thread each.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {

    public static Executor backgroundExecutor = daemon("ads-background");
    public static Executor secondaryExecutor = daemon("ads-secondary");

    private static Executor daemon(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }
}
