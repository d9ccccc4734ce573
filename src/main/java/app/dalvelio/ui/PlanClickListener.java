/*
 * Handles clicks on the VIP screen's plan buttons and on the controls inside its plan dialog, with
 * the index fixed at construction choosing the action. A plan button disables a button and opens
 * the shared dialog. It then titles the dialog, requests that plan's details and records the plan
 * code in the static VipFragment.selectedPlan and Payment.currency. The dialog controls act on
 * that recorded state: one card opens the Payment screen, the other sends a purchase request for
 * selectedPlan, and the close button dismisses the dialog. Dismissing lets DialogDismissListener
 * re-enable the buttons.
 */
package app.dalvelio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dalvelio.p.Payment;

import app.dispatch.PlanPurchaseCallback;
import errors.NoOpErrorListener;
import com.android.volley.toolbox.Volley;
import app.ui.ParamRequest;

public final class PlanClickListener implements View.OnClickListener {

    // selects which control of the VIP screen or its dialog was clicked
    public final int index;
    public final VipFragment owner;

    public PlanClickListener(VipFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (index) {
            // Index 0 sends plan code "4" under the title "VIP 3 Plan". Every plan case uses a
            // code one above the VIP number it shows, the same mapping VipFragment applies to
            // vipLevel.
            case 0:
                // While the dialog is open, repeated taps do nothing, so the recorded plan and the
                // button states cannot be overwritten mid-selection.
                if (!owner.vipDialog.isShowing()){
                    owner.vip3Button.setEnabled(false);
                    owner.vipDialog.show();
                    // The dialog's content view is set once in VipFragment.onCreateView, so the
                    // header is found here. The plan fields are filled later, asynchronously, by
                    // ResponseCallback kind 0.
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 3 Plan");
                    VipFragment.requestVipPlan(owner, "4");
                    Payment.currency = "4";
                    VipFragment.selectedPlan = "4";
                }
                return;

            case 1:

                if (!owner.vipDialog.isShowing()){
                    owner.vip2Button.setEnabled(false);
                    owner.vipDialog.show();
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 2 Plan");
                    VipFragment.requestVipPlan(owner, "3");
                    VipFragment.selectedPlan = "3";
                    Payment.currency = "3";
                }
                return;

            case 2:

                if (!owner.vipDialog.isShowing()){
                    owner.vip1Button.setEnabled(false);
                    owner.vipDialog.show();
                    // Here the request is queued before the header is set. The order makes no
                    // difference because Volley delivers the reply later on the main thread.
                    VipFragment.requestVipPlan(owner, "2");
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 1 Plan");
                    Payment.currency = "2";
                    VipFragment.selectedPlan = "2";
                }
                return;

            case 3:
                // Launches the Payment activity from the hosting activity. Payment.currency was
                // set by the plan click that opened the dialog.
                intent = new Intent(owner.requireActivity(), Payment.class);
                owner.startActivity(intent);
                return;

            case 4:
                // Both values are static and shared across fragment instances. selectedPlan holds
                // the code written by the last plan button tap, so a plan must be chosen before
                // this card is used.
                String currency = VipFragment.selectedPlan;
                String amount = VipFragment.pendingAmount;

                PlanPurchaseCallback callbackData3 = new PlanPurchaseCallback(owner, amount, currency,5);

                NoOpErrorListener errorData3 = new NoOpErrorListener(28);

                ParamRequest callerId = new ParamRequest(callbackData3, errorData3, currency, 6, false);
                // A new Volley queue is created just for this request, and the request is marked
                // not to be cached.
                Volley.newRequestQueue(owner.requireActivity()).add(callerId);
                callerId.setShouldCache(false);
                return;

            case 5:
                 Toast.makeText(owner.requireActivity(), "Work", Toast.LENGTH_SHORT).show();
                 // Dismissing fires the DialogDismissListener registered in VipFragment, which
                 // re-enables the plan buttons and shows both plan cards.
                 owner.vipDialog.dismiss();
                return;

            // Indices 6 to 9 come from vip8Button down to vip5Button. These, like the default,
            // disable vip4Button while the dialog is open.
            case 6:
                if (!owner.vipDialog.isShowing()){
                    owner.vip4Button.setEnabled(false);
                    owner.vipDialog.show();
                    VipFragment.requestVipPlan(owner, "9");
                    Payment.currency = "9";
                    VipFragment.selectedPlan = "9";
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 8 Plan");
                }
                return;
            case 7:
                if (!owner.vipDialog.isShowing()){
                    owner.vip4Button.setEnabled(false);
                    owner.vipDialog.show();
                    VipFragment.requestVipPlan(owner, "8");
                    Payment.currency = "8";
                    VipFragment.selectedPlan = "8";
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 7 Plan");
                }
                return;

            case 8:
                if (!owner.vipDialog.isShowing()){
                    owner.vip4Button.setEnabled(false);
                    owner.vipDialog.show();
                    VipFragment.requestVipPlan(owner, "7");
                    Payment.currency = "7";
                    VipFragment.selectedPlan = "7";
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 6 Plan");
                }
                return;

            case 9:

                if (!owner.vipDialog.isShowing()){
                    owner.vip4Button.setEnabled(false);
                    owner.vipDialog.show();
                    VipFragment.requestVipPlan(owner, "6");
                    Payment.currency = "6";
                    VipFragment.selectedPlan = "6";
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 5 Plan");
                }
                return;

            // Index 10, set on vip4Button, lands here, as would any other unlisted index.
            default:

                if (!owner.vipDialog.isShowing()){
                    owner.vip4Button.setEnabled(false);
                    owner.vipDialog.show();
                    VipFragment.requestVipPlan(owner, "5");
                    Payment.currency = "5";
                    VipFragment.selectedPlan = "5";
                    TextView headerText = owner.vipDialog.findViewById(2131362320);
                    headerText.setText("VIP 4 Plan");
                }
                return;
        }
    }
}
