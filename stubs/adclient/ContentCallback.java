// Stand-in for the ads SDK's full-screen content callback, which can't be had here: all no-ops.
package adclient;

public abstract class ContentCallback {

    public void onDismissed() {
    }

    public void onFailedToShow(String reason) {
    }

    public void onShown() {
    }
}
