/*
 * Serves two unrelated screens through one class, and each method casts owner for its own screen.
 * onScratch expects a Scratch_view owner and onNavigationItemSelected a MainActivity owner, so
 * calling a method with the other owner throws ClassCastException. The constructor's tag is not
 * stored. On the scratch side, the adShown flag persists between calls and limits the rewarded ad
 * to one show per listener instance.
 */
package com.app.dalvelio;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;

import app.dalvelio.ui.HomeFragment;
import app.dalvelio.ui.TaskTabsFragment;
import app.dalvelio.ui.SettingsFragment;
import app.dalvelio.ui.PlanTabsFragment;
import app.dalvelio.ui.WithdrawTabsFragment;

import com.app.dalvelio.other.ScratchAdListener;
import com.app.dalvelio.other.Scratch_view;
import com.unity3d.ads.UnityAds;

import in.myinnos.androidscratchcard.ScratchCard;

/** MainActivity's bottom navigation listener (tag 26) and Scratch_view's scratch card listener (17). */
public final class TabOrScratchListener implements NavigationBarView.OnItemSelectedListener, ScratchCard.OnScratchListener {
    public final Object owner;
    /** Scratch_view: the ad is shown once, when the scratched share first passes the threshold. */
    public boolean adShown;

    public TabOrScratchListener(Object owner, int tag) {
        this.owner = owner;
    }

    @Override
    public void onScratch(ScratchCard scratchCard, float visiblePercent) {
        // Scratched past half of the card: show the rewarded ad; its listener offers the reward.
        if (!adShown && visiblePercent > 0.5f) {
            // Set before showing, so the scratch events that keep arriving while the user
            // scratches cannot show the ad again.
            adShown = true;
            Scratch_view scratchView = (Scratch_view) owner;
            // ScratchAdListener receives this listener, so it can reach the same screen.
            UnityAds.show(scratchView, scratchView.rewardedPlacement, new ScratchAdListener(this));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab shows its screen in fragment_container: home, tasks, plans, withdraw, settings.
        MainActivity activity = (MainActivity) owner;
        int id = item.getItemId();
        Fragment fragment;
        // Any id not matched below, the home item included, falls through to HomeFragment.
        if (id == R.id.nav_task) {
            fragment = new TaskTabsFragment();
        } else if (id == R.id.nav_notice) {
            fragment = new PlanTabsFragment();
        } else if (id == R.id.nav_withdraw) {
            fragment = new WithdrawTabsFragment();
        } else if (id == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new HomeFragment();
        }
        // A new fragment instance replaces the container's current one on every selection, even
        // when the same tab is reselected; commit runs the change asynchronously.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Returning true makes the navigation bar show the item as selected.
        return true;
    }
}
