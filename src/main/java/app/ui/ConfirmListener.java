package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import com.android.volley.toolbox.Volley;


import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.other.Quiz;
import com.app.dalvelio.setting.Profile_setting;

import app.dalvelio.ui.HomeFragment;
import app.dalvelio.ui.SettingsClickListener;

import app.dispatch.TaggedCallback;

import app.ui.setting.ProfileCallback;


import app.network.ContextCallback;

import app.profile.ClickHandler;

/**
 * The target's type depends on action: 0 MainActivity, 1 HomeFragment, 2 SettingsClickListener.
 * Any other value expects a ClickHandler whose owner is a Profile_setting. A mismatch throws
 * ClassCastException.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public ConfirmListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.action) {
            case 0:
                // Leaves the app by going to the home screen
                dialog.dismiss();
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.finishAndRemoveTask();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                mainActivity.startActivity(intent);
                // Stored after the home screen is requested, so it reflects the time of leaving.
                mainActivity.lastBackPressTime = System.currentTimeMillis();
                return;
            case 1:
                HomeFragment fragment = (HomeFragment) this.target;
                fragment.startActivity(new Intent(fragment.requireActivity(), Quiz.class));
                fragment.requireActivity().overridePendingTransition(R.anim.confirm_enter, R.anim.confirm_exit);
                dialog.dismiss();
                return;
            case 2: {
                Context context = ((SettingsClickListener) this.target).fragment.requireActivity();
                SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", 0);
                // When no id is stored, an empty string is sent.
                String userId = sharedPreferences.getString("user_id", "");
                // A failure while building or queuing the request is only logged. This branch
                // never dismisses the dialog.
                try {
                    TaggedCallback successListener = new TaggedCallback(sharedPreferences, 13, context);
                    ContextCallback error = new ContextCallback(context, 3);
                    // Type 7 sends the id under USER_ID.
                    ParamRequest jsonObjectRequest = new ParamRequest(7, error, successListener, userId);
                    Volley.newRequestQueue(context).add(jsonObjectRequest);
                    jsonObjectRequest.setShouldCache(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ClickHandler confirmListener = (ClickHandler) this.target;
                Profile_setting profile_setting = (Profile_setting) confirmListener.owner;
                SharedPreferences prefs = profile_setting.getSharedPreferences("my_prefs", 0);
                String userId = prefs.getString("user_id", "");
                TaggedCallback done = new TaggedCallback(profile_setting, 15, prefs);
                ProfileCallback profileCallback = new ProfileCallback(profile_setting, 2);
                // This constructor fixes type 11, so the default set of id and api_key is sent.
                ParamRequest jsonObjectRequest = new ParamRequest(done, profileCallback, userId);
                Volley.newRequestQueue(profile_setting).add(jsonObjectRequest);
                jsonObjectRequest.setShouldCache(false);
                dialog.dismiss();
                return;
            }
        }
    }
}
