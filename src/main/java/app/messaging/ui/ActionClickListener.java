/*
 * Handles clicks for four unrelated actions in one listener, choosing the branch by the kind value
 * fixed at construction. Owner and argument are untyped, and each branch casts them to the type it
 * needs, so a mismatched pairing fails with a ClassCastException only at click time. Kind 0
 * reports a click to the message display callbacks and dismisses the shown message. Kind 1 queues
 * a network request for a task using the stored user id, and kind 2 opens the VIP dialog trimmed
 * to one plan card. Every other kind opens the URL held in the argument with an external app.
 */
package app.messaging.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;

import androidx.cardview.widget.CardView;

import app.dalvelio.ui.VipFragment;
import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.google.android.gms.internal.measurement.I1_2;

import app.fiam.UiRunnable;
import app.handler.ResponseErrorListener;
import app.log.MessageLog;
import app.task.TaskActionCallback;
import app.ui.ActionDismissListener;
import app.ui.ParamRequest;

/**
 * All three fields are final, so one instance always performs the same action on the same objects.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 select fixed branches; any other value, including negatives, falls to the
     * URL branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        Object owner = this.owner;
        Object arg = this.argument;

        switch (kind) {

            // -------------------------------------------------
            // Message click
            // -------------------------------------------------
            case 0: {
                // Owner must be the message controller, and the argument must be the Activity
                // showing the message.
                QuizSubmitListener listener = (QuizSubmitListener) owner;

                // The callbacks may already have been cleared by an earlier dismissal; then the
                // click is not reported, but the message is still removed.
                if (listener.displayCallbacks != null) {
                    ((I1_2) listener.displayCallbacks)
                            .f(UiRunnable.CLICK);
                }

                MessageLog.debug("Dismissing fiam");

                listener.removeDisplayedMessage((Activity) arg);

                // Clearing both fields after removal leaves the controller with no current
                // message, so a second click on the same view reports nothing.
                listener.currentMessage = null;
                listener.displayCallbacks = null;
                return;
            }

            // -------------------------------------------------
            // Task activate
            // -------------------------------------------------
            case 1: {
                String taskId = (String) arg;
                MainActivity activity = (MainActivity) owner;

                SharedPreferences prefs =
                        activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                // When no user id is stored, an empty string is used and the request is still sent
                // with it.
                String userId = prefs.getString("user_id", "");

                try {
                    // The success callback gets the activity, the prefs and the task id; it and
                    // the error listener are built first because the request takes both.
                    TaskActionCallback onSuccess =
                            new TaskActionCallback(activity, prefs, taskId, activity);

                    ResponseErrorListener onError =
                            new ResponseErrorListener(activity, 2);

                    ParamRequest request =
                            new ParamRequest(0, onError, onSuccess, userId);

                    // A new request queue is created on each click rather than shared between
                    // clicks.
                    Volley.newRequestQueue(activity).add(request);

                    request.setShouldCache(false);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Only exceptions thrown while building or queuing the request reach this
                    // dialog; a failed network call is reported later through the error listener.
                    new AlertDialog.Builder(activity)
                            .setTitle("Error")
                            .setMessage("An error occurred. Please try again.")
                            .setIcon(2131755010)
                            .setPositiveButton("OK", new ActionDismissListener(0))
                            .show();
                }
                return;
            }

            // -------------------------------------------------
            // VIP click
            // -------------------------------------------------
            case 2: {
                VipFragment fragment = (VipFragment) owner;

                // Ignore clicks while the dialog is already open
                if (fragment.vipDialog.isShowing()) return;

                // The trigger button is disabled as the dialog opens, and this branch does not
                // re-enable it.
                fragment.dialogTriggerButton.setEnabled(false);
                fragment.vipDialog.show();

                // Plan "1" is requested through the static helper, which receives the fragment
                // explicitly.
                VipFragment.requestVipPlan(fragment, "1");

                TextView tvTitle = fragment.vipDialog.findViewById(R.id.tvTitle);
                // The argument is the view holding the plan cards; hiding cards 2 and 3 leaves
                // only the first card visible.
                View root = (View) arg;

                CardView card2 = root.findViewById(R.id.card2);
                CardView card3 = root.findViewById(R.id.card3);

                card2.setVisibility(View.GONE);
                card3.setVisibility(View.GONE);

                tvTitle.setText("VIP 0 Plan");
                return;
            }

            // -------------------------------------------------
            // Open URL
            // -------------------------------------------------
            default: {
                // A null URL skips both branches below, so the click does nothing.
                String url = (String) arg;

                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")
                        && !url.startsWith("tg://")) {
                    url = "http://" + url;
                }

                // Owner must be the Login activity, which serves as the Context for every launch
                // below.
                Context ctx = (Login) owner;

                if (url != null && (url.startsWith("https://t.me/") || url.startsWith("tg://"))) {
                    try {
                        if (url.startsWith("https://t.me/")) {
                            Uri telegramUri = Uri.parse(url);
                            Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegramUri);

                            if (telegramIntent.resolveActivity(ctx.getPackageManager()) != null) {
                                ctx.startActivity(
                                        Intent.createChooser(telegramIntent, "Open with Telegram"));
                            } else {
                                Uri webUri = Uri.parse(url);
                                Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                                ctx.startActivity(
                                        Intent.createChooser(webIntent, "Open with"));
                            }
                        } else {
                            Uri tgUri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, tgUri);
                            ctx.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any failure in the special-link path retries once with a plain VIEW
                        // intent; if no app handles that intent either, the click is dropped.
                        Uri webUri = Uri.parse(url);
                        try {
                            ctx.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                        } catch (ActivityNotFoundException ignored) {
                            // No app can open the link; ignore
                        }
                    }

                } else if (url != null && !url.isEmpty()) {
                    Uri link = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, link);

                    try {
                        ctx.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link; ignore
                    }
                }
                return;
            }
        }
    }
}
