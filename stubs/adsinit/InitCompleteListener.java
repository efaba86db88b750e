// Stand-in for the ads SDK's init listener type, which can't be had here.
package adsinit;

public interface InitCompleteListener {
    void onInitializationComplete(InitStatus status);
}
