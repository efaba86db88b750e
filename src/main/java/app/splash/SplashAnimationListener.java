/*
 * Waits for the splash animation to finish, then copies the splash's pending request code and text
 * into AppStateList's statics, starts MainActivity and finishes the splash.
 */
package app.splash;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.galteno.cantossabias.MainActivity;
import com.galteno.cantossabias.SplashScreen;

import app.state.AppStateList;

/**
 * At the end of the splash's fade it hands the notification request on and opens the main screen.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final SplashScreen splash;

    public SplashAnimationListener(View view, SplashScreen splash) {
        this.view = view;
        this.splash = splash;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Set before startActivity, so MainActivity already finds them when it is created.
        AppStateList.state = splash.requestCode;
        AppStateList.url = splash.requestText;
        splash.startActivity(new Intent(splash, MainActivity.class));
        // finish removes the splash from the back stack, so pressing back in the main screen does
        // not return to it.
        splash.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
