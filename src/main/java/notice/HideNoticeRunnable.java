/*
 * Performs the delayed step chosen by the tag from construction, casting owner to the screen that
 * tag belongs to. Owner and tag must match, or the cast throws ClassCastException. Tags 3, 4, 7,
 * 17 and 18 each hide one layout, 14 and 15 finish the activity, and any other tag does nothing.
 */
package notice;

import android.app.Activity;
import android.view.View;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;
import app.dalvelio.ui.VipFragment;

import com.app.dalvelio.setting.Income_History;
import com.app.dalvelio.setting.Reffer;

/** Runs a while after a banner or popup was shown, or after a payment was recorded; the tag tells which. */
public final class HideNoticeRunnable implements Runnable {
    public final Object owner;
    public final int tag;

    public HideNoticeRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 3:
                // Plan history: hides the notice banner.
                ((RefreshListFragment) owner).noticeLayout.setVisibility(View.GONE);
                return;
            case 4:
                // VIP plans: hides the result popup.
                ((VipFragment) owner).popupLayout.setVisibility(View.GONE);
                return;
            case 7:
                // Withdraw history: hides the notice banner.
                ((TransactionListFragment) owner).noticeLayout.setVisibility(View.GONE);
                return;
            case 14:
            case 15:
                // Deposit (14) or plan payment (15) recorded: the gateway screen closes.
                ((Activity) owner).finish();
                return;
            case 17:
                // Income history: hides the empty banner.
                ((Income_History) owner).loadingLayout.setVisibility(View.GONE);
                return;
            case 18:
                // Referral: hides the "copied" banner.
                ((Reffer) owner).shareLayout.setVisibility(View.GONE);
                return;
        }
    }
}
