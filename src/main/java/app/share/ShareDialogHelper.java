/*
 * Holds the views and state behind the screen rooted at rootLayout and carries out its actions. A
 * caller sets rootLayout, hostActivity and item, then calls bindViews, which finds the views,
 * shows the item's image and name, and gives eight views their own ViewClickListener code from 0
 * to 7. showOptionsDialog opens a dialog built around a radio group, and shareImage writes the
 * item's picture to a private file and offers it through a share chooser. dismissDialogs stops one
 * held controller.
 */
package app.share;

import app.model.Bird;

import app.media.LoopingAudioController;
import app.media.TimedAudioController;

import app.rating.DismissClickListener;

import app.state.AppStateList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ShareCompat;

import app.crash.CrashReporter;

import app.holder.DialogHolder;

import app.common.AppUtils;
import com.galteno.cantossabias.ui.playpreinstalados.PlayPreInstaladosFragment;

import app.common.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

/**
 * Classe auxiliar responsável por encapsular a lógica de compartilhamento.
 */
public final class ShareDialogHelper {

    /**
     * Must be set before bindViews, because every view lookup there starts from it.
     */
    public ConstraintLayout rootLayout;
    /**
     * Supplies the Context for inflation, resources, the files directory and starting the chooser,
     * and showOptionsDialog, bindViews and shareImage all read it.
     */
    public BaseActivity hostActivity;

    public LoopingAudioController pendingTask;
    public TimedAudioController pendingJob;

    // Views
    public ImageView backIcon, closeIcon, shareIcon, timerIcon, ringtoneIcon;
    public ImageView speciesImage;
    public TextView ringtoneLabel, timerLabel, shareLabel;
    public TextView speciesName, speciesSubtitle;

    /**
     * May be null. bindViews then leaves the image and name as the layout has them, and in
     * shareImage the null read is caught like any other failure.
     */
    public Bird item;

    public PlayPreInstaladosFragment fragment;

    public final void showOptionsDialog() {
        // The dialog is stored in a DialogHolder so the confirm and dismiss listeners built below
        // share one reference to it after create().
        DialogHolder holder = new DialogHolder(18);
        OptionsCallback callback = new OptionsCallback(0, this);
        BaseActivity ctx = hostActivity;

        View viewInflater = LayoutInflater.from(ctx).inflate(2131427370, null);
        RadioGroup viewRG = viewInflater.findViewById(2131230982);

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(viewInflater);

        View v = viewInflater.findViewById(2131230840);
        View ok = viewInflater.findViewById(2131230896);

        // A touch outside the dialog does not cancel it.
        holder.value = builder.create();
        ((Dialog) holder.value).setCanceledOnTouchOutside(false);

        // The confirm listener gets the radio group itself, not its current selection, so the
        // choice is read when the view is clicked.
        ok.setOnClickListener(new SoundTypeClickListener(holder, viewRG, callback));

        ((AlertDialog) holder.value).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((AlertDialog) holder.value).show();

        // This listener is attached after show() and shares the same holder and callback as the
        // confirm listener.
        v.setOnClickListener(new DismissClickListener(0, holder, callback));
    }

    public final void bindViews() {
        View r = rootLayout;

        backIcon = r.findViewById(2131231010);
        closeIcon = r.findViewById(2131230987);
        shareIcon = r.findViewById(2131230989);
        timerIcon = r.findViewById(2131231007);
        ringtoneIcon = r.findViewById(2131230990);

        ringtoneLabel = r.findViewById(2131231297);
        timerLabel = r.findViewById(2131231310);
        shareLabel = r.findViewById(2131231296);

        speciesImage = r.findViewById(2131231002);
        speciesName = r.findViewById(2131231308);
        speciesSubtitle = r.findViewById(2131231301);

        Bird bird = this.item;
        if (bird != null) {
            speciesImage.setImageResource(bird.getImageResource(hostActivity));
            speciesName.setText(bird.name);
        } else {
            // Força a inicialização da lista; a exceção é ignorada
            try {
                ArrayList list = AppStateList.items;
                throw null;
            } catch (Throwable e) {
            }
        }

        // Each view gets its own code, so the label and icon of the share, ringtone and timer
        // pairs are told apart even when they lead to related actions.
        backIcon.setOnClickListener(new ViewClickListener(this, 0));
        shareLabel.setOnClickListener(new ViewClickListener(this, 1));
        shareIcon.setOnClickListener(new ViewClickListener(this, 2));
        ringtoneIcon.setOnClickListener(new ViewClickListener(this, 3));
        ringtoneLabel.setOnClickListener(new ViewClickListener(this, 4));
        timerIcon.setOnClickListener(new ViewClickListener(this, 5));
        timerLabel.setOnClickListener(new ViewClickListener(this, 6));
        closeIcon.setOnClickListener(new ViewClickListener(this, 7));
    }

    public final void shareImage() {
        // All steps share one try, so a null item, a missing drawable, a failed write or a
        // rejected URI all end in the catch. The catch reports the error and shows a long Snackbar
        // instead of the chooser.
        Bird bird = item;
        BaseActivity ctx = hostActivity;
        try {
            String title = bird.title;
            Drawable d = ctx.getResources().getDrawable(bird.getImageResource(ctx), null);
            Bitmap bmp = AppUtils.toBitmap(d);

            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // The bitmap is encoded as WEBP at quality 100 into memory, so the file below is
            // written in one call. The format matches the image/webp type set on the share.
            bmp.compress(Bitmap.CompressFormat.WEBP, 100, buf);
            byte[] imgBytes = buf.toByteArray();

            // Any earlier copy is removed, so every share reuses the same single file in the app's
            // private files directory.
            if (new File(ctx.getFilesDir(), "imagem.bmp").exists()) {
                new File(ctx.getFilesDir(), "imagem.bmp").delete();
            }
            FileOutputStream fos = ctx
                    .getApplicationContext()
                    .openFileOutput("imagem.bmp", Context.MODE_PRIVATE);
            try {
                fos.write(imgBytes);
            } finally {
                fos.close();
            }

            File file = new File(ctx.getFilesDir(), "imagem.bmp");
            // The authority is the package name plus .fileprovider, so it must match the provider
            // declared for this app. The file must also lie in a path that provider exposes, or
            // getUriForFile throws and the catch runs.
            Uri fileUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);

            String rating = ctx.getString(2131886142);
            String shareText = ctx.getResources().getString(2131886334) + " ";
            String link = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();

            // The shared text is a string resource, a space, and then the store details link for
            // this package.
            ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(ctx);
            builder.setType("image/webp");
            builder.setText(shareText + link);
            builder.setSubject(ctx.getString(2131886113));
            // When no URI is produced, only the text and subject are shared.
            if (fileUri != null) {
                builder.addStream(fileUri);
            }

            builder.setChooserTitle(ctx.getText(2131886113));
            // FLAG_GRANT_READ_URI_PERMISSION on the chooser intent lets the app that receives the
            // share read the content URI.
            ctx.startActivity(builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
            Snackbar.make(
                    ctx.findViewById(android.R.id.content),
                    ctx.getString(2131886169),
                    Snackbar.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Stops and clears at most one controller per call: pendingJob when it is set, otherwise
     * pendingTask. Clearing the field keeps a later call from stopping the same one again.
     */
    public final void dismissDialogs() {
        if (pendingJob != null) {
            pendingJob.stop();
            pendingJob = null;
        } else if (pendingTask != null) {
            pendingTask.stop();
            pendingTask = null;
        }
    }
}
