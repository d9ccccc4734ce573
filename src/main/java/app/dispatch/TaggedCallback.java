package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Y_2;

import app.dalvelio.ui.WithdrawFragment;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.Splash_Screen;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.other.WitrowTransitionRunnable;
import com.app.dalvelio.other.Witrow_View;
import com.app.dalvelio.setting.Profile_setting;
import com.android.volley.Response;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves many callback interfaces. `tag` picks the branch in each method, and the types
 * of `primary` and `secondary` depend on that tag. A tag paired with operands of other types fails
 * with a ClassCastException on the first cast.
 */
public final class TaggedCallback implements ComponentFactory, Deferred.DeferredHandler, Response.Listener {
    public final int tag;
    public final Object primary;
    public final Object secondary;

    public TaggedCallback(Object primary, int tag, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onResponse(Object response) {
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (tag) {
            case 14:
                WithdrawFragment fragment = (WithdrawFragment) primary;
                Dialog dialog = (Dialog) secondary;
                String responseBody = (String) response;
                fragment.getClass();
                // Both outcomes show the server's message, but only success dismisses the dialog.
                // A malformed body is only printed and the dialog stays open.
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String status = json.optString("status");
                    String message = json.optString("message");
                    if ("success".equalsIgnoreCase(status)) {
                        Toast.makeText(fragment.requireActivity(), message, 0).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(fragment.requireActivity(), message, 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 11:
                MainActivity activity = (MainActivity) primary;
                JSONObject json2 = (JSONObject) response;
                int tabCode = MainActivity.DEFAULT_STATE;
                activity.getClass();
                try {
                    String status = json2.getString("status");
                    boolean ok = status.equals("success");
                    if (ok) {
                        JSONObject dataObj = json2.getJSONObject("data");
                        String blockField = dataObj.getString("Block_Account");
                        // `contains` matches a "1" anywhere in the field. A blocked account loses
                        // all stored preferences and is sent to Login, and this activity finishes.
                        boolean isBlocked = blockField.contains("1");
                        if (isBlocked) {
                            SharedPreferences prefs = (SharedPreferences) secondary;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.clear();
                            editor.apply();
                            Intent loginIntent = new Intent(activity, Login.class);
                            loginIntent.addFlags(268468224);
                            activity.startActivity(loginIntent);
                            activity.finish();
                        }
                    } else {
                        String message = json2.getString("message");
                        boolean notFound = message.contains("User not found");
                        if (notFound) {
                            SharedPreferences prefs2 = (SharedPreferences) secondary;
                            SharedPreferences.Editor editor2 = prefs2.edit();
                            editor2.clear();
                            editor2.apply();
                            Intent loginIntent2 = new Intent(activity, Login.class);
                            loginIntent2.addFlags(268468224);
                            activity.startActivity(loginIntent2);
                            activity.finish();
                        }
                        Toast.makeText(activity, message, 0).show();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(activity, "Error parsing response.", 0).show();
                }
                return;
            case 13:
                SharedPreferences prefs = (SharedPreferences) primary;
                Context context = (Context) secondary;
                String respBody = (String) response;
                try {
                    JSONObject json = new JSONObject(respBody);
                    String status = json.getString("status");
                    String message = json.getString("message");
                    boolean ok = status.equals("success");
                    if (ok) {
                        // Success blanks these five keys to empty strings rather than removing
                        // them. Other preferences are kept.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("user_id", "");
                        editor.putString("Frist_name", "");
                        editor.putString("Last_name", "");
                        editor.putString("reffer", "");
                        editor.putString("Email_address", "");
                        editor.apply();
                        Intent intent = new Intent(context, Login.class);
                        intent.addFlags(335577088);
                        context.startActivity(intent);
                        // The context is finished only when it is an Activity. For other contexts
                        // only the Login start happens.
                        boolean hasActivity = context instanceof Activity;
                        if (hasActivity) {
                            Activity host2 = (Activity) context;
                            host2.finish();
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            case 12:
                Spinn_Wheel wheel = (Spinn_Wheel) primary;
                Dialog mainDialog = (Dialog) secondary;
                String responseBody2 = (String) response;
                int code = Spinn_Wheel.ROTATION_NONE;
                wheel.getClass();
                try {
                    JSONObject json3 = new JSONObject(responseBody2);
                    String status = json3.optString("status");
                    String message = json3.optString("message");
                    // Only success moves on to MainActivity. Failure and parse errors leave the
                    // wheel screen open with no message.
                    boolean ok = "success".equalsIgnoreCase(status);
                    if (ok) {
                        mainDialog.dismiss();
                        Intent mainIntent = new Intent(wheel, MainActivity.class);
                        wheel.startActivity(mainIntent);
                        wheel.finish();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            case 6:
                Witrow_View witView = (Witrow_View) primary;
                String amountStr = (String) secondary;
                String json4 = (String) response;
                String viewTag = Witrow_View.TAG;
                witView.getClass();
                try {
                    JSONObject jsonObj = new JSONObject(json4);
                    String status = jsonObj.optString("status");
                    String message = jsonObj.optString("message");
                    boolean ok = "success".equalsIgnoreCase(status);
                    if (ok) {
                        witView.nameInput.setText("");
                        witView.accountEdit.setText("");
                        witView.amountInput.setText("");
                        witView.noteInput.setText("");
                        witView.statusText.setText("\u2705 Success!\n" +
                                "Your withdrawal request of " + amountStr + " was created successfully.\n" +
                                "You will receive payment shortly.\n" +
                                "Thank you.");
                        int visibility = witView.successPanel.getVisibility();
                        // 0 is View.VISIBLE. The panel is shown and animated only on the first
                        // success, and the delayed step runs 3000 ms later.
                        boolean visible = visibility == 0;
                        if (!visible) {
                            witView.successPanel.setVisibility(0);
                            Animation animSlide = AnimationUtils.loadAnimation(witView, com.app.dalvelio.R.anim.panel_slide_up);
                            witView.successPanel.startAnimation(animSlide);
                            WitrowTransitionRunnable delayedStart =
                                    new WitrowTransitionRunnable(witView, 0);
                            witView.mainHandler.postDelayed(delayedStart, 3000);
                        }
                    } else {
                        witView.hideProgress();
                        // Falls back to a generic text when the server gives no message.
                        boolean hasMessage = message != null && !message.isEmpty();
                        if (hasMessage) {
                            witView.errorText.setText(message);
                        } else {
                            witView.errorText.setText("Something went wrong. Please try again.");
                        }
                    }
                } catch (JSONException e2) {
                    // A body that is not JSON hides loading and shows a generic error instead of
                    // the server text.
                    e2.printStackTrace();
                    witView.hideProgress();
                    witView.errorText.setText("\u26a0\ufe0f Server response error. Please try again.");
                }
                return;
            default:
                Profile_setting settings = (Profile_setting) primary;
                SharedPreferences userPrefs = (SharedPreferences) secondary;
                String apiResponse = (String) response;
                String userName = Profile_setting.userName;
                settings.getClass();
                try {
                    JSONObject root = new JSONObject(apiResponse);
                    String status = root.getString("status");
                    String message = root.getString("message");
                    boolean success = status.equals("success");
                    // Success clears all stored preferences and restarts at the splash screen.
                    // Failure shows nothing.
                    if (success) {
                        SharedPreferences.Editor editor = userPrefs.edit();
                        editor.clear();
                        editor.apply();
                        Intent splashIntent = new Intent(settings, Splash_Screen.class);
                        settings.startActivity(splashIntent);
                        settings.finish();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(settings, "JSON Parsing error", 1).show();
                }
                return;
        }
    }

    @Override
    public void handle(Provider remoteConfig) {
        switch (tag) {
            case 3:
                // Both callers get the same value, primary first.
                Deferred.DeferredHandler awaitedCaller = (Deferred.DeferredHandler) this.primary;
                awaitedCaller.handle(remoteConfig);
                Deferred.DeferredHandler directCaller = (Deferred.DeferredHandler) this.secondary;
                directCaller.handle(remoteConfig);
                return;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (tag) {
            default:
                String label = (String) this.primary;
                final Component innerCallback = (Component) this.secondary;
                try {
                    // The section always ends in finally, even when the inner call throws. Trace
                    // sections must begin and end on the same thread in pairs.
                    Trace.beginSection(label);
                    Object result = innerCallback.getFactory().create(container);
                    return result;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
