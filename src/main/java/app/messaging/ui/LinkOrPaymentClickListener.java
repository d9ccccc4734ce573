/*
 * Handles two click actions. For kind 0 it records a click on an in-app message, opens the
 * message's action URL and dismisses the message; for any other kind it validates a withdraw form
 * and posts it to the server. The message path reports the click through the display callbacks,
 * either directly when the action has no URL or through a deferred metrics task otherwise, and
 * then tries a Custom Tabs launch before a plain VIEW intent. The withdraw path reads two
 * EditTexts, stops with a Toast at the first empty one, and queues an uncached request whose
 * outcome goes to the callbacks built here.
 */
package app.messaging.ui;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.dalvelio.other.ApiPostRequest;
import com.google.android.gms.internal.measurement.I1_2;

import app.async.DeferredWork;
import app.dispatch.TaggedCallback;
import app.fiam.UiRunnable;
import app.log.MessageLog;
import app.metrics.ClickLogAction;
import app.metrics.CollectionSettings;
import app.metrics.SchedulerHolder;
import app.model.MessageAction;
import app.support.NoticeAdapter;
import app.dalvelio.ui.ErrorCallback;
import app.dalvelio.ui.WithdrawFragment;
import app.work.ActionWork;

import java.util.List;

/**
 * The meaning of owner, data and host depends on kind, as their field comments give. Each branch
 * casts them, so mismatched objects fail only at click time.
 */
public final class LinkOrPaymentClickListener implements View.OnClickListener {
    public final int kind;         // 0 = message action click, otherwise submit withdraw form
    public final Object owner;     // message controller or withdraw fragment
    public final Object data;      // message action or method input
    public final KeyEvent.Callback host; // host activity or account number input

    /**
     * The parameter order (owner, data, host, kind) differs from the order of the fields.
     */
    public LinkOrPaymentClickListener(Object owner, Object data, KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Object owner = this.owner;
        Object arg = this.data;

        switch (kind) {

            // -------------------------------------------------
            // Close popup + open link
            // -------------------------------------------------
            case 0: {
                // The action's URL may be null; the branch still dismisses the message in that
                // case.
                QuizSubmitListener controller = (QuizSubmitListener) owner;
                MessageAction action = (MessageAction) arg;

                // Report the click to the metrics logger
                if (controller.displayCallbacks != null) {
                    MessageLog.info("Calling callback for click action");
                    I1_2 callback = (I1_2) controller.displayCallbacks;

                    // When collection is disabled, the click is not scheduled for logging and c is
                    // called with a description instead.
                    if (((CollectionSettings) callback.h).isEnabled()) {
                        // Without an action URL the click is reported at once through f; with a
                        // URL, a ClickLogAction wrapped in ActionWork is scheduled instead.
                        if (action.actionUrl == null) {
                            callback.f(UiRunnable.CLICK);
                        } else {
                            NoticeAdapter.logDebug("Attempting to record: message click to metrics logger");

                            ClickLogAction task =
                                    new ClickLogAction(callback, action);

                            DeferredWork capturePipeline =
                                    new ActionWork(task, 1);

                            // b runs first whenever the a flag is false, before the prepared work
                            // is handed to e with the holder's scheduler.
                            if (!callback.a) {
                                callback.b();
                            }
                            I1_2.e(
                                    capturePipeline.prepare(),
                                    ((SchedulerHolder) callback.d).scheduler
                            );
                        }
                    } else {
                        callback.c("message click to metrics logger");
                    }
                }

                // A null URL yields a null Uri, which skips the Custom Tabs attempt and reaches
                // the fallback with no data on the intent.
                Uri link = action.actionUrl == null ? null : Uri.parse(action.actionUrl);
                Activity activity = (Activity) host;

                // Try Custom Tabs first (only for http/https links when Custom Tabs is available)
                if (link != null) {
                    String scheme = link.getScheme();

                    if (scheme != null &&
                            (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {

                        // Asks whether the package set below exports the Custom Tabs service; only
                        // when it does is the link opened as a Custom Tab.
                        Intent customTabsIntent =
                                new Intent("android.support.customtabs.action.CustomTabsService");
                        customTabsIntent.setPackage("com.android.chrome");

                        List<ResolveInfo> available =
                                activity.getPackageManager()
                                        .queryIntentServices(customTabsIntent, 0);

                        if (available != null && !available.isEmpty()) {
                            // The session extra is written as a null binder, so the tab opens
                            // without a bound session. NO_HISTORY keeps the opened activity out of
                            // the history stack, and NEW_TASK allows it to start as a new task.
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);

                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);

                            viewIntent.putExtras(extras);
                            viewIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                                    true
                            );
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            viewIntent.setData(link);

                            // Passing a null options bundle behaves like the one-argument
                            // startActivity.
                            activity.startActivity(viewIntent, null);

                            // Dismiss the message
                            controller.removeDisplayedMessage(activity);
                            controller.currentMessage = null;
                            controller.displayCallbacks = null;
                            // Returns early so that the fallback launch below does not also run.
                            return;
                        }
                    }
                }

                // Fallback: resolve activity normally
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, link);

                // The fallback is resolved before the flags are added. When nothing resolves, only
                // a warning is logged, and the message is still dismissed below.
                PackageManager pm = activity.getPackageManager();
                ResolveInfo handler = pm.resolveActivity(fallbackIntent, 0);

                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (handler != null) {
                    activity.startActivity(fallbackIntent);
                } else {
                    MessageLog.warn("Device cannot resolve intent for: android.intent.action.VIEW");
                }

                // Dismiss the message
                controller.removeDisplayedMessage(activity);
                controller.currentMessage = null;
                controller.displayCallbacks = null;
                return;
            }

