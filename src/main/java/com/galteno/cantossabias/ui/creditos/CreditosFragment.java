/*
 * Shows the credits page in a WebView. It loads the remote page from the server base URL and
 * switches to the copy bundled in the app's assets when no network is connected or the setup
 * throws. It also sets an enter transition and asks the activity window to keep the screen on.
 */
package com.galteno.cantossabias.ui.creditos;

import app.server.ServerConfig;

import android.transition.TransitionInflater;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.galteno.cantossabias.R;

import androidx.fragment.app.Fragment;

public class CreditosFragment extends Fragment {

    public ViewGroup container;

    public ConstraintLayout rootLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(TransitionInflater.from(this.requireContext()).inflateTransition(2132082688));


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        // The flag is set on the whole activity window and is never cleared in this fragment.
        this.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View root = inflater.inflate(2131427390, container, false);
        WebView myWebView;
        // Same check a generated view binding makes: a missing webView child ends in a
        // NullPointerException naming that resource.
        if (!((myWebView = (WebView) ViewBindings.findChildViewById(root, R.id.webView)) == null)) {
            this.rootLayout = (ConstraintLayout)root;
            myWebView = this.rootLayout.findViewById(R.id.webView);
            // The second call sets the same mode again and changes nothing.
            myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            try {
                // The remote load starts first. When no active network is connected, a second
                // loadUrl replaces it with the bundled asset. If the connectivity lookup throws,
                // the catch loads the asset instead.
                myWebView.loadUrl(ServerConfig.baseUrl + "/cantossabia/creditos.html");
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, and this counts as
                // offline.
                if (!((connectivityManager.getActiveNetworkInfo() != null) && connectivityManager.getActiveNetworkInfo().isConnected())){
                    myWebView.loadUrl("file:///android_asset/creditos.html");
                }
            }catch (Throwable e){
                        myWebView.loadUrl("file:///android_asset/creditos.html");
            }


            return this.rootLayout;
        } else {
            // getResourceName gives the ID in its "package:type/entry" form for the message.
            String resourceName = root.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }



    @Override
    public final void onPause() {
        super.onPause();
    }

}
