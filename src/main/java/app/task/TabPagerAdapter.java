package app.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.K;
import androidx.fragment.app.S_2;
import androidx.fragment.app.Y_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.n_2;

import com.app.dalvelio.R;

import tabs.FirstTabFragment;
import tabs.NextTabFragment;
import tabs.SecondTabFragment;
import tabs.StartTabFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pager adapter that keeps one page object per position in fragments and that page's saved state
 * in savedStates, both indexed by position. The page count, the titles and the page classes all
 * depend on mode.
 */
public final class TabPagerAdapter extends C0.a_2 {
    // Saved fragment state for each page
    public final ArrayList savedStates;
    // Fragment created for each page
    public final ArrayList fragments;
    /**
     * This is the page last passed to i. It is cleared when a removes that page, so i never
     * compares against a discarded page.
     */
    public r_2 currentPrimaryItem;
    // Selects which set of tabs the adapter shows
    public final int mode;
    public final K fragmentManager;
    public final int behavior;
    /**
     * Whichever of a, e or i needs it first creates it, and they share it until b commits it and
     * sets it back to null.
     */
    public a_2 transaction = null;
    /**
     * Blocks a nested call to b from committing again. It is reset in finally even when the commit
     * throws.
     */
    public boolean executingFinishUpdate;
    public final Context context;

    public TabPagerAdapter(K k, Context context, int i) {
        super();
        this.mode = i;

        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentPrimaryItem = null;
        this.fragmentManager = k;
        // Always 1 because the field is final, so the branches for behavior 0 in e and i never run
        // here.
        this.behavior = 1;
        this.context = context;
    }

    @Override // C0.a_2
    public final void a(ViewGroup viewGroup, int i, Object obj) {
        r_2 fragment = (r_2) obj;
        if (this.transaction == null) {
            this.transaction = new a_2(this.fragmentManager);
        }
        // Each pass appends one null until position i exists. For example, size 1 and i = 3
        // appends three nulls before the set.
        while (true) {
            ArrayList arrayList = this.savedStates;
            if (arrayList.size() > i) {
                q_2 savedState = null;
                if (fragment.q()) {
                    K manager = this.fragmentManager;
                    S_2 stateManager = (S_2) ((HashMap) manager.c.u).get(fragment.y);
                    r_2 stateFragment;
                    // State is read only when the manager holds this same object under its id y. A
                    // missing or different entry goes to b0 and the call ends with throw null.
                    if (stateManager == null || !(stateFragment = stateManager.c).equals(fragment)) {
                        manager.b0(new IllegalStateException(i0.a_2.d("Fragment ", fragment, " is not currently in the FragmentManager")));
                        throw null;
                    }
                    Bundle bundle;
                    if (stateFragment.t > -1 && (bundle = stateManager.o()) != null) {
                        savedState = new q_2(bundle);
                    }
                }
                arrayList.set(i, savedState);
                this.fragments.set(i, null);
                this.transaction.h(fragment);
                // Forget the primary page if it is the one being removed.
                if (fragment.equals(this.currentPrimaryItem)) {
                    this.currentPrimaryItem = null;
                }
                return;
            }
            arrayList.add(null);
        }
    }

