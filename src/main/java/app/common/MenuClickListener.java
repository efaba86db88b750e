/*
 * Maps the kind given when the listener was attached to one of ActivityMenu's actions. Several
 * kinds share each action, and any kind outside 3 to 11, not only 0 to 2, closes the menu.
 */
package app.common;

import android.view.View;

import com.galteno.cantossabias.ActivityMenu;

/**
 * ActivityMenu's taps: 3-5 rate in the store, 6-7 e-mail, 8-9 share the app, 10-11 the
 * publisher's other apps, 0-2 back.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ActivityMenu activity;
    public final int kind;

    public MenuClickListener(ActivityMenu activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 3:
            case 4:
            case 5:
                activity.openStore();
                break;
            case 6:
            case 7:
                activity.sendEmail();
                break;
            case 8:
            case 9:
                activity.shareApp();
                break;
            case 10:
            case 11:
                activity.openPublisherPage();
                break;
            default:
                // finish closes only ActivityMenu and returns to the screen that started it.
                activity.finish();
                break;
        }
    }
}
