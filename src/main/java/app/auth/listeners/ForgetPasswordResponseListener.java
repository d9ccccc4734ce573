/*
 * Handles the reply to the password-recovery request. A JSON body whose status is "success" puts
 * the returned password into firstMessage, and any other status puts a fixed not-found text into
 * secondMessage. Each panel slides down only if it is not already visible, and then
 * ForgetPasswordHideTask is scheduled on the activity's handler to hide it after 5000 ms.
 * Unparseable JSON, missing keys or a Volley error all end in a short "Something Wrong..." toast.
 */
package app.auth.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.ForgetPassword;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgetPasswordResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final ForgetPassword activity;

    public ForgetPasswordResponseListener(ForgetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        final String jsonResponse = (String) response;
        int DEFAULT_STATE = ForgetPassword.DEFAULT_STATE;
        ForgetPassword activity = this.activity;

        try {
            JSONObject obj = new JSONObject(jsonResponse);
            // getString throws JSONException when status is absent, so such a body reaches the
            // outer catch and shows the toast.
            String status = obj.getString("status");
            boolean successResponse = status.equals("success");

            Handler handler = activity.handler;

            try {
                if (successResponse) {
                    // A success reply must carry data.password. If it is missing, the inner catch
                    // shows the toast before any panel or text has been touched.
                    JSONObject data = obj.getJSONObject("data");
                    String password = data.getString("password");

                    // The visibility check stops repeated taps from stacking animations and hide
                    // tasks while the panel is showing, but the message text below is still
                    // replaced every time.
                    if (activity.firstLayout.getVisibility() != View.VISIBLE) {
                        activity.firstLayout.setVisibility(View.VISIBLE);
                        Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
                        activity.firstLayout.startAnimation(slideDown);
                        handler.postDelayed(new ForgetPasswordHideTask(activity, 0), 5000);
                    }

                    activity.firstMessage.setText(
                            "Your PassWord is" + password + "\nTo get acces account contact with admin to Device Unlock.");
                } else {
                    if (activity.secondLayout.getVisibility() != View.VISIBLE) {
                        activity.secondLayout.setVisibility(View.VISIBLE);
                        Animation slideDownSecond = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
                        activity.secondLayout.startAnimation(slideDownSecond);
                        handler.postDelayed(new ForgetPasswordHideTask(activity, 1), 5000);
                    }

                    activity.secondMessage.setText(
                            "No Data Found\nSee Your Details");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int DEFAULT_STATE = ForgetPassword.DEFAULT_STATE;
        ForgetPassword activity = this.activity;
        error.printStackTrace();
        error.toString();
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            new String(networkResponse.data);
        }
        // Every network failure ends in the same short toast, with or without a response body, and
        // no panel changes.
        Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
