/*
 * Checks the settings fragment hosted in an activity. Each row starts its screen, and the footer
 * text holds one clickable link. Logout asks for confirmation, blanks the stored user and opens
 * login. Started intents are read from the host activity's shadow in click order, so each click
 * must be followed by exactly one read to keep rows and screens paired.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dalvelio.ui.SettingsFragment;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.setting.Help_Support;
import com.app.dalvelio.setting.Income_History;
import com.app.dalvelio.setting.PolicY_Privecy;
import com.app.dalvelio.setting.Profile_setting;
import com.app.dalvelio.setting.Reffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J35 settings rows and link; J36 logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * TestSupport.show attaches the fragment. Its activity is cast to AppCompatActivity because
     * that host is where the started intents are recorded.
     */
    private AppCompatActivity host(SettingsFragment fragment) {
        return (AppCompatActivity) TestSupport.show(fragment).requireActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndTheLinkIsClickable() {
        SettingsFragment fragment = new SettingsFragment();
        AppCompatActivity activity = host(fragment);
        // rows and screens are parallel arrays, so index i of one must match index i of the other.
        // Adding a row means adding its screen at the same position.
        int[] rows = {R.id.open_refer_layout, R.id.profile_layout, R.id.income_layout, R.id.help_layout, R.id.privacy_layout};
        Class<?>[] screens = {Reffer.class, Profile_setting.class, Income_History.class, Help_Support.class, PolicY_Privecy.class};
        for (int i = 0; i < rows.length; i++) {
            fragment.requireView().findViewById(rows[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        TextView link = fragment.requireView().findViewById(R.id.linkText);
        // LinkMovementMethod is what lets URLSpan links react to taps. Without it the span would
        // render but not open.
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly one URLSpan must lie within the whole text, from 0 to its length.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
    }

    @Test
    public void logoutBlanksTheUserAndOpensLogin() {
        TestSupport.loggedInUser();
        SettingsFragment fragment = new SettingsFragment();
        AppCompatActivity activity = host(fragment);
        fragment.requireView().findViewById(R.id.logout_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout leaves user_id as an empty string rather than removing it. The default x tells a
        // missing key apart from a blanked one.
        assertTrue(TestSupport.waitFor(() -> TestSupport.prefs().getString("user_id", "x").isEmpty()));
        // The referral code is blanked along with the user id.
        assertEquals("", TestSupport.prefs().getString("reffer", "x"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login.class.getName(), started.getComponent().getClassName());
    }
}
