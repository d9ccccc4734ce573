package app.storage;

import java.io.Serializable;

/**
 * Callbacks from AssetStore; onValue arrives on the store's executor through PendingWrite.
 */
public interface StoreListener {
    void onCompressedAsset();
    void onValue(int index, Serializable value);
}
