package app.storage;

import java.io.Serializable;

// Hands a value to the store's listener when run on the store's executor.
public final class PendingWrite implements Runnable {
    public final AssetStore store;
    public final int        index;
    public final Object     value;

    public PendingWrite(AssetStore s, int i, Serializable v) { store = s; index = i; value = v; }
    /**
     * Runs on the store's executor and casts the value back to the Serializable type the
     * constructor accepted.
     */
    @Override
    public final void run() { store.listener.onValue(index, (Serializable) value); }
}
