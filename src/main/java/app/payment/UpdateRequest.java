/*
 * Builds a form-encoded POST that reports a payment record to the backend, as either a plan
 * upgrade answered by PaymentCallback or a deposit-balance update answered by
 * DepositBalanceCallback. The constructor that is called fixes the endpoint and a mode flag and
 * stores the thirteen strings. Volley later calls getParams to turn those strings, plus the shared
 * key from ApiConfig, into the request body. The same callback object is passed as both the
 * success and the error listener.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import config.ApiConfig;

public final class UpdateRequest extends StringRequest {
    /**
     * Holds 1 for the plan-upgrade constructor and 0 for the deposit constructor; getParams
     * switches on it.
     */
    public final int mode;
    public final String phoneNumber;
    public final String amount;
    public final String customerName;
    public final String customerEmail;
    public final String dateTime;
    public final String status;
    public final String transactionId;
    public final String paymentMethod;
    public final String invoiceId;
    public final String fee;
    public final String chargedAmount;
    public final String plan;
    public final String userId;


    /**
     * The thirteen strings are positional and all of type String. Callers must pass phone number,
     * amount, name, email, date-time, status, transaction id, payment method, invoice id, fee,
     * charged amount, plan and user id in exactly this order; a swap still compiles and silently
     * sends values under the wrong keys.
     */
    public UpdateRequest(PaymentCallback n8, PaymentCallback n82, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12,String st13) {
        // The first argument, 1, is Volley's Request.Method.POST, so the body comes from
        // getParams.
        super(1, "https://app-backend.example/App2/App2/TIAU/plan_upgrad.php", n8, n82);
        this.mode = 1;
        this.phoneNumber = str;
        this.amount = str2;
        this.customerName = str3;
        this.customerEmail = str4;
        this.dateTime = str5;
        this.status = str6;
        this.transactionId = str7;
        this.paymentMethod = str8;
        this.invoiceId = str9;
        this.fee = str10;
        this.chargedAmount = str11;
        this.plan = str12;
        this.userId = st13;
    }

    /**
     * Takes its parameters in the same order as the plan constructor; only the listener type, the
     * endpoint and the mode differ. Java picks this overload by the callback type.
     */
    public UpdateRequest(DepositBalanceCallback n8, DepositBalanceCallback n82, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12,String st13) {
        super(1, "https://app-backend.example/App2/App2/TIAU/deposit_balance_update.php", n8, n82);
        this.mode = 0;
        this.phoneNumber = str;
        this.amount = str2;
        this.customerName = str3;
        this.customerEmail = str4;
        this.dateTime = str5;
        this.status = str6;
        this.transactionId = str7;
        this.paymentMethod = str8;
        this.invoiceId = str9;
        this.fee = str10;
        this.chargedAmount = str11;
        this.plan = str12;
        this.userId = st13;
    }

    /**
     * Volley calls this when encoding the body. Both branches send the same fourteen keys, so the
     * two modes differ only in endpoint and response handling.
     */
    @Override
    public final Map getParams() {
        switch(this.mode) {
            case 0 : {
                HashMap hashMap = new HashMap();
                hashMap.put("phone_number", this.phoneNumber);
                hashMap.put("coustomar_amount", this.amount);
                hashMap.put("coustomar_name", this.customerName);
                hashMap.put("coustomar_email", this.customerEmail);
                hashMap.put("coustomar_date_time", this.dateTime);
                hashMap.put("coustomar_status", this.status);
                hashMap.put("coustomar_trx_id", this.transactionId);
                hashMap.put("coustomar_payment_methode", this.paymentMethod);
                hashMap.put("coustomar_Invoice_id", this.invoiceId);
                hashMap.put("coustomar_Fee", this.fee);
                hashMap.put("coustomar_Charged_Amount", this.chargedAmount);
                hashMap.put("Plan", this.plan);
                hashMap.put("id", this.userId);
                // ApiConfig.apiKey is read when getParams runs, so it must be set before the
                // request is sent.
                hashMap.put("api_key", ApiConfig.apiKey);
                return hashMap;
            }
            default : {
                HashMap hashMap = new HashMap();
                hashMap.put("phone_number", this.phoneNumber);
                hashMap.put("coustomar_amount", this.amount);
                hashMap.put("coustomar_name", this.customerName);
                hashMap.put("coustomar_email", this.customerEmail);
                hashMap.put("coustomar_date_time", this.dateTime);
                hashMap.put("coustomar_status", this.status);
                hashMap.put("coustomar_trx_id", this.transactionId);
                hashMap.put("coustomar_payment_methode", this.paymentMethod);
                hashMap.put("coustomar_Invoice_id", this.invoiceId);
                hashMap.put("coustomar_Fee", this.fee);
                hashMap.put("coustomar_Charged_Amount", this.chargedAmount);
                hashMap.put("Plan", this.plan);
                hashMap.put("id", this.userId);
                hashMap.put("api_key", ApiConfig.apiKey);
                return hashMap;
            }
        }
    }
}
