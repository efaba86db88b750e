/*
 * Shows one Bird passed in the fragment arguments. onCreateView hides the host activity's bottom
 * layout and checks that every expected view of the inflated layout exists. It then blurs the
 * bird's image into a background, builds a ShareDialogHelper with a LoopingAudioController, binds
 * the views and, once the play count reaches the configured threshold, starts loading an
 * interstitial. onDestroy() dismisses the helper's dialogs and shows the first loaded ad among
 * three interstitial fields; if none is shown and rating is enabled, it reads or creates the
 * AVALIACAO row and may show a rating dialog. Static fields in AdConfig and ReviewCounter carry
 * state across instances, and onDestroy() relies on onCreateView having set birdController.
 */
package com.galteno.cantossabias.ui.playpreinstalados;

import app.ads.InterstitialAd;

import app.config.AdConfig;

import android.transition.TransitionInflater;

import app.model.Bird;

import app.review.ReviewCounter;

import app.media.LoopingAudioController;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.view.WindowManager;
import android.graphics.Color;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.share.ShareDialogHelper;
import app.share.ShareClickListener;

import app.rating.RatingClickListener;
import app.rating.RatingCheckListener;

import app.common.AppUtils;
import androidx.viewbinding.ViewBindings;
import com.galteno.cantossabias.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

import androidx.fragment.app.Fragment;

import app.common.BaseActivity;
import app.data.AvaliacaoDatabaseHelper;
import app.data.Avaliacao;
import app.crash.CrashReporter;
import app.main.MainBinding;

/**
 * Fragment that shows one Bird taken from its arguments. On onDestroy() it offers an interstitial or a
 * rating prompt.
 */
