// Stand-in for the ads SDK's flag store, which can't be had here: every flag reads false unless set.
package adsinit;

import com.google.android.gms.internal.ads.S7;

import java.util.concurrent.ConcurrentHashMap;

public class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    public static class Flags {
        private final ConcurrentHashMap<S7, Boolean> values = new ConcurrentHashMap<>();

        public Object get(S7 key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }

        public void put(S7 key, boolean value) {
            values.put(key, value);
        }
    }
}
