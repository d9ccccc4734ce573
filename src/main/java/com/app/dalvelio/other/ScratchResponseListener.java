/*
 * Serves as both the success and the error listener for the Scratch point request. A JSON body
 * with status "success" slides in the point popup and updates the title. Any other status shows
 * the server's message in a toast. Unparsable JSON and network errors each show their own toast.
 */
package com.app.dalvelio.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import notice.HidePopupRunnable;

// Handles the point-add response for Scratch_view.
public final class ScratchResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final Scratch_view scratchView;

    public ScratchResponseListener(Scratch_view scratchView) {
        this.scratchView = scratchView;
    }

    // Handle API response / network result
    @Override
    public void onResponse(String response) {
        String responseStr = (String) response;

        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            // getString throws when status is missing, so such a reply is reported as a parsing
            // error.
            String status = jsonResponse.getString("status");

            if (status.equals("success")) {

                // The slide-in and the timed hide start only when the popup is not already
                // visible, so repeated successes do not stack animations or schedule extra hide
                // callbacks.
                if (scratchView.pointPopup.getVisibility() != View.VISIBLE) {

                    scratchView.pointPopup.setVisibility(View.VISIBLE);
                    Animation animFade = AnimationUtils.loadAnimation(scratchView, com.app.dalvelio.R.anim.banner_slide_in);
                    scratchView.pointPopup.startAnimation(animFade);
                    // Hides the popup after 3000 ms by posting HidePopupRunnable with code 13 on
                    // the activity's handler.
                    scratchView.handler.postDelayed(new HidePopupRunnable(scratchView, 13), 3000);
                }
                // The title is set on every success, even when the popup was already showing.
                scratchView.titleText.setText("Point Add..");

            } else {
                // If a failure reply has no message key, getString throws and the parsing-error
                // toast is shown instead.
                String message = jsonResponse.getString("message");
                Toast.makeText(scratchView, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(scratchView, "Parsing error", Toast.LENGTH_SHORT).show();
        }

    }


    // Handle API network error
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(scratchView, "Error in API call", Toast.LENGTH_SHORT).show();
    }


}
