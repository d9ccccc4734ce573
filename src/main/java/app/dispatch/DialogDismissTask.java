/*
 * Performs one of two timed actions chosen by tag: 20 closes the Dialog passed as argument, once;
 * any other tag advances HomeFragment's image slider and posts itself again on the fragment's
 * handler.
 */
package app.dispatch;

import android.app.Dialog;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.dalvelio.ui.HomeFragment;

/** Timed steps of the home screen: 20 = close the ad alert, 21 = move the image slider on every 2.5 s. */
public final class DialogDismissTask implements Runnable {
    public final Object owner;
    public final int tag;
    public final Object argument;

    public DialogDismissTask(Object owner, int tag, Object argument) {
        this.owner = owner;
        this.tag = tag;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (tag) {
            case 20: {
                Dialog dialog = (Dialog) argument;
                // A dialog that is already closed is left as it is.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // The slider shows the next image, after the last one the first again.
                HomeFragment fragment = (HomeFragment) owner;
                List<?> images = (List<?>) argument;
                ViewPager2 pager = fragment.sliderPager;
                // The cycle stops for good when there are no images or once the fragment's view is
                // gone.
                if (images.isEmpty() || fragment.getView() == null) {
                    return;
                }
                // With three images, item 2 moves to (2 + 1) % 3 = 0, the first image.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                fragment.handler.postDelayed(this, 2500L);
            }
        }
    }
}
