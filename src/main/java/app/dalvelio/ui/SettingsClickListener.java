/*
 * Handles clicks on the settings rows by the action code given at construction. Codes 0 to 4 open
 * the refer, profile, income history, help and privacy screens with a fade-in/slide-right
 * transition. Any other code shows a logout confirmation dialog. SettingsFragment gives each row
 * its own instance and uses 5 for logout, so a row's code decides which screen opens.
 */
package app.dalvelio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.app.dalvelio.R;

import app.ui.CloseDialogListener;
import app.ui.ConfirmListener;

import com.app.dalvelio.setting.Help_Support;
import com.app.dalvelio.setting.Income_History;
import com.app.dalvelio.setting.PolicY_Privecy;
import com.app.dalvelio.setting.Profile_setting;
import com.app.dalvelio.setting.Reffer;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; it picks the branch taken in onClick.
     */
    public final int action;
    /**
     * Supplies the Activity for intents, transitions and the dialog; the fragment must be attached
     * when a click arrives, since requireActivity throws otherwise.
     */
    public final SettingsFragment fragment;

    // constructor
    public SettingsClickListener(SettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    // click listener
    @Override
    public void onClick(View view) {

        // Each screen case starts the activity first and only then calls
        // overridePendingTransition, which applies to the transition just started; calling it
        // before startActivity would not affect that transition.
        switch (action) {
            case 0:
            {

                SettingsFragment settingsFragment = fragment;
                Intent refferIntent = new Intent(settingsFragment.requireActivity(), Reffer.class);
                settingsFragment.startActivity(refferIntent);
                Activity activity = settingsFragment.requireActivity();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 1:
            {

                SettingsFragment settingsFragment = fragment;
                Intent profileIntent = new Intent(settingsFragment.requireActivity(), Profile_setting.class);
                settingsFragment.startActivity(profileIntent);
                Activity activity = settingsFragment.requireActivity();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 2:
            {

                SettingsFragment settingsFragment = fragment;
                Intent incomeIntent = new Intent(settingsFragment.requireActivity(), Income_History.class);
                settingsFragment.startActivity(incomeIntent);
                Activity activity = settingsFragment.requireActivity();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 3:
            {

                SettingsFragment settingsFragment = fragment;
                Intent helpIntent = new Intent(settingsFragment.requireActivity(), Help_Support.class);
                settingsFragment.startActivity(helpIntent);
                Activity activity = settingsFragment.requireActivity();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 4:
            {

                SettingsFragment settingsFragment = fragment;
                Intent privacyIntent = new Intent(settingsFragment.requireActivity(), PolicY_Privecy.class);
                settingsFragment.startActivity(privacyIntent);
                Activity activity = settingsFragment.requireActivity();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            default:
                // Any unlisted code lands here, not just 5. Cancel is wired to
                // CloseDialogListener(1), and confirm to ConfirmListener(this, 2), which receives
                // this listener rather than the fragment.
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).setTitle(R.string.action_logout).setIcon(R.drawable.info).setNegativeButton(R.string.cancel, new CloseDialogListener(1)).setPositiveButton(R.string.confirm, new ConfirmListener(this, 2)).show();
                // The buttons are fetched after show(), since AlertDialog creates them only once
                // shown; both are then turned red.
                Button blackButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                blackButton.setTextColor(android.graphics.Color.RED);
                Button blackButton2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                blackButton2.setTextColor(android.graphics.Color.RED);
                break;
        }
    }
}
