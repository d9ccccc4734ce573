package app.storage;

/**
 * One dex file's entry in a profile; AssetStore holds the entries it works on.
 */
public final class StoreEntry {
}
