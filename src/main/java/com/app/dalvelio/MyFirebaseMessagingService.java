package com.app.dalvelio;

import compat.NotificationBuilder;

import E4.B_2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.unity3d.services.ads.video.a_2;

import t.k;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void c(B_2 message) {

        // The notification part takes priority, and the data map is read only when it is absent.
        if (message.d() != null) {
            // Notification payload
            showNotification((String) message.d().b,
                    (String) message.d().a);
        } else {
            // Data payload
            String body = (String) ((k) message.b()).getOrDefault("body", null);
            String title = (String) ((k) message.b()).getOrDefault("title", null);
            showNotification(title, body);
        }

    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with the same intent every time, so all notifications share one matching
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
        );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationBuilder builder =
                new NotificationBuilder(this, "fcm_default_channel");
        builder.notification.icon = R.drawable.ic_notification_bell;
        builder.contentTitle = NotificationBuilder.trimText(title);
        builder.contentText = NotificationBuilder.trimText(message);
        // 16 = auto-cancel flag
        builder.setFlag(16, true);
        builder.setSound(defaultSoundUri);
        builder.contentIntent = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create Notification Channel for Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every notification; creating a channel with an id that already exists
            // does not add a duplicate.
            notificationManager.createNotificationChannel(
                    a_2.c()
            );
        }

        // The fixed id 0 means each new notification replaces the one still shown.
        notificationManager.notify(0, builder.build());
    }
}
