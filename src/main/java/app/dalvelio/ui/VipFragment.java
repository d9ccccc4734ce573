/*
 * Builds the VIP plans screen: the user's current level, a row of plan buttons and one reusable
 * plan dialog, plus the requests behind them. onCreateView applies the saved language and inflates
 * the views. It turns the static vipLevel code into a label and creates the dialog once per view,
 * wiring each control to a PlanClickListener by index. A plan button calls requestVipPlan, whose
 * reply ResponseCallback kind 0 writes into the dialog. submitEncryptedRequest sends an encrypted
 * plan and amount, and ResponseCallback shows the reply's message in popupLayout. State shared
 * with the listeners lives in public fields and in the static vipLevel, selectedPlan and
 * pendingAmount.
 */
package app.dalvelio.ui;

import bus.EventBus;
import events.LoadActionEvent;
import errors.NoOpErrorListener;
import app.messaging.ui.ActionClickListener;
import app.ui.ParamRequest;
import config.ApiConfig;
import com.app.dalvelio.R;
import com.android.volley.toolbox.Volley;
import app.dialog.LoadingDialog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;

import com.app.dalvelio.other.ApiPostRequest;

import java.util.Locale;

public class VipFragment extends Fragment {

    /**
     * Created in onCreateView and reused for every plan. The plan listeners check isShowing on it
     * before reopening it.
     */
    public LoadingDialog vipDialog;
    public LinearLayout vip4Button;
    public LinearLayout vip3Button;
    public LinearLayout vip2Button;
    public LinearLayout vip1Button;
    public LinearLayout dialogTriggerButton;
    public LinearLayout vip5Button;
    public LinearLayout vip6Button;
    public LinearLayout vip7Button;
    public LinearLayout vip8Button;
    public LinearLayout popupLayout;
    public TextView vipLevelText;
    public TextView messageText;
    public final Handler handler = new Handler();
    /**
     * These static values are shared by all instances for the life of the process. vipLevel is
     * read only when the view is created, and selectedPlan is written by PlanClickListener.
     */
    public static String vipLevel = "";
    public static String selectedPlan = "";
    public static String pendingAmount = "";

    /**
     * Each call creates a new Volley queue on the activity and sends the plan code with the fixed
     * arguments 5 and false. The reply goes to ResponseCallback kind 0 and errors to a
     * NoOpErrorListener.
     */
    public static void requestVipPlan(VipFragment Owner, String vipPlan) {

        ResponseCallback responseCallback = new ResponseCallback(Owner, 0);
        NoOpErrorListener errorListener = new NoOpErrorListener(29);
        ParamRequest callerId = new ParamRequest(
                responseCallback,
                errorListener,
                vipPlan, 5, false
        );

        Volley.newRequestQueue(Owner.requireActivity()).add(callerId);
        // With caching off, a repeated tap on the same plan fetches fresh details.
        callerId.setShouldCache(false);
    }

    @Override
    public final void onResume() {
        // Posted before super.onResume runs, on every resume.
        EventBus.post(new LoadActionEvent(25));
        super.onResume();
    }

