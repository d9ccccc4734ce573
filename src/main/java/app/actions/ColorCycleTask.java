/*
 * Repaints the fragment's emptyLayout with a left-to-right gradient of colors[index] and then
 * posts itself again one second later on the given Handler; it stops for good once the fragment
 * has no view.
 */
package app.actions;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;

import app.dalvelio.ui.HomeFragment;

/** Cycles the trial notice's background through the colour groups, one group a second, while the home view lives. */
public final class ColorCycleTask implements Runnable {
    public final HomeFragment fragment;
    public final int[][] colors;
    public final Handler handler;
    public int index;

    public ColorCycleTask(HomeFragment fragment, int[][] colors, Handler handler) {
        this.fragment = fragment;
        this.colors = colors;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors[index]);
        fragment.emptyLayout.setBackground(background);
        // The index wraps around, so with three groups it runs 0, 1, 2, 0.
        index = (index + 1) % colors.length;
        handler.postDelayed(this, 1000L);
    }
}
