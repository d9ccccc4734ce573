/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The title and
 * body come from the notification payload when it has one, otherwise from the "title" and "body"
 * keys of the data map. The notification plays the default sound, closes when tapped and opens
 * MainActivity.
 */
package com.app.dalvelio;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import android.app.NotificationChannel;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        if (message.getNotification() != null) {
            // Notification payload
            showNotification(message.getNotification().getTitle(),
                    message.getNotification().getBody());
        } else {
            // Data payload
            String body = message.getData().getOrDefault("body", null);
            // A missing key gives null, so a data message without "title" or "body" shows an empty
            // title or text.
            String title = message.getData().getOrDefault("title", null);
            showNotification(title, body);
        }

    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with the same intent yields the same PendingIntent each time.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
        );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "fcm_default_channel");
        builder.setSmallIcon(R.drawable.ic_notification_bell);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // 16 = auto-cancel flag
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create Notification Channel for Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8. Creating an existing channel id again leaves its
            // importance unchanged, so calling this for each message does not override user
            // settings.
            notificationManager.createNotificationChannel(
                    new NotificationChannel("fcm_default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            );
        }

        // A fixed id of 0 means each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(0, builder.build());
    }
}
