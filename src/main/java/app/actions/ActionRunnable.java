/*
 * Dispatches Home list work by kind. Kind 0 attaches a new BirdAdapter to the fragment's
 * RecyclerView. Kind 1 runs BackgroundTask's start-up fill on the calling thread and then posts
 * HomeFragment.adapterHolder to the UI thread. Any other kind returns at once.
 */
package app.actions;

import com.galteno.cantossabias.ui.home.HomeFragment;

import app.common.BackgroundTask;

/**
 * Home's list work. Kind 0 binds the list's adapter (UI thread), kind 1 fills the bird list in
 * the background and then refreshes the list; a failure offers a retry. Kind 6 is what follows
 * the return to the list from a bird's screen: nothing more.
 */
public final class ActionRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public ActionRunnable(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Leaves fragment null, so only kinds that never touch it, such as 6, fit this constructor.
     */
    public ActionRunnable(int kind) {
        this(null, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                fragment.recyclerView.setAdapter(new BirdAdapter(fragment));
                break;
            case 1:
                try {
                    // Runs synchronously, so kind 1 must itself run off the UI thread; the refresh
                    // is posted only after the fill has finished.
                    new BackgroundTask(0).run();
                    fragment.requireActivity().runOnUiThread(HomeFragment.adapterHolder);
                } catch (Throwable err) {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null to the dialog.
                    fragment.requireActivity().runOnUiThread(() -> fragment.showErrorDialog(String.valueOf(err.getMessage())));
                }
                break;
            default:
                break;
        }
    }
}
