/*
 * Checks that the Firebase messaging service posts a notification in two cases: when a message
 * carries a notification payload, and when it carries only data fields. Each message is built from
 * a bundle into a RemoteMessage and handed to a freshly created service. The helper then reads the
 * notification posted with id 0 and checks its channel, and that tapping it opens MainActivity.
 */
package com.app.dalvelio.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42: a Firebase message, with a notification payload or only data, posts the notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Builds a new service for each message. The notification is read by id 0, so the service must
     * post under that id.
     */
    private static Notification receive(Bundle bundle) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("fcm_default_channel", n.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        return n;
    }

    @Test
    public void notificationPayloadAndDataPayloadEachPostTheNotification() {
        Bundle withNotification = new Bundle();
        // The gcm.n. keys are where RemoteMessage reads a notification payload from its bundle, so
        // this is the notification case.
        withNotification.putString("gcm.n.e", "1");
        withNotification.putString("gcm.n.title", "Bonus");
        withNotification.putString("gcm.n.body", "Your points arrived");
        Notification n = receive(withNotification);
        assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your points arrived", n.extras.getString(Notification.EXTRA_TEXT));

        Bundle dataOnly = new Bundle();
        // Plain title and body keys carry no notification part, so the service must build the
        // notification from the data map.
        dataOnly.putString("title", "Notice");
        dataOnly.putString("body", "New tasks today");
        Notification d = receive(dataOnly);
        assertEquals("Notice", d.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New tasks today", d.extras.getString(Notification.EXTRA_TEXT));
    }
}
