/*
 * Restores the VIP screen whenever its plan dialog closes: it re-enables the plan buttons and the
 * dialog trigger and makes both plan cards visible again.
 */
package app.dalvelio.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final VipFragment owner;
    public final CardView planCardOne;
    public final CardView planCardTwo;

    public DialogDismissListener(VipFragment owner, CardView planCardOne, CardView planCardTwo) {
        this.owner = owner;
        this.planCardOne = planCardOne;
        this.planCardTwo = planCardTwo;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // PlanClickListener only ever disables buttons from vip1Button to vip4Button, and all of
        // them are re-enabled here. So after any dismissal, including the close button, each plan
        // button accepts a tap again.
        owner.vip4Button.setEnabled(true);
        owner.vip3Button.setEnabled(true);
        owner.vip2Button.setEnabled(true);
        owner.vip1Button.setEnabled(true);
        owner.dialogTriggerButton.setEnabled(true);

        planCardOne.setVisibility(View.VISIBLE);
        planCardTwo.setVisibility(View.VISIBLE);
    }
}
