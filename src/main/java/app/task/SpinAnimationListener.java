/*
 * When the wheel's spin animation ends, builds a result dialog on the Spinn_Wheel activity that
 * shows the label of the slice at index. Its claim card is wired to ActionClickListener mode 0
 * with that label. The dialog is stored in the activity's wheelResultHandler, which is how the
 * claim click later dismisses it.
 */
package app.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.dalvelio.R;
import com.app.dalvelio.fTask.Spinn_Wheel;

import app.dialog.LoadingDialog;

public final class SpinAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final Spinn_Wheel activity;
    /**
     * Index into luckyWheel.sliceLabels, fixed when the listener is created; it must lie within
     * the array's bounds.
     */
    public final int index;

    public SpinAnimationListener(Spinn_Wheel activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        Spinn_Wheel activity = this.activity;
        String reward = activity.luckyWheel.sliceLabels[index];

        // Each spin creates a new dialog and replaces the reference to the previous one.
        activity.wheelResultHandler = new LoadingDialog(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.my_balance, null);
        activity.wheelResultHandler.setContentView(content);
        // Because the dialog is not cancelable, it closes only through the claim click.
        activity.wheelResultHandler.setCancelable(false);

        TextView textView = (TextView) activity.wheelResultHandler.findViewById(R.id.earned_points);
        View claimCard = (CardView) activity.wheelResultHandler.findViewById(R.id.discovercard);
        // For example, a slice label of "50" displays as "You got in Lucky Spin Amount 50".
        textView.setText("You got in Lucky Spin Amount " + reward);
        claimCard.setOnClickListener(new ActionClickListener(activity, reward, 0));
        activity.wheelResultHandler.show();

        activity.spinning = true;
    }
}
