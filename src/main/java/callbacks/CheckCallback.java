/*
 * A single callback, onError, which the implementing screen handles itself.
 */
package callbacks;

/** A screen that shows its own no-connection step when the connection check fails. */
public interface CheckCallback {
    void onError();
}
