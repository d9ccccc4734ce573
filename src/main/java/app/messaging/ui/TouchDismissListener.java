/*
 * Touch listener with two modes chosen by kind. Kind 0 dismisses the displayed message when a
 * touch is reported outside its window and consumes that event. Any other kind starts a 250 ms
 * delayed runnable when the showing popup of a ListPopup is pressed, cancels it on release, and
 * never consumes the event.
 */
package app.messaging.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.measurement.I1_2;

import app.fiam.UiRunnable;
import app.log.MessageLog;
import app.widget.ListPopup;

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
            case 0: {
                MessageWindowHost adapter = (MessageWindowHost) this.owner;
                boolean handled = false;

                // Only ACTION_OUTSIDE is handled; every other touch returns false, so the view
                // processes it normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    QuizSubmitListener listener = adapter.controller;
                    if (listener.displayCallbacks != null) {
                        ((I1_2) listener.displayCallbacks)
                                .f(UiRunnable.UNKNOWN_DISMISS_TYPE);
                    }

                    MessageLog.debug("Dismissing fiam");
                    listener.removeDisplayedMessage(adapter.activity);
                    listener.currentMessage = null;
                    listener.displayCallbacks = null;
                    handled = true;
                }

                return handled;
            }
            default: {
                int action = event.getAction();
                int xPos = (int) event.getX();
                int yPos = (int) event.getY();

                ListPopup dropDown = (ListPopup) this.owner;

                PopupWindow pw;

                // The touch coordinates are compared against the popup's size, so a press counts
                // only inside [0, width) by [0, height); with a width of 300, x = 300 falls
                // outside.
                if (action == MotionEvent.ACTION_DOWN &&
                        (pw = dropDown.popup) != null &&
                        pw.isShowing() &&
                        xPos >= 0 &&
                        xPos < dropDown.popup.getWidth() &&
                        yPos >= 0 &&
                        yPos < dropDown.popup.getHeight()) {

                    dropDown.handler.postDelayed(dropDown.delayedRunnable, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    // A release before 250 ms removes the pending runnable so that it never runs;
                    // a release after it has run removes nothing.
                    dropDown.handler.removeCallbacks(dropDown.delayedRunnable);
                }
                return false;
            }
        }
    }
}
