/*
 * Writes Profile_setting's referral rows into its referralText, one line per row. Owner must be a
 * Profile_setting, and the kind argument is not kept.
 */
package runnables;

import com.app.dalvelio.setting.Profile_setting;

import java.util.Map;

/** Runs on the UI thread of an activity once its data is in; only the profile's referral list (kind 4) uses it. */
public final class ActivityRunnable implements Runnable {
    public final Object owner;

    public ActivityRunnable(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // One line per referred account: its name and id.
        Profile_setting profile = (Profile_setting) owner;
        StringBuilder text = new StringBuilder();
        // Each item must be a Map, or the cast throws; an empty list sets empty text.
        for (Object item : profile.items) {
            Map<?, ?> row = (Map<?, ?>) item;
            // A newline goes before every row but the first, so two rows give "A B (1)\nC D (2)".
            if (text.length() > 0) {
                text.append('\n');
            }
            // A missing key appends "null", because StringBuilder writes a null value that way.
            text.append(row.get("Frist_name")).append(' ').append(row.get("Last_name")).append(" (").append(row.get("id")).append(')');
        }
        profile.referralText.setText(text);
    }
}
