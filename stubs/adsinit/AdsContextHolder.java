// Stand-in for an ads SDK helper that can't be had here: it only keeps the context it is given.
package adsinit;

import android.content.Context;

public class AdsContextHolder {

    public final Context context;

    public AdsContextHolder(Context context) {
        this.context = context;
    }
}
