/*
 * Holds one four-byte profile version key for each range of SDK levels named in the constant. The
 * arrays are public and shared, so a write into one changes it for every reader.
 */
package app.storage;

/**
 * Profile format versions (three digits and a NUL) that ART reads on each SDK level.
 */
public final class VersionKeys {
    public static final byte[] KEY_31 = {'0', '1', '5', '\0'};
    public static final byte[] KEY_28_30 = {'0', '1', '0', '\0'};
    public static final byte[] KEY_27 = {'0', '0', '9', '\0'};
    public static final byte[] KEY_26 = {'0', '0', '5', '\0'};
    public static final byte[] KEY_24_25 = {'0', '0', '1', '\0'};

    private VersionKeys() {}
}
