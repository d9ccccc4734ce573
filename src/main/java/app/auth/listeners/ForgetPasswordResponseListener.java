package app.auth.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.ForgetPassword;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgetPasswordResponseListener implements j1.k, j1.j {
    public final ForgetPassword activity;

    public ForgetPasswordResponseListener(ForgetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void f(Object response) {
        final String jsonResponse = (String) response;
        int DEFAULT_STATE = ForgetPassword.DEFAULT_STATE;
        ForgetPassword activity = this.activity;

        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String status = obj.getString("status");
            boolean successResponse = status.equals("success");

            Handler handler = activity.handler;

            try {
                if (successResponse) {
                    JSONObject data = obj.getJSONObject("data");
                    String password = data.getString("password");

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
    public void g(j1.l_2 error) {
        int DEFAULT_STATE = ForgetPassword.DEFAULT_STATE;
        ForgetPassword activity = this.activity;
        error.printStackTrace();
        error.toString();
        j1.g networkResponse = error.t;
        if (networkResponse != null) {
            new String(networkResponse.b);
        }
        Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
