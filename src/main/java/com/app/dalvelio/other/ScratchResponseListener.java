package com.app.dalvelio.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the point-add response for Scratch_view.
public final class ScratchResponseListener implements j1.k, j1.j {

    public final Scratch_view scratchView;

    public ScratchResponseListener(Scratch_view scratchView) {
        this.scratchView = scratchView;
    }

    // Handle API response / network result
    @Override
    public void f(Object response) {
        String responseStr = (String) response;

        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            String status = jsonResponse.getString("status");

            if (status.equals("success")) {

                if (scratchView.pointPopup.getVisibility() != View.VISIBLE) {

                    scratchView.pointPopup.setVisibility(View.VISIBLE);
                    Animation animFade = AnimationUtils.loadAnimation(scratchView, 2130771982);
                    scratchView.pointPopup.startAnimation(animFade);
                    scratchView.containerView.postDelayed(new R6.b_2(scratchView, 13), 3000);
                }
                scratchView.statusText.setText("Point Add..");

            } else {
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
    public void g(j1.l_2 error) {
        Toast.makeText(scratchView, "Error in API call", Toast.LENGTH_SHORT).show();
    }


}
