/*
 * Builds the high-importance "task_channel" NotificationChannel. It only creates the object, so a
 * caller must register it with NotificationManager before posting on it.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The notification channels the app posts on (API 26+). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** "task_channel": the social task screen tells the user that the task time is over. */
    public static NotificationChannel createChannel() {
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
        // notifications.
        return new NotificationChannel("task_channel", "Task notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
