package navigation;

/** A screen that shows its no-connection step when the connection check fails. */
public interface NavigationCallback {
    void openNextScreen();
}
