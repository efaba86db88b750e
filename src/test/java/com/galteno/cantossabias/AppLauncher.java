/*
 * Runs the app under Robolectric from a main method and prints the view tree of the screen it ends
 * on. main runs the launch test through JUnit and passes an optional activity name through a
 * system property. launch either builds that activity directly or drives the splash, advances time
 * past its delay and builds MainActivity from the intent the splash started. print then walks the
 * decor view depth first, skipping anything that is not visible.
 */
package com.galteno.cantossabias;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here, and prints the screen that shows: each visible
 * view's class, id name and text. With no argument it runs the launch (MyOpenApplication, the
 * splash to its end, then MainActivity); given an activity's name it starts that one instead.
 * The backend is the static-file stand-in (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // Robolectric loads the test class again in its sandbox: the name goes by system property.
        if (args.length > 0) {
            System.setProperty("launcher.activity", args[0]);
        }
        // Each failure's trace is printed and the exit code becomes 1, so a calling script can
        // tell success from failure.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Activity shown;
        String activityName = System.getProperty("launcher.activity");
        if (activityName != null) {
            // The argument is a simple class name inside this package. A class that is not an
            // Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName("com.galteno.cantossabias." + activityName).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type).setup().get();
        } else {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // Advances the main looper's clock by six seconds, so the splash's delayed work runs.
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            // Printed so a run shows whether the splash finished and what it started next.
            System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next);
            shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }
        // One more second lets posted work on the new screen run before printing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("== " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of zero or less, including NO_ID at -1, are not looked up.
        String id = view.getId() > 0 ? safeName(view) : "";
        // The text is printed as is; a null text prints as null.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    static String safeName(View view) {
        try {
            // Ids created at runtime have no resource entry and throw NotFoundException, which is
            // a RuntimeException. That gives an empty name and no # tag.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
