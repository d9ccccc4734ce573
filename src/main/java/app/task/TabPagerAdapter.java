/*
 * Supplies the fragments for a ViewPager's tabs and picks one of three page sets by mode. It keeps
 * each page's fragment and saved state by position, so pages can be dropped and rebuilt. The pager
 * calls startUpdate, then instantiateItem, destroyItem and setPrimaryItem, which queue their work
 * on one shared FragmentTransaction that is opened lazily, and finally finishUpdate commits it.
 * fragments and savedStates are parallel lists indexed by position and padded with nulls as
 * needed. saveState and restoreState carry both lists across a recreation in a Bundle, with each
 * fragment stored under "f" plus its position.
 */
package app.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.app.dalvelio.R;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;
import app.dalvelio.ui.VipFragment;
import app.dalvelio.ui.WithdrawFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class TabPagerAdapter extends PagerAdapter {
    // Saved fragment state for each page
    public final ArrayList savedStates;
    // Fragment created for each page
    public final ArrayList fragments;
    /**
     * Page currently treated as primary: setPrimaryItem resumes it and caps the one before it, and
     * destroyItem clears it when that page is removed.
     */
    public Fragment currentPrimaryItem;
    // Selects which set of tabs the adapter shows
    public final int mode;
    public final FragmentManager fragmentManager;
    /**
     * The constructor fixes this at 1, so page lifecycles are capped through setMaxLifecycle
     * rather than through setUserVisibleHint.
     */
    public final int behavior;
    /**
     * Opened by whichever callback first needs it, then committed and cleared in finishUpdate.
     */
    public FragmentTransaction transaction = null;
    /**
     * Set only while finishUpdate commits, so a nested finishUpdate does not commit the same
     * transaction a second time.
     */
    public boolean executingFinishUpdate;
    public final Context context;

    /**
     * k becomes the fragment manager, and i becomes the mode that getCount, getPageTitle and
     * getItem switch on.
     */
    public TabPagerAdapter(FragmentManager k, Context context, int i) {
        super();
        this.mode = i;

        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentPrimaryItem = null;
        this.fragmentManager = k;
        this.behavior = 1;
        this.context = context;
    }

    /**
     * Pads savedStates with nulls until position i exists; for example, size 1 and i 2 adds two
     * nulls. It then records the page's state, which is null if the fragment is no longer added,
     * empties its fragments slot and queues its removal.
     */
    @Override // C0.a_2
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        while (true) {
            ArrayList arrayList = this.savedStates;
            if (arrayList.size() > i) {
                Fragment.SavedState savedState = null;
                if (fragment.isAdded()) {
                    // The manager throws when it does not hold this same object.
                    savedState = this.fragmentManager.saveFragmentInstanceState(fragment);
                }
                arrayList.set(i, savedState);
                this.fragments.set(i, null);
                this.transaction.remove(fragment);
                // Forgetting the primary page here lets setPrimaryItem treat a later fragment at
                // this position as a new one.
                if (fragment.equals(this.currentPrimaryItem)) {
                    this.currentPrimaryItem = null;
                }
                return;
            }
            arrayList.add(null);
        }
    }

    /**
     * Commits everything queued since startUpdate in one synchronous step, even after state is
     * saved, so added pages have their views before the pager carries on.
     */
    @Override // C0.a_2
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction pendingTransaction = this.transaction;
        if (pendingTransaction != null) {
            if (!this.executingFinishUpdate) {
                try {
                    this.executingFinishUpdate = true;
                    pendingTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.executingFinishUpdate = false;
                }
            }
            // Cleared in every case, so the next update opens a fresh transaction.
            this.transaction = null;
        }
    }

    /**
     * Mode 0 has three pages, while mode 1 and any other mode have two, matching the cases in
     * getPageTitle and getItem.
     */
    @Override // C0.a_2
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return 3;
            case 1:
                return 2;
            default:
                return 2;
        }
    }

    /**
     * Each title comes from a string resource. Mode 0 returns it plain, while mode 1 and other
     * modes wrap the whole text in one ForegroundColorSpan. A position outside the page count
     * gives the literal title "Default".
     */
    @Override // C0.a_2
    public final CharSequence getPageTitle(int i) {
        Context mContext = this.context;
        String title;
        SpannableString sS;
        switch (this.mode) {
            case 0:
                switch (i) {
                    case 0:
                        title = mContext.getString(R.string.t_1_2);
                        sS = new SpannableString(title);
                        break;
                    case 1:
                        title = mContext.getString(R.string.work_transaction2);
                        sS = new SpannableString(title);
                        break;
                    case 2:
                        title = mContext.getString(R.string.t_1);
                        sS = new SpannableString(title);
                        break;
                    default:
                        sS = new SpannableString("Default");
                        break;
                }
                return sS;
            case 1:
                switch (i) {
                    case 0:
                        title = mContext.getString(2131951721);
                        sS = new SpannableString(title);
                        sS.setSpan(new ForegroundColorSpan(-16777216), 0, sS.length(), 33);
                        break;
                    case 1:
                        title = mContext.getString(2131951725);
                        sS = new SpannableString(title);
                        sS.setSpan(new ForegroundColorSpan(-16777216), 0, sS.length(), 33);
                        break;
                    default:
                        sS = new SpannableString("Default");
                        break;
                }
                return sS;
            default:
                switch (i) {
                    case 0:
                        title = mContext.getString(2131952016);
                        sS = new SpannableString(title);
                        sS.setSpan(new ForegroundColorSpan(-16777216), 0, sS.length(), 33);
                        break;
                    case 1:
                        title = mContext.getString(2131952017);
                        sS = new SpannableString(title);
                        sS.setSpan(new ForegroundColorSpan(-16777216), 0, sS.length(), 33);
                        break;
                    default:
                        sS = new SpannableString("Default");
                        break;
                }
                return sS;
        }
    }

    /**
     * Reuses the fragment already held for position i. Otherwise it builds a new one with getItem,
     * applies any state saved when that page was destroyed, and queues adding it to the pager's
     * container, whose id startUpdate has already checked.
     */
    @Override // C0.a_2
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        ArrayList arrayList = this.fragments;
        if (arrayList.size() > i) {
            Fragment existing = (Fragment) arrayList.get(i);
            if (existing != null) {
                return existing;
            }
        }
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(i);
        ArrayList states = this.savedStates;
        if (states.size() > i) {
            Fragment.SavedState savedState = (Fragment.SavedState) states.get(i);
            if (savedState != null) {
                // setInitialSavedState throws for a page already added. getItem always
                // returns a new object, so this throw is not reached today.
                fragment.setInitialSavedState(savedState);
            }
        }
        // Pads fragments so that index i exists; for example, size 1 and i 2 grows it to three
        // slots.
        while (arrayList.size() <= i) {
            arrayList.add(null);
        }
        // New pages start with their menu hidden, and setPrimaryItem shows the menu only for the
        // selected page.
        if (fragment.isMenuVisible()) {
            fragment.setMenuVisibility(false);
        }
        int currentBehavior = this.behavior;
        if (currentBehavior == 0) {
            fragment.setUserVisibleHint(false);
        }
        arrayList.set(i, fragment);
        this.transaction.add(viewGroup.getId(), fragment);
        // With behavior 1, a new page is held at STARTED until setPrimaryItem raises it to
        // RESUMED.
        if (currentBehavior == 1) {
            this.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    /**
     * Matches by identity against the fragment's root view, which stays null until the add
     * transaction has run.
     */
    @Override // C0.a_2
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    /**
     * Rebuilds both lists from the Bundle made by saveState; a null parcelable leaves the adapter
     * unchanged.
     */
    @Override // C0.a_2
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // Setting the class loader first lets the bundle unpack the Fragment.SavedState
            // entries.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList arrayList = this.savedStates;
            arrayList.clear();
            ArrayList arrayList2 = this.fragments;
            arrayList2.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    arrayList.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            // Each "f" key holds the index in its suffix, so "f2" puts the restored fragment in
            // slot 2 after padding with nulls. A fragment that is not found is logged, and its
            // slot stays empty.
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    int parseInt = Integer.parseInt(key.substring(1));
                    // An id the manager no longer knows makes getFragment throw; a missing key gives null.
                    Fragment fragment = this.fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        while (arrayList2.size() <= parseInt) {
                            arrayList2.add(null);
                        }
                        if (fragment.isMenuVisible()) {
                            fragment.setMenuVisibility(false);
                        }
                        arrayList2.set(parseInt, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    /**
     * Stores savedStates under "states" and each added fragment under "f" plus its index. For
     * example, states of size 3 and fragments A, null, B, with both added, give the keys "states",
     * "f0" and "f2". Returns null when there are no saved states and no added fragments.
     */
    @Override // C0.a_2
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList arrayList = this.savedStates;
        if (arrayList.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] stateArray = new Fragment.SavedState[arrayList.size()];
            arrayList.toArray(stateArray);
            bundle.putParcelableArray("states", stateArray);
        } else {
            bundle = null;
        }
        int i = 0;
        while (true) {
            ArrayList arrayList2 = this.fragments;
            if (i >= arrayList2.size()) {
                break;
            }
            Fragment fragment = (Fragment) arrayList2.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = "f" + i;
                // putFragment throws for a page this manager does not hold, instead of saving an id that
                // restoreState could not resolve.
                this.fragmentManager.putFragment(bundle, key, fragment);
            }
            i++;
        }
        return bundle;
    }

    /**
     * Does nothing when the same fragment is passed again. Otherwise it hides the old page's menu
     * and caps that page at STARTED, then shows the new page's menu and lets it reach RESUMED, all
     * queued for finishUpdate to commit.
     */
    @Override // C0.a_2
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previous = this.currentPrimaryItem;
        if (fragment != previous) {
            FragmentManager manager = this.fragmentManager;
            int currentBehavior = this.behavior;
            if (previous != null) {
                if (previous.isMenuVisible()) {
                    previous.setMenuVisibility(false);
                }
                if (currentBehavior == 1) {
                    if (this.transaction == null) {
                        this.transaction = manager.beginTransaction();
                    }
                    this.transaction.setMaxLifecycle(this.currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    previous.setUserVisibleHint(false);
                }
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            if (currentBehavior == 1) {
                if (this.transaction == null) {
                    this.transaction = manager.beginTransaction();
                }
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    /**
     * instantiateItem adds pages by the container's id, so a container without an id is rejected
     * before any page is made.
     */
    @Override // C0.a_2
    public final void startUpdate(ViewGroup viewGroup) {
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Always returns a new fragment, which is why instantiateItem caches it in fragments. A
     * position outside the page count falls back to the first page's type for the mode.
     */
    public final Fragment getItem(int i) {
        switch (this.mode) {
            case 0:
                switch (i) {
                    case 0:
                        return new YoutubeTaskFragment();
                    case 1:
                        return new WorkFragment();
                    case 2:
                        return new TaskListFragment();
                    default:
                        return new YoutubeTaskFragment();
                }
            case 1:
                switch (i) {
                    case 0:
                        return new VipFragment();
                    case 1:
                        return new RefreshListFragment();
                    default:
                        return new VipFragment();
                }
            default:
                switch (i) {
                    case 0:
                        return new WithdrawFragment();
                    case 1:
                        return new TransactionListFragment();
                    default:
                        return new WithdrawFragment();
                }
        }
    }
}