            // -------------------------------------------------
            // Withdraw form submit
            // -------------------------------------------------
            default: {
                // In this branch data is the payment method input and host is the account number
                // input; both are cast to EditText.
                WithdrawFragment fragment = (WithdrawFragment) owner;

                EditText methodInput = (EditText) data;
                EditText accountInput = (EditText) host;

                // Both values are trimmed, so input made only of spaces counts as empty.
                String paymentMethod =
                        methodInput.getText().toString().trim();

                String accountNumber =
                        accountInput.getText().toString().trim();

                // The method is checked before the account, so when both are empty only the method
                // Toast appears.
                if (TextUtils.isEmpty(paymentMethod)) {
                    Toast.makeText(
                            fragment.getHostContext(),
                            "Selecte  methode",
                            Toast.LENGTH_LONG
                    ).show();
                    return;
                }

                if (TextUtils.isEmpty(accountNumber)) {
                    Toast.makeText(
                            fragment.getHostContext(),
                            "Enter account details",
                            Toast.LENGTH_LONG
                    ).show();
                    return;
                }

                // The fragment's pickerDialog is handed to the success callback, together with the
                // fragment and 14; this branch neither shows nor dismisses it.
                LoadingDialog dialog =
                        fragment.pickerDialog;

                SharedPreferences prefs =
                        fragment.getHostContext()
                                .getSharedPreferences("my_prefs", Context.MODE_PRIVATE);

                // A missing user id falls back to an empty string, which is still sent.
                String userId =
                        prefs.getString("user_id", "");

                // ApiPostRequest receives the account number before the payment method, followed
                // by the user id.
                ApiPostRequest request =
                        new ApiPostRequest(
                                new TaggedCallback(
                                        fragment,
                                        14,
                                        dialog
                                ),
                                new ErrorCallback(0),
                                accountNumber,
                                paymentMethod,
                                userId
                        );

                // A new queue is created for each submit; Volley dispatches the request
                // asynchronously, so this method returns before any response arrives.
                com.android.volley.toolbox.Volley.newRequestQueue(fragment.getHostContext()).add(request);

                request.setShouldCache(false);

                return;
            }
        }
    }
}
