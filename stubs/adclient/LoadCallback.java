// Stand-in for the ads SDK's full-screen load callback, which can't be had here.
package adclient;

public interface LoadCallback {
    void onLoaded(FullScreenAd ad);

    void onFailed(String reason);
}
