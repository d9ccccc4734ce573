/*
 * Offers payout through four option rows, each of which starts the same server check for the
 * stored user id. WithdrawResponseHandler then either opens the saved-payout screen or calls
 * showMethodPicker. The picker is a cancelable dialog where the user picks a method from a fixed
 * list and enters an account. The static accountAddress is shared across instances and copied into
 * the info text only when the view is created. The saved language is applied before inflation.
 */
package app.dalvelio.ui;

import app.dialog.LoadingDialog;
import app.messaging.ui.LinkOrPaymentClickListener;
import app.ui.MultiClickListener;
import app.ui.ParamRequest;
import com.app.dalvelio.R;
import com.android.volley.Request;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import com.android.volley.toolbox.Volley;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import app.language.LocaleHelper;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public class WithdrawFragment extends Fragment {

    public LinearLayout firstOption;
    public LinearLayout secondOption;
    public LinearLayout thirdOption;
    public LinearLayout fourthOption;

    /**
     * Static, so a value set anywhere shows in every later view of this fragment; changes made
     * after onCreateView don't reach text already shown.
     */
    public static String accountAddress = "";

    /**
     * Static helper that the option click listeners call with their owning fragment;
     * requireActivity throws if that fragment is no longer attached.
     */
    public static void submitWithdraw(WithdrawFragment fragment) {
        String userId = fragment.requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("user_id", "");

        // One handler object serves as both the success and the error listener for the request.
        WithdrawResponseHandler handler = new WithdrawResponseHandler(fragment);

        // The stored user id, empty if missing, is the only parameter passed.
        Request<String> request = new ParamRequest(handler, handler, userId);

        Volley.newRequestQueue(fragment.requireActivity()).add(request);
        request.setShouldCache(false);
    }

    /**
     * Holds the most recently built picker; each showMethodPicker call replaces it with a new
     * dialog.
     */
    public LoadingDialog pickerDialog;

    /** The context the payout form's submit uses for its toasts, preferences and queue. */
    public Context getHostContext() {
        return requireContext();
    }

    public final void showMethodPicker() {
        pickerDialog = new LoadingDialog(requireActivity());

        View pickerView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.bottomsheet_show_warning, null);
        pickerDialog.setContentView(pickerView);
        pickerDialog.setCancelable(true);

        // The inputs are looked up on the dialog after setContentView, since they exist only in
        // the inflated sheet.
        EditText methodInput = pickerDialog.findViewById(R.id.method_input);
        EditText accountInput = pickerDialog.findViewById(R.id.account_input);
        CardView submitBtn = pickerDialog.findViewById(R.id.edu_msg_submit_button);

        // These four choices are handed, together with methodInput, to the click listener on that
        // input.
        String[] methods = {"Bkash", "Nagad", "USDT", "Binance"};

        methodInput.setOnClickListener(new MultiClickListener(this, methods, methodInput, 1));

        // The submit listener gets this fragment and both input fields.
        submitBtn.setOnClickListener(new LinkOrPaymentClickListener(this, methodInput, accountInput, 1));

        pickerDialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String savedLang = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(savedLang);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View v = inflater.inflate(R.layout.fragment_withdraw, container, false);

        firstOption = v.findViewById(R.id.first_payment_option);
        secondOption = v.findViewById(R.id.payment_option_coin);
        thirdOption = v.findViewById(R.id.s_option_coin);
        fourthOption = v.findViewById(R.id.fourth_payment_option);

        TextView balanceInfo = v.findViewById(R.id.wallet_address_info_for_blocked);
        balanceInfo.setText(accountAddress);

        // Positions 0 to 3 are passed, though PaymentOptionClickListener runs the same submit for
        // each.
        firstOption.setOnClickListener(new PaymentOptionClickListener(this, 0));

        secondOption.setOnClickListener(new PaymentOptionClickListener(this, 1));

        thirdOption.setOnClickListener(new PaymentOptionClickListener(this, 2));

        fourthOption.setOnClickListener(new PaymentOptionClickListener(this, 3));

        return v;
    }

}
