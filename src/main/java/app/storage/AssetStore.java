package app.storage;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetStore {

    public final StoreListener listener;
    public final Executor executor;
    public final String name; public final File file;
    // Version bytes for the running SDK level, null when the level is not supported.
    public final byte[] versionKey;
    public StoreEntry[] entries; public byte[] buffer; public boolean ready = false;

    /**
     * SDK levels below 24 get no key, so versionKey stays null; levels 28, 29 and 30 share one
     * key.
     */
    public AssetStore(AssetManager am, Executor executor, StoreListener listener, String name, File file) {
        this.executor = executor; this.listener = listener; this.name = name; this.file = file;
        byte[] loaded = null;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31)      loaded = VersionKeys.KEY_31;
        else if (sdk == 30 || sdk == 29 || sdk == 28) loaded = VersionKeys.KEY_28_30;
        else if (sdk == 27) loaded = VersionKeys.KEY_27;
        else if (sdk == 26) loaded = VersionKeys.KEY_26;
        else if (sdk == 24 || sdk == 25) loaded = VersionKeys.KEY_24_25;
        versionKey = loaded;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened as a descriptor. The
     * listener is told only when the message mentions compression. Other IOExceptions still reach
     * the caller.
     */
    public final FileInputStream openStream(AssetManager am, String name) throws IOException {
        AssetFileDescriptor fd = null;
        FileInputStream fis   = null;
        try {
            fd  = am.openFd(name);
            fis = fd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // Reports an asset that is stored compressed
            if (msg != null && msg.contains("compressed")) listener.onCompressedAsset();
        }
        return fis;
    }

    /**
     * The listener is called later on the executor, not on the caller's thread.
     */
    public final void postValue(int index, Serializable value) { executor.execute(new PendingWrite(this, index, value)); }
}
