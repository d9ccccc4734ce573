/*
 * Pairs a PopupWindow with a Runnable and a Handler bound to the main looper, so anything posted
 * through handler runs on the UI thread, whichever thread posts it.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A popup window with the runnable that a press inside it schedules (see TouchDismissListener).
 */
public class ListPopup {
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedRunnable;

    public ListPopup(PopupWindow popup, Runnable delayedRunnable) {
        this.popup = popup;
        this.delayedRunnable = delayedRunnable;
    }
}
