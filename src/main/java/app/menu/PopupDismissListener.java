/*
 * Passes a window's dismissal on to the MenuPopupController given at construction; each instance
 * serves that one controller for its whole life.
 */
package app.menu;

import android.widget.PopupWindow;

/**
 * Clears the controller's popup when the popup window goes away.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final MenuPopupController controller;

    public PopupDismissListener(MenuPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        controller.dismiss();
    }
}
