/*
 * Main home screen. Creating the view shows the activity's bottom layout, hides its content
 * layout, and starts BackgroundTask(1) on a new thread when InterstitialHolder.ad is null. It then
 * inflates the layout, checks its required children, runs ActionRunnable work, requests the
 * notification permission on API 33 and up, and handles the app-open ad on the first creation
 * only. Lifecycle calls are forwarded to LifecycleListener entries, and onStart acts on the
 * pending state in AppStateList.
 */
package com.galteno.cantossabias.ui.home;

import compat.Permissions;

import app.common.BackgroundTask;

import app.crash.CrashReporter;

import appopen.AppOpenCallback;
import appopen.AppOpenManager;

import app.state.AppStateList;

import android.transition.TransitionInflater;

import dialogs.ButtonListener;
import dialogs.CancelListener;

import app.actions.ActionRunnableAlt;

import holders.InterstitialHolder;

import lifecycle.LifecycleListener;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.WindowManager;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionRunnable;

import androidx.viewbinding.ViewBindings;
import com.galteno.cantossabias.MainActivity;
import com.galteno.cantossabias.R;
import com.galteno.cantossabias.ads.openapp.MyOpenApplication;

import app.common.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {

    public ViewGroup container;
    /**
     * A raw list: only entries that are LifecycleListener get forwarded calls, and others are
     * skipped. This class never assigns it, and while it is null the forwarding loops do nothing.
     */
    public ArrayList lifecycleListeners;

    public RecyclerView recyclerView;

    /**
     * Static, so every instance and setupAdContainer share the most recently created view; it is
     * replaced on each onCreateView and never cleared here.
     */
    public static ConstraintLayout rootLayout;

    public static FrameLayout adContainer;

    /**
     * A new ActionRunnableAlt(5) replaces it on every onCreateView.
     */
    public static ActionRunnableAlt adapterHolder;

    /**
     * Process-wide flag: the app-open ad path runs only on the first home view creation, and later
     * creations go straight to setupAdContainer.
     */
    public static boolean adsInitialized = false;

    /**
     * rootLayout must already be set, or this throws NullPointerException; adContainer becomes
     * null if the layout has no ad_view_container view.
     */
    public static void setupAdContainer(){
        HomeFragment.adContainer =
                (FrameLayout)HomeFragment.rootLayout.findViewById(R.id.ad_view_container);
    }

    @Override
    public final void onDestroy() {
        // Only LifecycleListener entries are destroyed, and all of them before super.onDestroy
        // runs.
        ArrayList listeners = this.lifecycleListeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                Object l = iterator.next();
                if (l instanceof LifecycleListener) {
                    ((LifecycleListener)l).destroy();
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        this.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The host activity must be a MainActivity; any other host throws ClassCastException here,
        // outside any try block.
        if(((MainActivity)this.requireActivity()).bottomLayout != null) {
            ((MainActivity) this.requireActivity()).bottomLayout.setVisibility(LinearLayoutCompat.VISIBLE);

        }
        if(((MainActivity)this.requireActivity()).contentLayout != null) {
            ((MainActivity) this.requireActivity()).contentLayout.setVisibility(LinearLayoutCompat.GONE);

        }


        try {
            // Any error while starting the thread is ignored, so the screen still opens.
            if(InterstitialHolder.ad != null) {
            }else{
                Thread thread = new Thread(new BackgroundTask(1));
                thread.start();

            }

        }catch (Throwable ignored){


        }

        View view = inflater.inflate(2131427392, container, false);
        LinearLayoutCompat container2;
        // Required views are checked in the order container1, linearLayoutCompat, recyclerView,
        // textViewHelp. i holds the ID being checked, so the exception after the nested ifs names
        // the first one missing. For example, with recyclerView absent, i is R.id.recyclerView
        // when the checks fall through.
        if (!((container2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.container1)) == null)) {
            int i = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat;
            if (!((linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayoutCompat)) == null)) {
                i = R.id.recyclerView;
                RecyclerView recyclerView;
                if (!((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView)) == null)) {
                    i = R.id.textViewHelp;
                    TextView helpText;
                    if (!((helpText = (TextView) ViewBindings.findChildViewById(view, R.id.textViewHelp)) == null)) {
                        this.rootLayout = (ConstraintLayout)view;
                        this.recyclerView = (RecyclerView) rootLayout.findViewById(R.id.recyclerView);
                        // onCreateView runs on the main thread, where runOnUiThread performs the
                        // action at once, so ActionRunnable with 0 runs before adapterHolder is
                        // replaced below; ActionRunnable with 1 then runs on a new thread.
                        requireActivity().runOnUiThread(
                                new ActionRunnable(
                                        this,
                                        0
                                )
                        );
                        HomeFragment.adapterHolder = new ActionRunnableAlt(5);
                        try {
                            new Thread(
                                    new ActionRunnable(
                                            this,
                                            1
                                    )
                            ).start();
                        }catch (Throwable t){
                            // A failure to start the thread is only printed, and setup goes on.
                            try {
                                t.printStackTrace();
                            }catch (Throwable ignore){

                            }
                        }

                        try {
                            // The list holds one permission, so a request is sent only when
                            // POST_NOTIFICATIONS is not granted. The activity must be a
                            // BaseActivity, and any error in this block is ignored.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                                BaseActivity activity = (BaseActivity) this.requireActivity();
                                String[] permissions = new String[]{
                                        permission
                                                .POST_NOTIFICATIONS
                                };
                                ArrayList<String> missing = new ArrayList<>();
                                String name = permissions[0];
                                if (Permissions.check(activity, name) != PackageManager.PERMISSION_GRANTED) {
                                    missing.add(name);
                                }
                                if (!missing.isEmpty()) {
                                    String[] requested = new String[missing.size()];
                                    missing.toArray(requested);
                                    Permissions
                                            .request(
                                                    activity,
                                                    requested,
                                                    7712);
                                }
                            }
                        }catch (Throwable t){

                        }

                        try {
                            if(!HomeFragment.adsInitialized) {
                                // The flag is set before the manager is used, so if anything below
                                // throws, for example because appOpenManager is null, this path is
                                // not retried and later views only set up the ad container.
                                HomeFragment.adsInitialized = true;
                                AppOpenManager manager = MyOpenApplication.appOpenManager;

                                // When the manager holds an app-open ad, an AppOpenCallback for
                                // the manager is stored on it and the ad is given the manager's
                                // listener. Otherwise the ad container is looked up right away.
                                if (manager.appOpenAd != null) {

                                    AppOpenCallback callback = new AppOpenCallback(manager);
                                    manager.appOpenAd.b.v = callback;
                                    manager.appOpenAd.b(manager.listener);
                                } else {
                                    HomeFragment.setupAdContainer();
                                }
                                HomeFragment.adsInitialized = true;
                            }else{
                                HomeFragment.setupAdContainer();
                            }
                        }catch (Throwable e){
                            // Errors are reported, and the fragment still returns its view.
                            CrashReporter.getInstance().report(e);
                        }
                        return rootLayout;
                    }
                }
            }

            // Reached only when one of the three inner views is missing, with i naming it.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            String resourceName = view.getResources().getResourceName(R.id.container1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(TransitionInflater.from(this.requireContext()).inflateTransition(2132082688));

    }

    @Override
    public final void onStart() {
        super.onStart();
       try{
           // State 3 clears the state and URL. State 4 clears the state, then opens the saved URL
           // with an ACTION_VIEW intent. Any error, such as a null URL in Uri.parse or no app able
           // to handle the intent, is swallowed.
           if(AppStateList.state == 2){
               if((AppStateList.url != null) && !AppStateList.url.trim().equals("")) {
               }
           }

           if(AppStateList.state == 3){
               AppStateList.state = 0;
               AppStateList.url = null;
           }

           if(AppStateList.state == 4){
               // The state is reset to 0 before the activity starts, so a failed start is not
               // repeated on the next onStart.
               AppStateList.state = 0;
               Intent i = new Intent(Intent.ACTION_VIEW);
               i.setData(Uri.parse(AppStateList.url));
               AppStateList.url = null;
               requireActivity().startActivity(i);

           }

       }catch(Throwable t){

       }


    }

    @Override
    public final void onResume() {
        // Listeners are resumed before super.onResume, and on pause they are notified before
        // super.onPause.
        ArrayList listeners = this.lifecycleListeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                Object l = iterator.next();
                if (l instanceof LifecycleListener) {
                    ((LifecycleListener)l).onResume();
                }
            }
        }

        super.onResume();
    }

    @Override
    public final void onPause() {
        ArrayList listeners = this.lifecycleListeners;
        if (listeners != null) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                Object l = iterator.next();
                if (l instanceof LifecycleListener) {
                    ((LifecycleListener)l).onPause();
                }
            }
        }

        super.onPause();
    }

    public final void showErrorDialog(String message) {
        try {


            // The dialog cannot be cancelled by Back or by touching outside it, so it closes only
            // through its two buttons: the neutral one handled by ButtonListener(1, this) and the
            // negative one by CancelListener(2).
            AlertDialog b = (new AlertDialog.Builder(this.requireActivity())).create();
            b.setTitle(2131886116);
            b.setMessage(message);
            b.setCanceledOnTouchOutside(false);
            b.setCancelable(false);
            b
                    .setButton(
                            AlertDialog.BUTTON_NEUTRAL,
                            getString(2131886117),
                            (new ButtonListener(
                                    1,
                                    HomeFragment.this
                            )));

            b
                    .setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            getString(2131886136),
                            (
                                    new CancelListener(
                                            2
                                    )));


            // The dialog is shown only while the activity is not finishing; any error while
            // building or showing it goes to CrashReporter.
            if (!this.requireActivity().isFinishing()) {
                b.show();
            }
        }catch (final Throwable t){
            CrashReporter.getInstance().report(t);
        }



    }

}
