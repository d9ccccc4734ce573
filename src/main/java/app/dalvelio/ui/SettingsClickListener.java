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
    public final int action;
    public final SettingsFragment fragment;

    // constructor
    public SettingsClickListener(SettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    // click listener
    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
            {

                SettingsFragment settingsFragment = fragment;
                Intent refferIntent = new Intent(settingsFragment.h(), Reffer.class);
                settingsFragment.N(refferIntent);
                Activity activity = settingsFragment.h();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 1:
            {

                SettingsFragment settingsFragment = fragment;
                Intent profileIntent = new Intent(settingsFragment.h(), Profile_setting.class);
                settingsFragment.N(profileIntent);
                Activity activity = settingsFragment.h();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 2:
            {

                SettingsFragment settingsFragment = fragment;
                Intent incomeIntent = new Intent(settingsFragment.h(), Income_History.class);
                settingsFragment.N(incomeIntent);
                Activity activity = settingsFragment.h();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 3:
            {

                SettingsFragment settingsFragment = fragment;
                Intent helpIntent = new Intent(settingsFragment.h(), Help_Support.class);
                settingsFragment.N(helpIntent);
                Activity activity = settingsFragment.h();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            case 4:
            {

                SettingsFragment settingsFragment = fragment;
                Intent privacyIntent = new Intent(settingsFragment.h(), PolicY_Privecy.class);
                settingsFragment.N(privacyIntent);
                Activity activity = settingsFragment.h();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                break;
            }
            default:
                AlertDialog dialog = new AlertDialog.Builder(fragment.h()).setTitle(R.string.action_logout).setIcon(R.drawable.info).setNegativeButton(R.string.cancel, new CloseDialogListener(1)).setPositiveButton(R.string.confirm, new ConfirmListener(this, 2)).show();
                Button blackButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                blackButton.setTextColor(android.graphics.Color.RED);
                Button blackButton2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                blackButton2.setTextColor(android.graphics.Color.RED);
                break;
        }
    }
}
