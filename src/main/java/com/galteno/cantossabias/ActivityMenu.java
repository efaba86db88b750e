/*
 * Menu screen that runs full-screen. onCreate looks up twelve views and gives each a
 * MenuClickListener with its own code from 0 to 11. The public methods below start the external
 * actions: openStore and openPublisherPage open store links and show a Snackbar when no app
 * handles them, sendEmail opens an email chooser, and shareApp sends a text that contains the
 * app's store link.
 */
package com.galteno.cantossabias;

import app.common.BaseActivity;
import app.common.MenuClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;

public class ActivityMenu extends BaseActivity {
    public TextView rateLabel, feedbackLabel, shareLabel, storeLabel;
    public CardView rateCard, shareCard, moreAppsCard, appsCard;
    public ImageView rateIcon, feedbackIcon, moreAppsIcon, storeIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427358);
        // These flags hide the status and navigation bars and lay content out behind them.
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        rateLabel = findViewById(2131231305);
        rateCard = findViewById(2131231055);
        rateIcon = findViewById(2131230997);
        feedbackLabel = findViewById(2131231302);
        feedbackIcon = findViewById(2131230994);
        shareCard = findViewById(2131230932);
        shareLabel = findViewById(2131231298);
        moreAppsCard = findViewById(2131230816);
        moreAppsIcon = findViewById(2131230991);
        storeLabel = findViewById(2131231300);
        storeIcon = findViewById(2131230993);
        appsCard = findViewById(2131230862);

        // The label, card and icon of one entry each get a different code, so MenuClickListener
        // tells every view apart by its number alone.
        rateLabel.setOnClickListener(new MenuClickListener(this, 3));
        rateCard.setOnClickListener(new MenuClickListener(this, 4));
        rateIcon.setOnClickListener(new MenuClickListener(this, 5));
        feedbackLabel.setOnClickListener(new MenuClickListener(this, 6));
        feedbackIcon.setOnClickListener(new MenuClickListener(this, 7));
        shareCard.setOnClickListener(new MenuClickListener(this, 8));
        shareLabel.setOnClickListener(new MenuClickListener(this, 9));
        moreAppsCard.setOnClickListener(new MenuClickListener(this, 10));
        moreAppsIcon.setOnClickListener(new MenuClickListener(this, 11));

        storeIcon.setOnClickListener(new MenuClickListener(this, 0));
        appsCard.setOnClickListener(new MenuClickListener(this, 1));
        storeLabel.setOnClickListener(new MenuClickListener(this, 2));
    }

    public final void openStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // A duration of 0 equals Snackbar.LENGTH_LONG.
            Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(2131886111),
                    0
            ).show();
        }
    }

    /**
     * SENDTO with a mailto URI limits the chooser to apps that handle email. The subject comes
     * from a string resource and the body starts empty.
     */
    public final void sendEmail() {
        Uri emailUri = Uri.fromParts("mailto", "contato@mail.example", null);
        Intent intent = new Intent("android.intent.action.SENDTO", emailUri);
        intent.putExtra("android.intent.extra.SUBJECT", getString(2131886113));
        intent.putExtra("android.intent.extra.TEXT", "");
        startActivity(Intent.createChooser(intent, "Enviar email..."));
    }

    /**
     * The text is a string resource, a space and the store link for this package. It is sent as
     * text/plain directly, without a chooser wrapper.
     */
    public final void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        StringBuilder sb = new StringBuilder(getString(2131886362));
        sb.append(" https://play.google.com/store/apps/details?id=");
        sb.append(getPackageName());
        sendIntent.putExtra("android.intent.extra.TEXT", sb.toString());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public final void openPublisherPage() {
        StringBuilder sb = new StringBuilder("market://search?q=pub:");
        sb.append("Example Publisher");
        Uri uri = Uri.parse(sb.toString());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(2131886111),
                    0
            ).show();
        }
    }
}
