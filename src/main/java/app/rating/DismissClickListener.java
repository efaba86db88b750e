package app.rating;

import android.view.View;

import app.share.ShareRequest;

import app.holder.DialogHolder;

import app.ui.AppDialog;

import app.fragment.DialogActionHandler;
import app.fragment.FragmentActionRunner;

/**
 * The types of first and second depend on kind. Kind 0 expects DialogHolder and ShareRequest, and
 * other kinds expect FragmentActionRunner and DialogActionHandler. A mismatch throws
 * ClassCastException on click.
 */
public final class DismissClickListener implements View.OnClickListener {
	public final Object first;
	public final Object second;
	public final int kind;

	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				Object dialogHolder = this.first;
				Object stateObj = this.second;

				AppDialog d = (AppDialog) ((DialogHolder) dialogHolder).value;
				// null check
				((ShareRequest) stateObj).getClass();

				d.dismiss();
				return;
			default:
				FragmentActionRunner runner = (FragmentActionRunner) this.first;
				AppDialog d2 = runner.dialog;
				((DialogActionHandler) this.second).handle(d2);
		}
	}

	public DismissClickListener(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
