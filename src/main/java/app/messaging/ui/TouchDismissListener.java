package app.messaging.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;


import app.widget.ListPopup;

/**
 * Manages a ListPopup's delayed runnable for every kind.
 */
public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            default: {
                int action = event.getAction();
                int xPos = (int) event.getX();
                int yPos = (int) event.getY();

                ListPopup dropDown = (ListPopup) this.owner;

                PopupWindow pw;

                // A press inside the popup, with x in [0, width) and y in [0, height), schedules
                // delayedRunnable 250 ms later. An ACTION_UP cancels it.
                if (action == MotionEvent.ACTION_DOWN &&
                        (pw = dropDown.popup) != null &&
                        pw.isShowing() &&
                        xPos >= 0 &&
                        xPos < dropDown.popup.getWidth() &&
                        yPos >= 0 &&
                        yPos < dropDown.popup.getHeight()) {

                    dropDown.handler.postDelayed(dropDown.delayedRunnable, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    dropDown.handler.removeCallbacks(dropDown.delayedRunnable);
                }
                // Always returns false, so the view still handles the touch itself.
                return false;
            }
        }
    }
}
