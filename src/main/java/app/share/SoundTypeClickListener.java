/*
 * Handles the confirm button of the sound-type dialog. It maps the checked radio button to a
 * RingtoneManager type, copies the bird's sound and asks for the settings permission, then closes
 * the dialog. The dialog comes from the holder, and the bird and activity come from the
 * ShareDialogHelper in the request.
 */
package app.share;

import android.media.RingtoneManager;
import android.view.View;
import android.widget.RadioGroup;

import app.error.ShareException;
import app.model.Bird;

import app.holder.DialogHolder;

import androidx.appcompat.app.AlertDialog;
import app.common.BaseActivity;

/**
 * The holder, radio group and request are fixed at construction; the checked button, helper and
 * dialog are read afresh on every click.
 */
public final class SoundTypeClickListener implements View.OnClickListener {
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
		// The holder's value is cast when the button is clicked, so it must already hold the
		// AlertDialog by then.
		AlertDialog dialog = (AlertDialog) this.dialogHost.value;
		// target must be a ShareDialogHelper, as OptionsCallback sets it.
		ShareDialogHelper helper = (ShareDialogHelper) this.stateHolder.target;
		try {
			s = choice;
			// Choices 0, 1 and 2 store the ringtone, notification and alarm types in
			// RingtoneSetter.soundType, which must be set before RingtoneSetter.copySound runs.
			switch (s) {
				case 0:
					RingtoneSetter.soundType = RingtoneManager.TYPE_RINGTONE;
					break;
				case 1:
					RingtoneSetter.soundType = RingtoneManager.TYPE_NOTIFICATION;
					break;
				case 2:
					RingtoneSetter.soundType = RingtoneManager.TYPE_ALARM;
			}
			Bird item = helper.item;
			activity = helper.hostActivity;
			// copySound reads soundType, which the switch above has just set; if it throws a
			// ShareException, the permission request below is skipped.
			RingtoneSetter.copySound(item, activity);
			// Reached only after a successful copy.
			RingtoneSetter.requestWriteSettings(activity);
		}
		catch (ShareException mediaexception) {
			activity = helper.hostActivity;
			// The message from copySound is shown as it is, under an error title.
			RingtoneSetter.showMessage(activity, mediaexception.getMessage(), "Erro", "Cancelar");
		}

		// The dialog is dismissed on success and after a ShareException. Any other exception skips
		// this.
		dialog.dismiss();
	}

	/**
	 * configObj becomes stateHolder; its target is read on each click, not here.
	 */
	public SoundTypeClickListener(DialogHolder dialogHost, RadioGroup radioGroup, ShareRequest configObj) {
		this.dialogHost = dialogHost;
		this.radioGroup = radioGroup;
		this.stateHolder = configObj;
	}
}
