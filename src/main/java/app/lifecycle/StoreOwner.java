package app.lifecycle;

import androidx.lifecycle.s_2;

import store.Store;

/**
 * An s_2 that also hands out its Store through getStore.
 */
public interface StoreOwner extends s_2 {
    Store getStore();
}
