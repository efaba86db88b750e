// Stand-in for the ads SDK's init status, which can't be had here: a map of adapter name to description.
package adsinit;

import java.util.Map;

public class InitStatus {

    private final Map<String, String> adapters;

    public InitStatus(Map<String, String> adapters) {
        this.adapters = Map.copyOf(adapters);
    }

    public Map<String, String> getAdapterStatusMap() {
        return adapters;
    }

    @Override
    public String toString() {
        return "InitStatus" + adapters;
    }
}