    @Override // C0.a_2
    public final void b() {
        a_2 pendingTransaction = this.transaction;
        if (pendingTransaction != null) {
            if (!this.executingFinishUpdate) {
                try {
                    this.executingFinishUpdate = true;
                    if (pendingTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    pendingTransaction.h = false;
                    pendingTransaction.q.z(pendingTransaction, true);
                } finally {
                    this.executingFinishUpdate = false;
                }
            }
            // Dropped even when the reentry guard skipped the commit, so the next a, e or i call
            // starts a new one.
            this.transaction = null;
        }
    }

    @Override // C0.a_2
    public final int c() {
        switch (this.mode) {
            case 0:
                return 3;
            case 1:
                return 2;
            default:
                return 2;
        }
    }

    @Override // C0.a_2
    public final CharSequence d(int i) {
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

    @Override // C0.a_2
    public final Object e(ViewGroup viewGroup, int i) {
        ArrayList arrayList = this.fragments;
        if (arrayList.size() > i) {
            r_2 existing = (r_2) arrayList.get(i);
            if (existing != null) {
                return existing;
            }
        }
        if (this.transaction == null) {
            this.transaction = new a_2(this.fragmentManager);
        }
        r_2 fragment = getItem(i);
        ArrayList states = this.savedStates;
        if (states.size() > i) {
            q_2 savedState = (q_2) states.get(i);
            if (savedState != null) {
                // Saved state may only go onto a page whose L is still null. getItem always
                // returns a new object, so this throw is not reached today.
                if (fragment.L != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                fragment.u = savedState.t;
            }
        }
        // Pads with nulls so set(i, ...) cannot go out of range. For example, size 0 and i = 2
        // gives three slots.
        while (arrayList.size() <= i) {
            arrayList.add(null);
        }
        // New pages start with V false, because only i sets V true, and only for the primary page.
        if (fragment.V) {
            fragment.V = false;
        }
        int currentBehavior = this.behavior;
        if (currentBehavior == 0) {
            fragment.M(false);
        }
        arrayList.set(i, fragment);
        this.transaction.f(viewGroup.getId(), fragment, null, 1);
        // With behavior 1 a new page is capped at STARTED. Only i raises the primary page to
        // RESUMED.
        if (currentBehavior == 1) {
            this.transaction.k(fragment, n_2.STARTED);
        }
        return fragment;
    }

    @Override // C0.a_2
    public final boolean f(View view, Object obj) {
        return ((r_2) obj).Y == view;
    }

    @Override // C0.a_2
    public final void g(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList arrayList = this.savedStates;
            // Both lists are cleared first, so entries from before the restore cannot survive it.
            arrayList.clear();
            ArrayList arrayList2 = this.fragments;
            arrayList2.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    arrayList.add((q_2) parcelableArray[i]);
                }
            }
            for (String key : bundle.keySet()) {
                // Only keys starting with "f" are page entries, and the rest of the key must parse
                // as an int or parseInt throws. The "states" key never matches.
                if (key.startsWith("f")) {
                    int parseInt = Integer.parseInt(key.substring(1));
                    K manager = this.fragmentManager;
                    String string = bundle.getString(key);
                    r_2 fragment;
                    if (string == null) {
                        fragment = null;
                    } else {
                        fragment = manager.c.b(string);
                        // An id the manager no longer knows goes to b0, and the call ends with
                        // throw null.
                        if (fragment == null) {
                            manager.b0(new IllegalStateException("Fragment no longer exists for key " + key + ": unique id " + string));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        while (arrayList2.size() <= parseInt) {
                            arrayList2.add(null);
                        }
                        if (fragment.V) {
                            fragment.V = false;
                        }
                        arrayList2.set(parseInt, fragment);
                    } else {
                        // Reached only when the key's value is null; that position stays unset.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override // C0.a_2
    public final Parcelable h() {
        Bundle bundle;
        ArrayList arrayList = this.savedStates;
        if (arrayList.size() > 0) {
            bundle = new Bundle();
            q_2[] stateArray = new q_2[arrayList.size()];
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
            r_2 fragment = (r_2) arrayList2.get(i);
            if (fragment != null && fragment.q()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // g must be able to read this key back as "f" followed by the position.
                String key = Y_2.h(i, "f");
                K manager = this.fragmentManager;
                // A page whose L is not this manager goes to b0 and throw null, instead of saving
                // an id that g could not resolve.
                if (fragment.L != manager) {
                    manager.b0(new IllegalStateException(i0.a_2.d("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }
                bundle.putString(key, fragment.y);
            }
            i++;
        }
        return bundle;
    }

    @Override // C0.a_2
    public final void i(Object obj) {
        r_2 fragment = (r_2) obj;
        r_2 previous = this.currentPrimaryItem;
        if (fragment != previous) {
            K manager = this.fragmentManager;
            int currentBehavior = this.behavior;
            if (previous != null) {
                if (previous.V) {
                    previous.V = false;
                }
                if (currentBehavior == 1) {
                    if (this.transaction == null) {
                        this.transaction = new a_2(manager);
                    }
                    this.transaction.k(this.currentPrimaryItem, n_2.STARTED);
                } else {
                    previous.M(false);
                }
            }
            if (!fragment.V) {
                fragment.V = true;
            }
            if (currentBehavior == 1) {
                if (this.transaction == null) {
                    this.transaction = new a_2(manager);
                }
                this.transaction.k(fragment, n_2.RESUMED);
            } else {
                fragment.M(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    @Override // C0.a_2
    public final void j(ViewGroup viewGroup) {
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Always returns a new object. Positions beyond the count fall back to the mode's first page;
     * for example, mode 1 with position 5 gives FirstTabFragment.
     */
    public final r_2 getItem(int i) {
        switch (this.mode) {
            case 0:
                switch (i) {
                    case 0:
                        return new YoutubeTaskFragment();
                    case 1:
                        return new SecondTaskFragment();
                    case 2:
                        return new ThirdTaskFragment();
                    default:
                        return new YoutubeTaskFragment();
                }
            case 1:
                switch (i) {
                    case 0:
                        return new FirstTabFragment();
                    case 1:
                        return new SecondTabFragment();
                    default:
                        return new FirstTabFragment();
                }
            default:
                switch (i) {
                    case 0:
                        return new StartTabFragment();
                    case 1:
                        return new NextTabFragment();
                    default:
                        return new StartTabFragment();
                }
        }
    }
}
