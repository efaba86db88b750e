/*
 * Adapts the shared AppStateList.items list to the Home RecyclerView. Each row inflates
 * item_passaro and shows the bird's image and name, and a tap opens PlayPreInstaladosFragment with
 * the Bird as its argument. The count and each bind read the static list directly, so changes to
 * that list appear only after notifyDataSetChanged, as ActionRunnableAlt kind 5 calls it.
 */
package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossabias.R;
import com.galteno.cantossabias.ui.playpreinstalados.PlayPreInstaladosFragment;

import app.config.AdConfig;
import app.model.Bird;
import app.state.AppStateList;

/**
 * One row a bird of AppStateList.items; a tap opens the bird's screen.
 */
public final class BirdAdapter extends RecyclerView.Adapter<BirdAdapter.Row> {
    public final Fragment fragment;

    public BirdAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passaro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        // The list holds plain objects, so any entry that is not a Bird throws ClassCastException
        // here.
        Bird bird = (Bird) AppStateList.items.get(position);
        row.image.setImageResource(bird.getImageResource(fragment.requireContext()));
        row.name.setText(bird.name);
        // The listener captures this position's bird, and a recycled row gets a fresh listener on
        // each bind.
        row.itemView.setOnClickListener(v -> open(bird));
    }

    @Override
    public int getItemCount() {
        return AppStateList.items.size();
    }

    public final void open(Bird bird) {
        // Counts every opening, including repeated opens of the same bird.
        AdConfig.playCount++;
        PlayPreInstaladosFragment screen = new PlayPreInstaladosFragment();
        Bundle arguments = new Bundle();
        // Passed under the key "passaro", which the bird screen has to read with the same key.
        arguments.putSerializable("passaro", bird);
        screen.setArguments(arguments);
        // addToBackStack lets Back return to this list; the container id is the same literal
        // MainClickListener replaces.
        fragment.getParentFragmentManager().beginTransaction().replace(2131230948, screen).addToBackStack(null).commit();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        /**
         * Finds the two views once per row rather than on every bind.
         */
        public Row(View view) {
            super(view);
            image = view.findViewById(R.id.birdImage);
            name = view.findViewById(R.id.birdName);
        }
    }
}
