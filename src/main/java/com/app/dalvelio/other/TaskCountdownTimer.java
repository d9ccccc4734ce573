/*
 * Counts down 5 seconds in 1-second steps for a Youtube_task, and writes the remaining seconds
 * into its status text on each tick. When it finishes, it marks the task done, creates the
 * notification channel on API 26 and later, and posts a notification whose tap reopens
 * Youtube_task. It also hides the submit button and shows the loading dialog unless the dialog is
 * already up. Like any CountDownTimer, it runs only after start() is called on it.
 */
package com.app.dalvelio.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;
import com.app.dalvelio.R;

/**
 * Kind 0 drives the 5 second task countdown on a Youtube_task.
 */
public final class TaskCountdownTimer extends CountDownTimer {
    /**
     * The only constructor always sets this to 0. The default branches in onTick and onFinish do
     * nothing.
     */
    public final int kind;
    /**
     * Stored as an Object and cast back to Youtube_task inside the kind 0 branches.
     */
    public final Object target;

    public TaskCountdownTimer(Youtube_task youtube_task) {
        super(5000L, 1000L);
        this.kind = 0;
        this.target = youtube_task;
    }

    private final void resetTimer(long millis) {
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // Post a notification leading back to the task and show the completion dialog.
                Youtube_task youtube_task = (Youtube_task) this.target;
                youtube_task.statusText.setText("Task completed!");
                NotificationManager notificationManager = (NotificationManager) youtube_task.getSystemService("notification");
                // createNotificationChannel exists only from API 26. Below that level channels
                // don't apply, and the builder's "task_channel" id is ignored.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(notifications.NotificationChannels.createChannel());
                }
                Intent intent = new Intent(youtube_task, Youtube_task.class);
                intent.setFlags(268468224);
                PendingIntent activity = PendingIntent.getActivity(youtube_task, 0, intent, 201326592);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(youtube_task, "task_channel");
                notificationBuilder.setSmallIcon(R.drawable.ic_task_done);
                notificationBuilder.setContentTitle("Task Completed");
                notificationBuilder.setContentText("Tap to return to the app.");
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentIntent(activity);
                Notification notification = notificationBuilder.build();
                youtube_task.submitButton.setVisibility(8);
                // Because the id is fixed at 1, each finish replaces the previous task
                // notification instead of adding another.
                notificationManager.notify(1, notification);
                // The isShowing check stops a second finish from calling show() on a dialog that
                // is already open. The submit button is hidden on both paths.
                if (!youtube_task.loadingDialog.isShowing()) {
                    youtube_task.loadingDialog.show();
                    youtube_task.submitButton.setVisibility(8);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTick(long millis) {
        switch (this.kind) {
            case 0:
                ((Youtube_task) this.target).statusText.setText("Time remaining: " + (millis / 1000) + " seconds");
                return;
            default:
                return;
        }
    }
}
