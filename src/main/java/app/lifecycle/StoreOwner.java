package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;

/**
 * A LifecycleOwner that also hands out its SavedStateRegistry through getStore.
 */
public interface StoreOwner extends LifecycleOwner {
    SavedStateRegistry getStore();
}
