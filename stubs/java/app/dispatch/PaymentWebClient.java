// Stand-in for the hosted-checkout billing SDK that the payment screens (Payment, Deposit_Balance) run in a
// WebView; the SDK cannot be had here. It shows a plain page and answers every payment as unpaid. Only a test's
// own call to reportPaidForTest makes the last started checkout report a completed payment.
package app.dispatch;

import android.webkit.WebView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class PaymentWebClient {
    /** Receives the checkout's result. */
    public interface Callback {
        void onPaymentResult(Result result);
    }

    /** A checkout result: its status ("Completed" when paid) and the payment's details. */
    public static final class Result {
        public final String status, phone, amount, name, email, dateTime, trxId, method, invoiceId, fee, chargedAmount;

        Result(String status, String amount, String name, String email, String trxId) {
            this.status = status;
            this.phone = "";
            this.amount = amount;
            this.name = name;
            this.email = email;
            this.dateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            this.trxId = trxId;
            this.method = "Gateway";
            this.invoiceId = trxId.isEmpty() ? "" : "INV-" + trxId;
            this.fee = "0";
            this.chargedAmount = amount;
        }

        public boolean isPaid() {
            return status.equals("Completed");
        }
    }

    private static PaymentWebClient last;
    private final WebView webView;
    private final Callback callback;
    private String name = "";
    private String email = "";

    public PaymentWebClient(WebView webView, Callback callback) {
        this.webView = webView;
        this.callback = callback;
    }

    public void startPayment(String name, String email, String amount, Map<String, String> metaData) {
        this.name = name;
        this.email = email;
        last = this;
        webView.loadData("<html><body><p>Payment not completed.</p></body></html>", "text/html", "UTF-8");
        callback.onPaymentResult(new Result("Unpaid", amount, name, email, ""));
    }

    /** Test hook: the last started checkout reports a completed payment of amount. */
    public static void reportPaidForTest(String amount) {
        last.callback.onPaymentResult(new Result("Completed", amount, last.name, last.email, "TRX" + System.nanoTime()));
    }
}
