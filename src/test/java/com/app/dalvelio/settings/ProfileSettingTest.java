/*
 * Covers the profile screen. Its name, level and referral income come from static fields set
 * before launch. Its referral list is fetched from the backend for the stored code. The delete
 * action clears the preferences and returns to the splash screen. The referral tests rely on
 * loginWithCode storing the account's code under reffer before the activity is built, because the
 * screen reads that preference when it asks for the list.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.dalvelio.R;
import com.app.dalvelio.Splash_Screen;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.setting.Profile_setting;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J37: the profile's info and level, its referral list, and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {

    /** Logs a new account in on the stand-in and stores its referral code as the login does; returns the code. */
    private static String loginWithCode() throws Exception {
        // loggedInUser creates the account and stores its email. The phone is recovered by
        // stripping the mail suffix from that email, so the login below uses the same credentials.
        String id = TestSupport.loggedInUser();
        String phone = TestSupport.prefs().getString("Email_address", "").replace("@mail.example", "");
        JSONObject data = TestSupport.post("login", "phone", TestSupport.enc(phone), "password", TestSupport.enc("secret1")).getJSONObject("data");
        // Confirms that the login resolved to the same account before its referral code is
        // trusted.
        assertEquals(id, data.getString("id"));
        String code = data.getString("Reffer_code");
        TestSupport.prefs().edit().putString("reffer", code).apply();
        return code;
    }

    @Test
    public void showsInfoAndTheReferredAccount() throws Exception {
        String code = loginWithCode();
        String phone = TestSupport.newPhone();
        // Signs up a second account invited with the first account's code, giving the list exactly
        // one referred entry. Every credential goes through TestSupport.enc, as the login above
        // does.
        assertEquals("success", TestSupport.post("Sign_Up_With_Reffer", "FastName", "Karim", "LastName", "Ali", "Email", TestSupport.enc(phone + "@mail.example"),
                "Phone_Number", TestSupport.enc(phone), "Password", TestSupport.enc("secret2"), "Device_id", TestSupport.enc("dev-" + phone),
                "Reffer_Number_Who_Invited", TestSupport.enc(code)).getString("status"));
        Profile_setting.userName = "Rahim Uddin";
        // A level of 2 must render as the SILVER label checked below.
        Profile_setting.accountLevel = "2";
        Profile_setting.referralIncome = "40";

        Profile_setting activity = Robolectric.buildActivity(Profile_setting.class).setup().get();
        assertEquals("Rahim Uddin", ((TextView) activity.findViewById(R.id.userNames)).getText().toString());
        assertEquals("Account Level: SILVER", activity.levelText.getText().toString());
        assertEquals("Reffer Total Income: 40", ((TextView) activity.findViewById(R.id.txtRefferalIncome)).getText().toString());
        // The referral list arrives asynchronously, so the test waits until the referred account's
        // name appears in the text.
        assertTrue(TestSupport.waitFor(() -> activity.referralText.getText().toString().contains("Karim Ali")));
    }

    @Test
    public void withoutReferralsTheServerMessageIsShown() throws Exception {
        loginWithCode();
        // With no referred account, the backend's message is shown as a toast. The test waits for
        // that exact text.
        Robolectric.buildActivity(Profile_setting.class).setup();
        assertTrue(TestSupport.waitFor(() -> "No referral found.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void deletingTheAccountClearsPrefsAndOpensSplash() {
        TestSupport.loggedInUser();
        Profile_setting activity = Robolectric.buildActivity(Profile_setting.class).setup().get();
        // The view named upgradeLayout opens the delete confirmation, and its positive button
        // starts the deletion.
        activity.upgradeLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.waitFor(() -> activity.isFinishing()));
        // The user_id key must be gone entirely, not just blanked. This is what separates deletion
        // from the logout checked in the settings tests.
        assertFalse(TestSupport.prefs().contains("user_id"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash_Screen.class.getName(), started.getComponent().getClassName());
    }
}
