/*
 * One class serves as both click listener and drawer item listener. onClick treats every kind but
 * 0 as the menu icon, and onNavigationItemSelected ignores kind, so kind matters only for clicks.
 */
package app.common;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.galteno.cantossabias.ActivityMenu;
import com.galteno.cantossabias.MainActivity;
import com.galteno.cantossabias.R;
import com.galteno.cantossabias.ui.creditos.CreditosFragment;
import com.galteno.cantossabias.ui.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * The main screen's taps. Kind 0 (menu text) opens ActivityMenu, kind 1 (menu icon) opens the
 * drawer, kind 2 takes the drawer's items and swaps the shown fragment.
 */
public final class MainClickListener implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, ActivityMenu.class));
                break;
            default:
                ((DrawerLayout) activity.binding.root).openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only the credits item is matched; any other item id, not only home, opens a fresh
        // HomeFragment.
        Fragment fragment = item.getItemId() == R.id.nav_creditos ? new CreditosFragment() : new HomeFragment();
        // No addToBackStack, so a drawer switch replaces the screen with no Back step, unlike
        // opening a bird from BirdAdapter.
        activity.getSupportFragmentManager().beginTransaction().replace(2131230948, fragment).commit();
        ((DrawerLayout) activity.binding.root).closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected in the NavigationView.
        return true;
    }
}
