/*
 * Click listener with two kinds. Kind 0 records a rating in the AVALIACAO table, cancels the
 * dialog and opens this app's store details page; any other kind only dismisses the dialog.
 * Database errors are reported through CrashReporter rather than thrown.
 */
package app.rating;

import app.crash.CrashReporter;
import app.review.ReviewCounter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.common.BaseActivity;

import java.util.Date;

import com.google.android.material.snackbar.Snackbar;

public final class RatingClickListener implements View.OnClickListener {
	public final app.main.MainBinding holder;
	public final ReviewCounter dialogHolder;
	public final int kind;

	public final void onClick(View v2) {
		SQLiteOpenHelper dbHelper;
		SQLiteDatabase writableDB;

		switch (this.kind) {
			case 0:
				Dialog d = (AlertDialog) this.dialogHolder.value;
				// host is the ReviewCounter whose value is the BaseActivity, used both as the
				// database context and to start the store intent.
				ReviewCounter holder = (ReviewCounter) this.holder.host;

				dbHelper = new app.data.AvaliacaoDatabaseHelper((BaseActivity) holder.value);

				writableDB = dbHelper.getWritableDatabase();
				try {
					// Deleting every row before the insert leaves exactly one row when both steps
					// succeed.
					writableDB.execSQL("DELETE FROM AVALIACAO");
				} catch (Throwable e1) {
					try {
						CrashReporter.getInstance().report(e1);
					} catch (Throwable e2) {
						try {
							writableDB.close();
						} catch (Throwable e3) {
							CrashReporter.getInstance().report(e3);
						}
						throw e2;
					}
				}
				try {
					writableDB.close();
				} catch (Throwable e2) {
					CrashReporter.getInstance().report(e2);
				}

				writableDB = dbHelper.getWritableDatabase();
				try {
					ContentValues values = new ContentValues();
					values.put("ULTIMA_DATA_EXIBICAO", Long.valueOf(new Date().getTime()));
					// Unlike the checkbox path, this row sets AVALIOU "S" and NAO_VER_MAIS "N".
					values.put("AVALIOU", "S");
					values.put("NAO_VER_MAIS", "N");
					writableDB.insert("AVALIACAO", null, values);
				} catch (Throwable e1) {
					try {
						CrashReporter.getInstance().report(e1);
					} catch (Throwable e2) {
						try {
							writableDB.close();
						} catch (Throwable e3) {
							CrashReporter.getInstance().report(e3);
						}
						throw e2;
					}
				}
				try {
					writableDB.close();
				} catch (Throwable e2) {
					CrashReporter.getInstance().report(e2);
				}
				// cancel runs before the intent, so the dialog closes even when no app handles the
				// store link.
				d.cancel();

				BaseActivity activity = (BaseActivity) holder.value;
				// The URI carries this app's own package name, so the store opens this app's
				// details page.
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e5) {
					Snackbar.make(
							activity.findViewById(android.R.id.content),
							activity.getString(2131886111),
							Snackbar.LENGTH_LONG).show();
				}
				return;
			default:
				// This kind skips the database entirely.
				Dialog dialog = (AlertDialog) this.dialogHolder.value;
				// null check
				this.holder.getClass();

				dialog.dismiss();
		}
	}

	public RatingClickListener(ReviewCounter dialogHost, app.main.MainBinding holder, int kind) {
		this.kind = kind;
		this.dialogHolder = dialogHost;
		this.holder = holder;
	}
}
