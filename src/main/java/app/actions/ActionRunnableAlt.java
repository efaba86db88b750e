/*
 * Refreshes the home list found through the static HomeFragment.rootLayout on kind 5; every other
 * kind does nothing.
 */
package app.actions;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossabias.R;
import com.galteno.cantossabias.ui.home.HomeFragment;

/**
 * Kind 5 refreshes the home list (UI thread). Kind 7, like ActionRunnable's kind 6, follows the
 * return to the list: nothing more.
 */
public final class ActionRunnableAlt implements Runnable {
    public final int kind;

    public ActionRunnableAlt(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                // Looked up through the static root layout on each run, so it finds whichever Home
                // view was inflated last.
                RecyclerView list = HomeFragment.rootLayout.findViewById(R.id.recyclerView);
                // Before ActionRunnable kind 0 binds an adapter there is nothing to refresh, so
                // the call is skipped.
                if (list.getAdapter() != null) {
                    list.getAdapter().notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
