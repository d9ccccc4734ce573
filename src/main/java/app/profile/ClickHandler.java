/*
 * Dispatches a click on the integer tag given at construction and casts owner to the type that tag
 * expects, so a wrong pairing fails with ClassCastException at click time. Tag 6 starts a
 * five-turn spin of the wheel to a random slice and hands the chosen index to
 * SpinAnimationListener. Tag 10 closes a dialog, and tag 11 opens a confirmation whose OK goes to
 * ConfirmListener. Every other tag behaves as Back.
 */
package app.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.app.dalvelio.fTask.Spinn_Wheel;

import app.task.SpinAnimationListener;
import app.ui.ConfirmListener;

import com.app.dalvelio.R;

/**
 * One click handler for several screens; the tag picks the action. 1 (Notice), 2 (Scratch_view), 9 (Today_payment_History):
 * back. 6: spin the lucky wheel. 10: close the preview dialog.
 * 11 (Profile_setting): confirm deleting the account.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int tag;

    public ClickHandler(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 6: {
                Spinn_Wheel wheel = (Spinn_Wheel) owner;
                // One spin per screen: a spin is running once spinCount is set, and spinning marks the result shown.
                if (wheel.spinning || wheel.spinCount > 0) {
                    return;
                }
                // Counted before the animation starts, so a second tap during the three-second
                // spin hits the guard above.
                wheel.spinCount++;
                // nextInt throws IllegalArgumentException if the wheel reports zero slices.
                int index = wheel.random.nextInt(wheel.luckyWheel.getSliceCount());
                float sliceAngle = 360f / wheel.luckyWheel.getSliceCount();
                // Slices are drawn clockwise from 3 o'clock; the pointer is at 12 o'clock (270 degrees).
                float landing = ((270f - (index + 0.5f) * sliceAngle) % 360f + 360f) % 360f;
                // The double modulo keeps landing in 0 to 360 even when the subtraction goes
                // negative. With 8 slices of 45 degrees, index 0 gives 247.5. Index 7 gives 270 -
                // 337.5 = -67.5, which Java's % leaves negative, so adding 360 and taking % again
                // yields 292.5. Five full turns are added on top, so index 0 ends at 1847.5
                // degrees.
                RotateAnimation rotation = new RotateAnimation(0f, 360f * 5 + landing,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(3000);
                // Fill-after keeps the wheel drawn at its final angle once the animation ends,
                // instead of snapping back to 0.
                rotation.setFillAfter(true);
                rotation.setInterpolator(new DecelerateInterpolator());
                rotation.setAnimationListener(new SpinAnimationListener(wheel, index));
                wheel.luckyWheel.startAnimation(rotation);
                break;
            }
            case 10:
                ((Dialog) owner).dismiss();
                break;
            case 11: {
                // Delete account: asks first; OK runs ConfirmListener's delete request.
                Activity profile = (Activity) owner;
                // OK hands this handler to ConfirmListener with kind 3; Cancel has no listener and
                // only closes the dialog.
                new AlertDialog.Builder(profile).setTitle(R.string.profile_delete_account).setMessage(R.string.profile_delete_confirm)
                        .setIcon(R.drawable.info).setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new ConfirmListener(this, 3)).show();
                break;
            }
            default:
                ((Activity) owner).onBackPressed();
                break;
        }
    }
}