    public final void submitEncryptedRequest(String vipPlan, String amount) {

        // The stored user id is passed as is, alongside the encrypted plan and amount.
        String serverKey = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");
        String encryptedKey;
        String encryptedAmount;
        try {
            encryptedKey = ApiConfig.encrypt(vipPlan);
            encryptedAmount = ApiConfig.encrypt(amount);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The reply goes to ResponseCallback kind 1, whose non-zero branch shows the server's
        // message in popupLayout.
        ApiPostRequest apiPostRequest = new ApiPostRequest(
                new ResponseCallback(this, 1),
                new ErrorCallback(0),
                encryptedKey, encryptedAmount, serverKey
        );
        Volley.newRequestQueue(requireActivity()).add(apiPostRequest);
        apiPostRequest.setShouldCache(false);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defaults to "en". The locale is applied to the activity's resources before inflation so
        // the inflated strings use it.
        String languageCode = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", "en");

        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View view = inflater.inflate(R.layout.fragment_vip, container, false);

        vip4Button = view.findViewById(2131362019);
        vip3Button = view.findViewById(2131362093);
        vip2Button = view.findViewById(2131362322);
        vip1Button = view.findViewById(2131362391);
        dialogTriggerButton = view.findViewById(2131362084);
        vipLevelText = view.findViewById(2131362150);
        vip5Button = view.findViewById(2131362546);
        vip6Button = view.findViewById(2131362547);
        vip7Button = view.findViewById(2131362548);
        vip8Button = view.findViewById(2131362549);
        popupLayout = view.findViewById(2131362431);
        LinearLayout noticeLayout = view.findViewById(2131362058);
        messageText = view.findViewById(2131362567);
        TextView statusText = view.findViewById(2131362059);

        // Digits are checked in order 0 to 9, and the first one the code contains wins. Codes 1 to
        // 9 show one VIP number lower: "3" gives "VIP 2", "0" gives "N/A", and a code with no
        // digit leaves the layout's own text.
        if (vipLevel.contains("0")) {

            vipLevelText.setText("N/A");

        } else if (vipLevel.contains("1")) {

            vipLevelText.setText("VIP 0");
        } else if (vipLevel.contains("2")) {

            vipLevelText.setText("VIP 1");
        } else if (vipLevel.contains("3")) {

            vipLevelText.setText("VIP 2");
        } else if (vipLevel.contains("4")) {

            vipLevelText.setText("VIP 3");
        } else if (vipLevel.contains("5")) {

            vipLevelText.setText("VIP 4");
        } else if (vipLevel.contains("6")) {

            vipLevelText.setText("VIP 5");
        } else if (vipLevel.contains("7")) {

            vipLevelText.setText("VIP 6");
        } else if (vipLevel.contains("8")) {

            vipLevelText.setText("VIP 7");
        } else if (vipLevel.contains("9")) {

            vipLevelText.setText("VIP 8");
        }


        // A new dialog is built each time the view is created, so the listeners below always refer
        // to this view's dialog.
        vipDialog = new LoadingDialog(requireActivity(), R.style.VipDialogTheme);

        View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_vip_plan, null);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.dialog_fade_in);
        dialogView.startAnimation(fadeInAnimation);

        vipDialog.setContentView(dialogView);

        // These lookups run on dialogView, not the fragment view, because the cards and the close
        // button belong to the dialog layout.
        CardView planCardOne = dialogView.findViewById(2131362312);
        CardView planCardTwo = dialogView.findViewById(2131362313);
        ImageView closeButton = dialogView.findViewById(2131361938);

        // In PlanClickListener, index 3 opens the Payment screen, 4 sends the purchase request and
        // 5 dismisses the dialog.
        planCardOne.setOnClickListener(new PlanClickListener(this, 3));

        planCardTwo.setOnClickListener(new PlanClickListener(this, 4));

        closeButton.setOnClickListener(new PlanClickListener(this, 5));

        // Runs on every dismissal, including through the close button, to re-enable the plan
        // buttons and restore both cards.
        vipDialog.setOnDismissListener(new DialogDismissListener(this, planCardOne, planCardTwo));

        // Indices 6 to 10 map to plan codes "9" down to "5". Index 10 has no case of its own and
        // is handled by PlanClickListener's default branch.
        vip8Button.setOnClickListener(new PlanClickListener(this, 6));
        vip7Button.setOnClickListener(new PlanClickListener(this, 7));
        vip6Button.setOnClickListener(new PlanClickListener(this, 8));
        vip5Button.setOnClickListener(new PlanClickListener(this, 9));
        vip4Button.setOnClickListener(new PlanClickListener(this, 10));
        vip3Button.setOnClickListener(new PlanClickListener(this, 0));

        vip2Button.setOnClickListener(new PlanClickListener(this, 1));

        vip1Button.setOnClickListener(new PlanClickListener(this, 2));

        // ActionClickListener receives the dialog's view as well as this fragment.
        dialogTriggerButton.setOnClickListener(new ActionClickListener(this, 2, dialogView));

        return view;
    }
}
