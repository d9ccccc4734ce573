/*
 * Test helpers for the task screens: later() advances the paused main looper by a set time, and
 * clickRow() lays out a list and taps one row's action_button.
 */
package com.app.dalvelio.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;


/** The user's waiting and row taps on the task screens. */
final class TaskHost {
    private TaskHost() {
    }

    static void later(long millis) {
        // idleFor runs every task posted to the main looper that becomes due within the time
        // given, so delayed posts such as 5 s timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the action button of a list row. */
    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates no row views until it is measured and laid out; without these two
        // calls findViewHolderForAdapterPosition returns null and the tap throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.app.dalvelio.R.id.action_button).performClick();
    }
}
