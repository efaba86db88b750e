// Stand-in for the ads SDK's ad request, which can't be had here: carries nothing.
package adclient;

public class LoadRequest {

    public LoadRequest() {
    }
}
