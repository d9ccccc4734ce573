/*
 * Receives server replies for the VIP screen and updates VipFragment's views, with kind choosing
 * the handling. Kind 0 handles the plan-details reply requested by VipFragment.requestVipPlan. It
 * fills the plan dialog's task limits, price and total earnings, and stores the price in the
 * static Payment.amount. Any other kind, such as the 1 used by submitEncryptedRequest, slides up
 * the fragment's popup with the server's message and hides it five seconds later. Both paths parse
 * the reply as JSON and act only when "status" equals "success".
 */
package app.dalvelio.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.app.dalvelio.p.Payment;

import com.android.volley.Response;
import notice.HideNoticeRunnable;
import com.app.dalvelio.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements Response.Listener {

    // 0: plan details for the dialog; otherwise: result of a submitted request
    public final int kind;
    public final VipFragment owner;

    public ResponseCallback(VipFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 0: {
                // The reply is cast to String, so the request must deliver its body as text.
                String response = (String) obj;
                VipFragment owner = this.owner;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any other status leaves the dialog showing whatever values it held before.
                    if (status.equals("success")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");

                        // Every field is read before any view changes. A missing key therefore
                        // throws JSONException here and leaves the dialog untouched rather than
                        // half-updated.
                        String plan = dataObj.getString("Plan");
                        String dailyLimit = dataObj.getString("Daily_cheack_Task");
                        String adsLimit = dataObj.getString("Bonus_Ads_Task");
                        String luckyLimit = dataObj.getString("Scratch_Task");
                        String quizLimit = dataObj.getString("Quiz_Task");
                        String ytLimit = dataObj.getString("Youtube_Task");
                        String fbLimit = dataObj.getString("Fb_Task");
                        String visitLimit = dataObj.getString("Visit_Task");
                        String tkLimit = dataObj.getString("TikTok_Task");
                        String amount = dataObj.getString("Amount_to_Paid");
                        String totalEarn = dataObj.getString("Earn_amount");


                        TextView dailyCheckTask = owner.vipDialog.findViewById(2131361993);
                        // Each count gets a " Limit" suffix. For example, a Daily_cheack_Task of
                        // "5" is shown as "5 Limit".
                        dailyCheckTask.setText(dailyLimit + " Limit");

                        TextView bonusAdsTask = owner.vipDialog.findViewById(2131361991);
                        bonusAdsTask.setText(adsLimit + " Limit");

                        TextView scratchTask = owner.vipDialog.findViewById(2131362360);
                        scratchTask.setText(luckyLimit + " Limit");

                        TextView quizTask = owner.vipDialog.findViewById(2131362335);
                        quizTask.setText(quizLimit + " Limit");

                        TextView youtubeTask = owner.vipDialog.findViewById(2131362575);
                        youtubeTask.setText(ytLimit + " Limit");

                        TextView fbTask = owner.vipDialog.findViewById(2131362064);
                        fbTask.setText(fbLimit + " Limit");

                        TextView visitTask = owner.vipDialog.findViewById(2131362552);
                        visitTask.setText(visitLimit + " Limit");

                        TextView tkTask = owner.vipDialog.findViewById(2131362484);
                        tkTask.setText(tkLimit + " Limit");

                        TextView amountText = owner.vipDialog.findViewById(2131361873);
                        TextView totalText = owner.vipDialog.findViewById(2131361995);

                        amountText.setText(amount + " BDT");
                        // The total is built as the total_earn string, a space, the value, then
                        // the bdt_suffix string.
                        totalText.setText(owner.getString(R.string.total_earn) + " " + totalEarn + owner.getString(R.string.bdt_suffix));

                        // Stored in a static field so the price outlives this callback and is
                        // available to the Payment class. It is set only on a successful reply.
                        Payment.amount = dataObj.getString("Amount_to_Paid");
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only logged, and nothing is shown to the
                    // user.
                    e.printStackTrace();
                }
                return;

            }

            default: {

                String response = (String) obj;
                VipFragment owner = this.owner;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("success")) {
                        int visibility = owner.popupLayout.getVisibility();
                        int VISIBLE = View.VISIBLE;
                        // The check keeps a second success reply from restarting the animation and
                        // queuing another hide while the popup is up. The message below is still
                        // replaced.
                        if (visibility != VISIBLE) {
                            owner.popupLayout.setVisibility(VISIBLE);

                            Animation slideUpAmination = AnimationUtils.loadAnimation(owner.requireActivity(), R.anim.panel_slide_up);
                            owner.popupLayout.startAnimation(slideUpAmination);

                            // Posted on the fragment's handler, so the hide runs 5000 ms later on
                            // that handler's looper thread.
                            owner.handler.postDelayed(new HideNoticeRunnable(owner, 4), 5000);
                        }
                        // The popup is already shown when "message" is read. If that key is
                        // missing, the popup appears with its earlier text and the exception is
                        // only logged.
                        String message = jsonObject.getString("message");
                        owner.messageText.setText(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
