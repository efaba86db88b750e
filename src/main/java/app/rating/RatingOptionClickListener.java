package app.rating;

import android.view.View;
import android.widget.RadioGroup;

import app.error.ShareException;
import app.model.Bird;
import app.share.ShareDialogHelper;
import app.share.ShareRequest;

import com.google.android.gms.internal.measurement.C1_2;

import app.holder.DialogHolder;

import androidx.appcompat.app.AlertDialog;
import app.common.BaseActivity;

public final class RatingOptionClickListener implements View.OnClickListener {
	public final ShareRequest stateHolder;
	public final RadioGroup radioGroup;
	public final DialogHolder dialogHost;

	public final void onClick(View v) {
		int choice;

		int s;
		BaseActivity activity;
		
		RadioGroup radioGroup = this.radioGroup;
		// Any other checked id falls through to choice 2, including -1 when no button is selected.
		if (radioGroup.getCheckedRadioButtonId() == 2131230981) {
			choice = 0;
		} else if (radioGroup.getCheckedRadioButtonId() == 2131230980) {
			choice = 1;
		} else {
			choice = 2;
		}
		AlertDialog dialog = (AlertDialog) this.dialogHost.value;
		ShareDialogHelper helper = (ShareDialogHelper) this.stateHolder.target;
		try {
			s = choice;
			// Choices 0, 1 and 2 store 1, 2 and 4 in C1_2.d, which must be set before C1_2.s runs.
			switch (s) {
				case 0:
					C1_2.d = 1;
					break;
				case 1:
					C1_2.d = 2;
					break;
				case 2:
					C1_2.d = 4;
			}
			Bird item = helper.item;
			activity = helper.hostActivity;
			C1_2.s(item, activity);
			C1_2.t(activity);
		}
		catch (ShareException mediaexception) {
			activity = helper.hostActivity;
			C1_2.H(activity, mediaexception.getMessage(), "Erro", "Cancelar");
		}

		// The dialog is dismissed on success and after a ShareException. Any other exception skips
		// this.
		dialog.dismiss();
	}

	public RatingOptionClickListener(DialogHolder dialogHost, RadioGroup radioGroup, ShareRequest configObj) {
		this.dialogHost = dialogHost;
		this.radioGroup = radioGroup;
		this.stateHolder = configObj;
	}
}
