/*
 * Checkbox listener that, when checked, replaces all AVALIACAO rows with one row stamped with the
 * current time, with AVALIOU "N" and NAO_VER_MAIS "S", and then cancels the dialog. Unchecking
 * does nothing.
 */
package app.rating;

import app.crash.CrashReporter;
import app.review.ReviewCounter;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import app.common.BaseActivity;

import java.util.Date;

public final class RatingCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final app.main.MainBinding holder;
	public final ReviewCounter dialogHolder;

	public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		Dialog d = (AlertDialog) this.dialogHolder.value;
		app.main.MainBinding context = this.holder;

		if (isChecked) {
			// The activity held by the host's ReviewCounter is the context for the database
			// helper.
			SQLiteOpenHelper dbHelper = new app.data.AvaliacaoDatabaseHelper((BaseActivity) ((ReviewCounter) context.host).value);
			SQLiteDatabase writableDB = dbHelper.getWritableDatabase();
			try {
				writableDB.execSQL("DELETE FROM AVALIACAO");
			} catch (Throwable exception) {
				try {
					CrashReporter.getInstance().report(exception);
				} catch (Throwable e5) {
					try {
						writableDB.close();
					} catch (Throwable e6) {
						CrashReporter.getInstance().report(e6);
					}
					throw e5;
				}
			}
			try {
				writableDB.close();
			} catch (Throwable e5) {
				CrashReporter.getInstance().report(e5);
			}

			// A second writable handle is opened because the first one was closed above.
			writableDB = dbHelper.getWritableDatabase();
			try {
				ContentValues values = new ContentValues();
				values.put("ULTIMA_DATA_EXIBICAO", Long.valueOf(new Date().getTime()));
				values.put("AVALIOU", "N");
				values.put("NAO_VER_MAIS", "S");
				writableDB.insert("AVALIACAO", null, values);
			} catch (Throwable exception) {
				try {
					CrashReporter.getInstance().report(exception);
				} catch (Throwable e5) {
					try {
						writableDB.close();
					} catch (Throwable e6) {
						CrashReporter.getInstance().report(e6);
					}
					throw e5;
				}
			}
			try {
				writableDB.close();
			} catch (Throwable e5) {
				CrashReporter.getInstance().report(e5);
			}
	
			// The dialog is cancelled even when the delete or the insert failed and was only
			// reported.
			d.cancel();
		}
	}

	public RatingCheckListener(ReviewCounter dialogHost, app.main.MainBinding holder) {
		this.dialogHolder = dialogHost;
		this.holder = holder;
	}
}
