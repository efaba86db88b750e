/*
 * Click listener for the close button. Finishing the activity ends the interstitial whether or not
 * its page has loaded.
 */
package interstitial;

import android.app.Activity;
import android.view.View;

/**
 * The X closes the interstitial page.
 */
public final class DismissListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DismissListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
