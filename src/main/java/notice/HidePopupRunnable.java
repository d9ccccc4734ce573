/*
 * Runs one hiding step chosen by the tag from construction and casts owner to that tag's screen,
 * so a mismatched owner throws ClassCastException. Tags other than 13 and 24 do nothing.
 */
package notice;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.task.YoutubeTaskFragment;

import com.app.dalvelio.R;
import com.app.dalvelio.other.Scratch_view;

/**
 * Hides a popup or banner a while after it was shown; the tag tells which. 13 = hide Scratch_view's point popup,
 * 24 = hide the YouTube list's message banner.
 */
public final class HidePopupRunnable implements Runnable {
    public final Object owner;
    public final int tag;

    public HidePopupRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 13: {
                Scratch_view scratchView = (Scratch_view) owner;
                // The slide-out animation is loaded from the activity afresh on each run.
                scratchView.pointPopup.startAnimation(AnimationUtils.loadAnimation(scratchView, R.anim.slide_out_left));
                scratchView.pointPopup.setVisibility(View.GONE);
                break;
            }
            case 24:
                ((YoutubeTaskFragment) owner).messageLayout.setVisibility(View.GONE);
                break;
        }
    }
}
