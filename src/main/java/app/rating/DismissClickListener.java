/*
 * Click listener whose action depends on kind. Kind 0 dismisses the AlertDialog held in a
 * DialogHolder, and any other kind hands a FragmentActionRunner's dialog to a DialogActionHandler.
 */
package app.rating;

import android.view.View;

import app.share.ShareRequest;

import app.holder.DialogHolder;

import androidx.appcompat.app.AlertDialog;

import app.fragment.DialogActionHandler;
import app.runner.FragmentActionRunner;

public final class DismissClickListener implements View.OnClickListener {
	public final Object first;
	public final Object second;
	public final int kind;

	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				Object dialogHolder = this.first;
				Object stateObj = this.second;

				AlertDialog d = (AlertDialog) ((DialogHolder) dialogHolder).value;
				// null check
				((ShareRequest) stateObj).getClass();

				d.dismiss();
				return;
			default:
				FragmentActionRunner runner = (FragmentActionRunner) this.first;
				AlertDialog d2 = runner.dialog;
				((DialogActionHandler) this.second).handle(d2);
		}
	}

	/**
	 * The types of first and second must match kind, because onClick casts them and throws
	 * ClassCastException on a mismatch.
	 */
	public DismissClickListener(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