public class PlayPreInstaladosFragment extends Fragment {
    /**
     * Set in onCreateView only when the play-count threshold is met; onDestroy() checks this field
     * first, then the second and third ones, and shows only the first that has an ad loaded.
     */
    public InterstitialAd firstInterstitialAd;
    public InterstitialAd secondInterstitialAd;
    public InterstitialAd thirdInterstitialAd;
    /**
     * The helper built in onCreateView; it receives the bird, activity, root layout and this
     * fragment, owns the looping audio task, and is the object whose dismissDialogs() onDestroy()
     * calls.
     */
    public ShareDialogHelper birdController;
    /**
     * The inflated root view, cast to ConstraintLayout once all required children are found; it is
     * returned from onCreateView and handed to the helper.
     */
    public ConstraintLayout rootLayout;
    /**
     * Read from the "passaro" argument; a value of another type makes the cast throw
     * ClassCastException, and requireArguments() throws if the fragment has no arguments.
     */
    public Bird bird;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition is inflated from a transition resource and has to be set before the
        // fragment's view is shown to take effect.
        setEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(2132082689));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bird = (Bird) requireArguments().getSerializable("passaro");
        // Keep the screen on while playing
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requireActivity() must be a MainActivity or these casts throw. The two layouts are null-checked, but
        // logoImage and titleText are used directly.
        if (((MainActivity) requireActivity()).bottomLayout != null) {
            ((MainActivity) requireActivity()).bottomLayout.setVisibility(View.GONE);
        }
        if (((MainActivity) requireActivity()).contentLayout != null) {
            ((MainActivity) requireActivity()).contentLayout.setVisibility(View.VISIBLE);
        }
        ((MainActivity) requireActivity()).logoImage.setOnClickListener(new ShareClickListener(this, 0));
        ((MainActivity) requireActivity()).titleText.setOnClickListener(new ShareClickListener(this, 1));
        // Inflated with attachToRoot false, so the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(2131427393, container, false);
        // Every view of the layout must be present, otherwise the missing ID is reported
        int i = 2131230987;
        // Each step stores the next ID in i before testing it, so when a lookup fails i still
        // names the view that is missing. For example, if the first three ImageViews exist but the
        // fourth does not, i holds 2131231002 when the chain falls through to the throw.
        if (((ImageView) ViewBindings.findChildViewById(view, 2131230987)) != null) {
            i = 2131230989;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131230989)) != null) {
                i = 2131230990;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131230990)) != null) {
                    i = 2131231002;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131231002)) != null) {
                        i = 2131231003;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131231003)) != null) {
                            i = 2131231007;
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131231007)) != null) {
                                i = 2131231010;
                                if (((ImageView) ViewBindings.findChildViewById(view, 2131231010)) != null) {
                                    i = 2131231030;
                                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131231030)) != null) {
                                        i = 2131231039;
                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231039)) != null) {
                                            i = 2131231043;
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231043)) != null) {
                                                i = 2131231047;
                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131231047)) != null) {
                                                    i = 2131231081;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, 2131231081)) != null) {
                                                        i = 2131231150;
                                                        if (ViewBindings.findChildViewById(view, 2131231150) != null) {
                                                            // The inflated root itself is cast to
                                                            // ConstraintLayout here; the ID checked just above
                                                            // is only tested for presence, with no type cast.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            i = 2131231296;
                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131231296)) != null) {
                                                                i = 2131231297;
                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131231297)) != null) {
                                                                    i = 2131231301;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131231301)) != null) {
                                                                        i = 2131231308;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131231308)) != null) {
                                                                            i = 2131231310;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131231310)) != null) {
                                                                                i = 2131231315;
                                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131231315)) != null) {
                                                                                    i = 2131231357;
                                                                                    if (((VideoView) ViewBindings.findChildViewById(view, 2131231357)) != null) {
                                                                                        // From here on the layout is known to be complete,
                                                                                        // so setup runs once and the method returns the root
                                                                                        // view.
                                                                                        this.rootLayout = constraintLayout;
                                                                                        try {
                                                                                            // The bird supplies a drawable resource ID; the
                                                                                            // drawable becomes a bitmap, is blurred, and is set
                                                                                            // as the background of a child ConstraintLayout. Any
                                                                                            // failure along this chain is reported and the
                                                                                            // screen keeps its default background.
                                                                                            Drawable drawable = requireActivity().getDrawable(this.bird.getImageResource(requireActivity()));
                                                                                            Bitmap bitmap = AppUtils.toBitmap(drawable);
                                                                                            Bitmap blurred = AppUtils.blur(requireActivity(), bitmap);
                                                                                            ((ConstraintLayout) this.rootLayout.findViewById(2131231173)).setBackgroundDrawable(new BitmapDrawable(requireActivity().getResources(), blurred));
                                                                                        } catch (Throwable t) {
                                                                                            CrashReporter.getInstance().report(t);
                                                                                        }
                                                                                        // The helper is wired by plain field assignment
                                                                                        // before any method on it is called, so
                                                                                        // dismissDialogs and the audio controller already
                                                                                        // see the bird, activity, root layout and fragment.
                                                                                        try {
                                                                                            Bird currentBird = this.bird;
                                                                                            ShareDialogHelper shareDialogHelper2 = new ShareDialogHelper();
                                                                                            shareDialogHelper2.item = currentBird;
                                                                                            shareDialogHelper2.hostActivity = (BaseActivity) requireActivity();
                                                                                            shareDialogHelper2.rootLayout = this.rootLayout;
                                                                                            shareDialogHelper2.fragment = this;
                                                                                            // birdController is assigned before dismissDialogs
                                                                                            // and the controller start, so it stays set for
                                                                                            // bindViews and onDestroy() even if those later steps throw.
                                                                                            this.birdController = shareDialogHelper2;
                                                                                            // Any dialogs the helper already holds are closed
                                                                                            // before a new audio loop is started.
                                                                                            shareDialogHelper2.dismissDialogs();
                                                                                            // The controller is built from the helper and the
                                                                                            // bird and stored as the helper's pendingTask before
                                                                                            // start(), so the helper holds a reference to the
                                                                                            // running task.
                                                                                            LoopingAudioController loopingController = new LoopingAudioController(shareDialogHelper2, currentBird);
                                                                                            shareDialogHelper2.pendingTask = loopingController;
                                                                                            loopingController.start();
                                                                                        } catch (Throwable th) {
                                                                                            // The nested try keeps a failure while passing on
                                                                                            // the error from escaping onCreateView.
                                                                                            try {
                                                                                                CrashReporter.getInstance().report(th);
                                                                                            } catch (Throwable th2) {
                                                                                            }
                                                                                        }
                                                                                        // This call is outside any try, so a failure here
                                                                                        // propagates out of onCreateView.
                                                                                        this.birdController.bindViews();
                                                                                        // The ad is loaded ahead of time so it can be shown
                                                                                        // when the fragment is destroyed. For example, with
                                                                                        // interstitialThreshold 5, a playCount of 5 or more
                                                                                        // loads it, as long as no interstitial has been
                                                                                        // marked as shown yet.
                                                                                        if (AdConfig.playCount >= AdConfig.interstitialThreshold && !AdConfig.interstitialShown) {
                                                                                            InterstitialAd loadAd = new InterstitialAd(requireActivity());
                                                                                            this.firstInterstitialAd = loadAd;
                                                                                            loadAd.load("ca-app-pub-0000000000000000/0000000000");
                                                                                        }
                                                                                        return this.rootLayout;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returns null; the message carries the resource name
        // of the first missing ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dialogs owned by the helper are closed before an ad or rating dialog can be shown over
        // the activity.
        this.birdController.dismissDialogs();
        // Show a loaded interstitial first; only without one the rating prompt is considered
        if (this.firstInterstitialAd != null) {
            boolean loaded;
            try {
                // An ad counts as loaded when its ad field is non-null; an error while reading it
                // is reported and treated as not loaded, so the next candidate is tried.
                loaded = this.firstInterstitialAd.ad != null;
            } catch (Throwable th) {
                CrashReporter.getInstance().report(th);
                loaded = false;
            }
            if (loaded) {
                this.firstInterstitialAd.show();
                // Only the first ad sets interstitialShown, and that flag is what stops onCreateView from
                // loading it again.
                AdConfig.interstitialShown = true;
                return;
            }
        }
        // The second and third ads are only considered when the earlier ones are null or not
        // loaded; showing them returns early but leaves AdConfig.interstitialShown unchanged.
        if (this.secondInterstitialAd != null) {
            boolean loaded;
            try {
                loaded = this.secondInterstitialAd.ad != null;
            } catch (Throwable th2) {
                CrashReporter.getInstance().report(th2);
                loaded = false;
            }
            if (loaded) {
                this.secondInterstitialAd.show();
                return;
            }
        }
        if (this.thirdInterstitialAd != null) {
            boolean loaded;
            try {
                loaded = this.thirdInterstitialAd.ad != null;
            } catch (Throwable th3) {
                CrashReporter.getInstance().report(th3);
                loaded = false;
            }
            if (loaded) {
                this.thirdInterstitialAd.show();
                return;
            }
        }
        // The rating logic runs only when no interstitial was shown in this call and rating is
        // enabled in AdConfig.
        if (AdConfig.ratingEnabled) {
            Context context = requireActivity();
            // creator keeps the activity as its value and is passed into the MainBinding built for
            // the rating dialog's listeners below.
            ReviewCounter creator = new ReviewCounter(25, false);
            creator.value = context;
            AvaliacaoDatabaseHelper getRatingInfo = new AvaliacaoDatabaseHelper(context);
            SQLiteDatabase db = null;
            Cursor cursor = null;
            Avaliacao avaliacao = null;
            try {
                db = getRatingInfo.getReadableDatabase();
                // Only the first row of the result is used; any further rows are ignored.
                cursor = db.rawQuery("SELECT * FROM AVALIACAO", null);
                // On an empty table moveToFirst() returns false, avaliacao stays null, and the
                // else branch below creates a new row.
                if (cursor.moveToFirst()) {
                    // Columns are read by position: 0 is skipped, and 1 and 2 become avaliou and
                    // naoVerMais. This depends on the table's column order.
                    cursor.getLong(0);
                    Avaliacao stored = new Avaliacao();
                    stored.avaliou = cursor.getString(1);
                    stored.naoVerMais = cursor.getString(2);
                    avaliacao = stored;
                }
                // On success the database is closed before the cursor, and each close is wrapped
                // so a failure in one does not skip the other.
                try {
                    db.close();
                } catch (Throwable th4) {
                }
                try {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Throwable th5) {
                }
            } catch (Exception e) {
                // A read error is reported and then both resources are closed. If
                // getReadableDatabase() threw, db is still null, and the resulting exception from
                // db.close() is absorbed by its empty catch. If reporting itself fails, the same
                // cleanup runs and that error is rethrown.
                try {
                    CrashReporter.getInstance().report(e);
                } catch (Throwable th) {
                    try {
                        db.close();
                    } catch (Throwable th1) {
                    }
                    try {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Throwable th2) {
                    }
                    throw th;
                }
                // After a reported read error avaliacao is still null, so the code continues into
                // the row-creating else branch as if the table were empty.
                try {
                    db.close();
                } catch (Throwable th6) {
                }
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Throwable th7) {
                }
            } catch (Throwable th8) {
                // Throwables that are not Exceptions skip reporting: both resources are closed and
                // the error is rethrown out of onDestroy().
                try {
                    db.close();
                } catch (Throwable th9) {
                }
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Throwable th10) {
                }
                throw th8;
            }
            // A row exists, so the rating prompt may be due; without a row the else branch
            // initialises the table instead.
            if (avaliacao != null) {
                // The && chain increments ReviewCounter.count only when neither flag is "S", and
                // the dialog opens only when the new count equals ratingPromptCount exactly. For
                // example, with count 2 and ratingPromptCount 3, the increment gives 3 and the
                // dialog shows; the next qualifying destroy gives 4, which does not match.
                if (!avaliacao.avaliou.equals("S") && !avaliacao.naoVerMais.equals("S") && ((ReviewCounter.count = ReviewCounter.count + 1) == AdConfig.ratingPromptCount)) {
                    // dialogHelper will hold the dialog; listener wraps creator, which holds the
                    // context. Every click and check listener below receives both objects.
                    ReviewCounter dialogHelper = new ReviewCounter(21, false);
                    MainBinding listener = new MainBinding(20, creator);
                    // Inflated with a null parent because AlertDialog.Builder.setView attaches the
                    // view to the dialog's own window.
                    View dialogView = LayoutInflater.from(context).inflate(2131427388, (ViewGroup) null);
                    CheckBox checkBox = (CheckBox) dialogView.findViewById(2131230851);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(dialogView);
                    Button button = (Button) dialogView.findViewById(2131230895);
                    Button button2 = (Button) dialogView.findViewById(2131230897);
                    ImageView imageView = (ImageView) dialogView.findViewById(2131230840);
                    // The dialog is stored in dialogHelper.value before the listeners are
                    // attached, and the window and show calls below read it back from there.
                    Dialog create = builder.create();
                    dialogHelper.value = create;
                    // Touching outside the dialog does not dismiss it; the back key can still
                    // cancel it, since setCancelable is left at its default.
                    create.setCanceledOnTouchOutside(false);
                    // The first button uses mode 0; the second button and the image both use mode
                    // 1 of the same listener class, so they trigger the same action.
                    button.setOnClickListener(new RatingClickListener(dialogHelper, listener, 0));
                    button2.setOnClickListener(new RatingClickListener(dialogHelper, listener, 1));
                    checkBox.setOnCheckedChangeListener(new RatingCheckListener(dialogHelper, listener));
                    imageView.setOnClickListener(new RatingClickListener(dialogHelper, listener, 1));
                    ((AlertDialog) dialogHelper.value).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((AlertDialog) dialogHelper.value).show();
                }
            } else {
                // Reached when no row could be read, whether the table was empty or the read
                // failed.
                SQLiteDatabase db2 = getRatingInfo.getWritableDatabase();
                try {
                    // Clearing the table first means that, when the delete succeeds, the insert
                    // below leaves exactly one row for the next read to find.
                    db2.execSQL("DELETE FROM AVALIACAO");
                    // A failed close is reported but does not stop the insert below from running.
                    try {
                        db2.close();
                    } catch (Throwable th11) {
                        CrashReporter.getInstance().report(th11);
                    }
                } catch (Throwable th12) {
                    // A failed delete is reported and the connection closed; only a failure of the
                    // report itself is rethrown after closing.
                    try {
                        CrashReporter.getInstance().report(th12);
                        try {
                            db2.close();
                        } catch (Throwable th13) {
                            CrashReporter.getInstance().report(th13);
                        }
                    } catch (Throwable th14) {
                        try {
                            db2.close();
                        } catch (Throwable th15) {
                            CrashReporter.getInstance().report(th15);
                        }
                        throw th14;
                    }
                }
                // The insert uses a second writable connection because the first was already
                // closed above.
                SQLiteDatabase db3 = getRatingInfo.getWritableDatabase();
                try {
                    ContentValues cv = new ContentValues();
                    Date data = new Date();
                    // The timestamp is stored in milliseconds since the epoch, as returned by
                    // Date.getTime().
                    cv.put("ULTIMA_DATA_EXIBICAO", Long.valueOf(data.getTime()));
                    // Both flags start as "N", so the check at the next destroy counts toward the
                    // prompt rather than skipping it.
                    cv.put("AVALIOU", "N");
                    cv.put("NAO_VER_MAIS", "N");
                    db3.insert("AVALIACAO", null, cv);
                    try {
                        db3.close();
                    } catch (Throwable th16) {
                        CrashReporter.getInstance().report(th16);
                    }
                } catch (Throwable th17) {
                    // An insert failure is handled the same way as a delete failure: it is
                    // reported, the connection is closed, and only a failed report is rethrown.
                    try {
                        CrashReporter.getInstance().report(th17);
                        try {
                            db3.close();
                        } catch (Throwable th18) {
                            CrashReporter.getInstance().report(th18);
                        }
                    } catch (Throwable th19) {
                        try {
                            db3.close();
                        } catch (Throwable th20) {
                            CrashReporter.getInstance().report(th20);
                        }
                        throw th19;
                    }
                }
                // Creating the row also counts as one step toward the prompt. For example, count 0
                // becomes 1 here, and with ratingPromptCount 3 the dialog appears at the second
                // later destroy where both stored flags are still "N".
                ReviewCounter.count = ReviewCounter.count + 1;
            }
        }
    }

    @Override
    public final void onResume() {
        // Nothing is done beyond the superclass call; all setup happens in onCreate and
        // onCreateView.
        super.onResume();
    }
}
