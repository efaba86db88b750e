// Stand-in for the ads SDK's init task, which can't be had here: it just runs initializeNow().
package adsinit;

public class InitRunnable implements Runnable {

    public final AdsInitManager manager;
    public final int kind;

    public InitRunnable(AdsInitManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeNow();
    }
}
