/*
 * Main activity. onCreate styles the system bars for the night mode and API level, inflates the
 * drawer layout and checks every view it needs, throwing a NullPointerException that names the
 * first missing one. It then installs HomeFragment, wires the navigation view and two header views
 * to MainClickListener, and starts background, scheduling and banner work, each guarded so a
 * failure is only reported. onActivityResult completes setting a default sound when request 3475
 * returns with write-settings access, and onSaveInstanceState empties the saved bundle.
 */
package com.galteno.cantossabias;

import app.common.BackgroundTask;
import app.common.BaseActivity;
import app.common.MainClickListener;

import app.state.AppStateList;

import app.ads.AdHelper;

import banner.BannerView;

import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import edge.BarStyle;
import edge.BarStyleDefaults;
import edge.DefaultScrims;
import edge.SystemBarsHelper;
import edge.SystemBarsHelper28;
import edge.SystemBarsHelper29;
import edge.SystemBarsHelper30;

import app.share.RingtoneSetter;
import app.common.AppUtils;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import com.galteno.cantossabias.ui.home.HomeFragment;

import app.crash.CrashReporter;

import app.layouts.ContentBinding;

import java.util.ArrayList;

import app.bindings.MainBinding;

import functions.UnaryFunction;

import checks.NullChecks;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public LinearLayoutCompat contentLayout, bottomLayout;
    public ImageView logoImage, menuIcon;
    public TextView titleText, menuButton;
    public MainBinding binding;

    /**
     * The view serves only as a null guard. toggleSoftInput shows or hides the keyboard with
     * HIDE_IMPLICIT_ONLY, and any failure is reported instead of thrown.
     */
    public void showCustomKeyboard(View view) {
        if (view == null) {
            return;
        }
        try {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3475 is handled, and only when Settings.System.canWrite now returns
        // true. If access was refused, nothing is shown.
        if (requestCode == 3475) {
            boolean canWrite = Settings.System.canWrite(this.getApplicationContext());
            if (canWrite) {
                try {
                    // Any exception from setting the sound or showing the message lands in the
                    // catch below, which opens an error dialog instead.
                    RingtoneSetter.setDefaultSound(RingtoneSetter.soundType, this);
                    // The value read after RingtoneSetter.setDefaultSound selects the title: each of the
                    // three types has a label.
                    // Any other value leaves the title empty, so the message is just "
                    // adicionado".
                    int tipoToque = RingtoneSetter.soundType;
                    StringBuilder sb = new StringBuilder();
                    String title = sb.toString();
                    // RingtoneManager defines TYPE_RINGTONE as 1, TYPE_NOTIFICATION as 2 and
                    // TYPE_ALARM as 4. For example, soundType 4 ends with the message "Som de
                    // alarme adicionado".
                    boolean is1 = RingtoneManager.TYPE_RINGTONE == tipoToque;
                    if (is1) title = "Toque de chamada";
                    boolean is2 = RingtoneManager.TYPE_NOTIFICATION == tipoToque;
                    if (is2) title = "Som de notificação";
                    boolean is4 = RingtoneManager.TYPE_ALARM == tipoToque;
                    if (is4) title = "Som de alarme";
                    sb = sb.append(title);
                    sb = sb.append(" adicionado");
                    RingtoneSetter.showMessage(this, sb.toString(), "Sucesso", "Ok");
                } catch (Throwable err) {
                    // The error dialog shows the exception's own message, which can be null for
                    // exceptions created without one.
                    String msg = err.getMessage();
                    RingtoneSetter.showMessage(this, msg, "Erro", "Cancela");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainActivity activity = this;

        // Two bar styles are built: one with zero for both values and one with the default light
        // and dark scrims. Both use the same night-mode check.
        int STATUS_BAR_TINT = DefaultScrims.light;
        int NAV_BAR_TINT = DefaultScrims.dark;
        UnaryFunction NIGHT_MODE_DETECTOR = BarStyleDefaults.darkCheck;
        BarStyle lightBar = new BarStyle(0, 0, NIGHT_MODE_DETECTOR);
        BarStyle darkBar = new BarStyle(STATUS_BAR_TINT, NAV_BAR_TINT, NIGHT_MODE_DETECTOR);

        View windowDecor = getWindow().getDecorView();
        NullChecks.requireValue(windowDecor, "window.decorView");
        Resources res = windowDecor.getResources();
        NullChecks.requireValue(res, "view.resources");
        // The detector gets the decor view's Resources and its result is cast to Boolean. Both
        // flags passed to setUp come from the same call on the same view.
        boolean isDark = (Boolean) NIGHT_MODE_DETECTOR.apply(res);

        Resources res2 = windowDecor.getResources();
        NullChecks.requireValue(res2, "view.resources");
        boolean isDark2 = (Boolean) NIGHT_MODE_DETECTOR.apply(res2);

        // The helper class is picked by the highest level the device reaches: 30 or above, then
        // 29, then 28, else the base helper. For example, API 29 gets SystemBarsHelper29.
        int apiLevel = Build.VERSION.SDK_INT;
        int api30 = apiLevel >= Build.VERSION_CODES.R ? 1 : 0;
        int api29 = apiLevel >= Build.VERSION_CODES.Q ? 1 : 0;
        int api28 = apiLevel >= Build.VERSION_CODES.P ? 1 : 0;

        SystemBarsHelper statusBarStyle = api30 != 0
            ? new SystemBarsHelper30()
            : (api29 != 0 ? new SystemBarsHelper29()
                : (api28 != 0 ? new SystemBarsHelper28() : new SystemBarsHelper()));

        Window window = getWindow();
        NullChecks.requireValue(window, "window");
        // The helper receives both styles, the window, the decor view and the two night-mode
        // flags; adjust then runs on the same window.
        statusBarStyle.setUp(lightBar, darkBar, window, windowDecor, isDark, isDark2);

        Window window3 = getWindow();
        NullChecks.requireValue(window3, "window");
        statusBarStyle.adjust(window3);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent so it can become the content view directly. Its
        // root must be a DrawerLayout, because it is cast to one once the checks pass.
        View outerView = layoutInflater.inflate(2131427357, (ViewGroup) null, false);

        // Verifica as views obrigatórias do layout antes de montar o binding
        int currId = 2131230807;
        // currId holds the id of the outer-level view to report. It stays on the content
        // container's id unless the navigation view is the one that is missing.
        View contentView = ViewBindings.findChildViewById(outerView, 2131230807);
        // Leaving this labelled block without reaching the return skips the success path. innerId
        // then holds the first missing child of the container, checked in order: app bar, frame,
        // then the views later stored as menuIcon, logoImage, bottomLayout, contentLayout,
        // menuButton and titleText, and finally the toolbar.
        missingView:
        {
            // A missing content container skips the whole block, so the error after it names
            // currId, which still holds the container's id.
            if (contentView != null) {
                int innerId = 2131230806;
                if ((AppBarLayout) ViewBindings.findChildViewById(contentView, 2131230806) != null) {
                    innerId = 2131230948;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(contentView, 2131230948);
                    if (frameLayout != null) {
                        innerId = 2131230998;
                        if ((ImageView) ViewBindings.findChildViewById(contentView, 2131230998) != null) {
                            if ((ImageView) ViewBindings.findChildViewById(contentView, 2131231010) != null) {
                                if ((LinearLayoutCompat) ViewBindings.findChildViewById(contentView, 2131231045) != null) {
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(contentView, 2131231047) != null) {
                                        if ((TextView) ViewBindings.findChildViewById(contentView, 2131231307) != null) {
                                            if ((TextView) ViewBindings.findChildViewById(contentView, 2131231315) != null) {
                                                Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(contentView, 2131231332);
                                                if (toolbarView != null) {
                                                    // The content container must be a CoordinatorLayout.
                                                    // The frame and toolbar found above are the views
                                                    // placed into ContentBinding.
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) contentView;
                                                    ContentBinding contentBinding = new ContentBinding(frameLayout, toolbarView, 5, false);
                                                    DrawerLayout drawerLayout = (DrawerLayout) outerView;
                                                    // The navigation view is searched under the outer
                                                    // drawer, not the container. If it is absent, currId
                                                    // switches to its id and the labelled block is left.
                                                    if ((NavigationView) ViewBindings.findChildViewById(outerView, 2131231125) != null) {
                                                        binding = new MainBinding(drawerLayout, contentBinding);
                                                        // The drawer becomes the content view here, before
                                                        // the activity-level findViewById calls below, which
                                                        // search this layout.
                                                        activity.setContentView((View) drawerLayout);
                                                        Toolbar toolbar = (Toolbar) ((ContentBinding) binding.content).toolbar;
                                                        // The toolbar checked above becomes the support
                                                        // action bar.
                                                        activity.setSupportActionBar(toolbar);
                                                        // HomeFragment goes into the frame container checked
                                                        // above. commit() only schedules the transaction, so
                                                        // the fragment attaches later.
                                                        activity.getSupportFragmentManager().beginTransaction().replace(2131230948, new HomeFragment()).commit();
                                                        ((NavigationView) activity.findViewById(2131231125)).setNavigationItemSelectedListener(new MainClickListener(activity, 2));
                                                        // Keeps the screen on while this window is visible.
                                                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                        try {
                                                            // The background task with code 1 starts on a plain
                                                            // new thread only while AdHelper.cachedData is null.
                                                            // Any failure to start it is ignored.
                                                            if (AdHelper.cachedData == null) {
                                                                BackgroundTask task = new BackgroundTask(1);
                                                                new Thread(task).start();
                                                            }
                                                        } catch (Throwable err) {
                                                        }
                                                        activity.contentLayout = activity.findViewById(2131231047);
                                                        activity.logoImage = activity.findViewById(2131231010);
                                                        activity.titleText = activity.findViewById(2131231315);
                                                        activity.bottomLayout = activity.findViewById(2131231045);
                                                        activity.menuButton = activity.findViewById(2131231307);
                                                        activity.menuIcon = activity.findViewById(2131230998);
                                                        // menuButton and menuIcon get MainClickListener
                                                        // codes 0 and 1, and the navigation view uses code
                                                        // 2.
                                                        activity.menuButton.setOnClickListener(new MainClickListener(activity, 0));
                                                        activity.menuIcon.setOnClickListener(new MainClickListener(activity, 1));
                                                        try {
                                                            // A scheduling failure is reported and does not stop
                                                            // the banner setup after it.
                                                            AppUtils.scheduleMessageJob(activity);
                                                        } catch (Throwable err) {
                                                            CrashReporter.getInstance().report(err);
                                                        }
                                                        try {
                                                            // If creating or adding the banner fails, the error
                                                            // is reported and loadBanner is still called with
                                                            // whatever adView holds, which is null if the
                                                            // constructor threw. The outer catch reports errors
                                                            // from the container lookup and from loadBanner.
                                                            FrameLayout adContainer = activity.findViewById(2131230791);
                                                            BannerView adView = null;
                                                            try {
                                                                adView = new BannerView(activity);
                                                                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                                                adContainer.addView(adView);
                                                            } catch (Throwable err) {
                                                                CrashReporter.getInstance().report(err);
                                                            }
                                                            AdHelper.loadBanner(adView, activity);
                                                        } catch (Throwable err) {
                                                            CrashReporter.getInstance().report(err);
                                                        }
                                                        // This return is the only exit from onCreate that
                                                        // avoids the NullPointerException thrown after the
                                                        // block.
                                                        return;
                                                    }
                                                    currId = 2131231125;
                                                    break missingView;
                                                }
                                                innerId = 2131231332;
                                            } else {
                                                innerId = 2131231315;
                                            }
                                        } else {
                                            innerId = 2131231307;
                                        }
                                    } else {
                                        innerId = 2131231047;
                                    }
                                } else {
                                    innerId = 2131231045;
                                }
                            } else {
                                innerId = 2131231010;
                            }
                        }
                    }
                }
                // The message ends with the full resource name that getResourceName gives for the
                // missing child's id.
                String err = "Missing required view with ID: ";
                String resourceName = contentView.getResources().getResourceName(innerId);
                err = err.concat(resourceName);
                throw new NullPointerException(err);
            }
        }
        // Reached when the content container or the navigation view is missing, and currId tells
        // which one.
        String err = "Missing required view with ID: ";
        String resourceName = outerView.getResources().getResourceName(currId);
        err = err.concat(resourceName);
        throw new NullPointerException(err);
    }

    @Override
    public final void onDestroy() {
        ArrayList list = AppStateList.items;
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        // Clearing the bundle after the superclass has filled it leaves nothing to restore,
        // fragment state included. A recreated activity therefore starts over and onCreate
        // installs a new HomeFragment.
        super.onSaveInstanceState(state);
        // Descarta o estado salvo
        state.clear();
    }
}
