/*
 * Touch listener for the interstitial WebView. When the finger lifts, it reads the link from the
 * view's tag and starts a view intent from the page activity.
 */
package interstitial;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.galteno.cantossabias.ads.myinterticial.MeuInterticialPage;

/**
 * A tap on the page opens the ad's link, which ContentBinding keeps as the page's tag.
 */
public final class AdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MeuInterticialPage page;

    public AdTouchListener(int kind, MeuInterticialPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object link = v.getTag();
        // Only an ACTION_UP with a tag set acts. Returning false for every other event lets the
        // WebView handle it itself.
        if (event.getAction() == MotionEvent.ACTION_UP && link != null) {
            page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) link)));
            // Returning true consumes the lift, so the view does not also handle it.
            return true;
        }
        return false;
    }
}
