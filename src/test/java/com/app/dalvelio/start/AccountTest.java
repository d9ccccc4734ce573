/*
 * Drives the account screens against the backend: login with empty, wrong and right credentials,
 * the links from the login screen, sign-up with and without a referral code including each
 * refusal, and password recovery. Every test starts the backend first and uses fresh phone numbers
 * so runs do not collide. Asynchronous replies are awaited with TestSupport.waitFor. Timed banners
 * and delayed navigation are reached by advancing the main looper through later, so the order of
 * later calls and asserts matters.
 */
package com.app.dalvelio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.log_sign.ForgetPassword;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** J5-J9: log in, the support link, sign-up with and without a referral code, password recovery. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void backend() {
        // Runs before each test, so every test can create accounts and post to the backend.
        TestSupport.startBackend();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class name of the next started activity. For an intent with no component, such
     * as a view of a link, it returns the data string, and null when nothing was started. Each
     * call consumes one recorded intent.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    /**
     * Runs tasks posted to the main looper that fall due within ms. later(0) runs only tasks
     * already due.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Fills the sign-up form (the views' roles follow what SignupClickListener sends). */
    private static Signup signupForm(String phone, String email, String device, String referral) {
        // The device id is written to secure settings before the activity is built, so the form
        // reports the id given here. Distinct ids keep the device check from refusing a new
        // account.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, device);
        Signup s = Robolectric.buildActivity(Signup.class).setup().get();
        // The text goes where the code needs it: the view with id referral takes a first name,
        // name takes the referral code, and forget_tab submits.
        type(s, R.id.referral, "Karim");
        type(s, R.id.confirm_password, "Ali");
        type(s, R.id.email, email);
        type(s, R.id.phone, phone);
        type(s, R.id.password, "pass123");
        type(s, R.id.name, referral);
        return s;
    }

    @Test
    public void loginChecksFieldsShowsRefusalAndStoresTheAccount() {
        String phone = TestSupport.newPhone();
        BackendServer.createAccount("Rahim", "Uddin", phone + "@mail.example", phone, "secret1");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login_tab).performClick();
        // With both fields empty, the click is refused with the empty_data toast.
        assertEquals(login.getString(R.string.empty_data), ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone, phone);
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login_tab).performClick();
        // A wrong password reaches the backend, and its message appears in the password banner,
        // which later(3000) hides again.
        assertTrue(TestSupport.waitFor(() -> text(login, R.id.password_message_text).equals("Incorrect password.")));
        assertEquals(View.VISIBLE, login.findViewById(R.id.password_layout).getVisibility());
        later(3000);
        assertEquals(View.GONE, login.findViewById(R.id.password_layout).getVisibility());

        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login_tab).performClick();
        // The correct password stores the account: user_id, both names, the email and a referral
        // code with the DV prefix. Three seconds later MainActivity starts and login finishes.
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("user_id", "").isEmpty()));
        assertEquals("Rahim", TestSupport.prefs().getString("Frist_name", null));
        assertEquals("Uddin", TestSupport.prefs().getString("Last_name", null));
        assertEquals(phone + "@mail.example", TestSupport.prefs().getString("Email_address", null));
        assertTrue(TestSupport.prefs().getString("reffer", "").startsWith("DV"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout).getVisibility());
        later(3000);
        assertEquals(MainActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginLinksOpenSignupRecoveryAndSupport() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.signup_tab).performClick();
        assertEquals(Signup.class.getName(), started(login));
        login.findViewById(R.id.forget_tab).performClick();
        assertEquals(ForgetPassword.class.getName(), started(login));

        View version = login.findViewById(R.id.version);
        // The support link's listener is only set once the app details arrive, so the test waits
        // for it. The started item is the link itself, read back as a data string.
        assertTrue(TestSupport.waitFor(version::hasOnClickListeners));
        version.performClick();
        assertEquals("https://chat.example/dalvelio_support", started(login));

        // The detail is changed on the backend and restored in finally, so later tests see the
        // default link even if an assert here fails.
        BackendServer.setAppDetail("Telegram", "tg://resolve?domain=dalvelio_support");
        try {
            Login tg = Robolectric.buildActivity(Login.class).setup().get();
            View link = tg.findViewById(R.id.version);
            assertTrue(TestSupport.waitFor(link::hasOnClickListeners));
            // checkActivities(true) makes starting an intent that no activity resolves throw. The
            // click must then record nothing, which shows the screen handles that case.
            shadowOf(tg.getApplication()).checkActivities(true);
            link.performClick(); // no app here opens tg links: the click is ignored
            assertEquals(null, started(tg));
        } finally {
            BackendServer.setAppDetail("Telegram", "https://chat.example/dalvelio_support");
        }
    }

    @Test
    public void signupWithoutReferralSucceedsThenRefusesTheSamePhone() {
        String phone = TestSupport.newPhone();
        // The form is first filled with an empty phone, so the first submit is refused with the
        // valid-number toast. Typing the phone lets the second submit through.
        Signup s = signupForm("", phone + "@mail.example", "dev-a-" + phone, "");
        s.findViewById(R.id.forget_tab).performClick();
        assertEquals(s.getString(R.string.enter_the_valid_number), ShadowToast.getTextOfLatestToast());
        type(s, R.id.phone, phone);
        s.findViewById(R.id.forget_tab).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // A successful sign-up shows a dialog titled success, and Login opens one second later.
        assertEquals(s.getString(R.string.success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        later(1000);
        assertEquals(Login.class.getName(), started(s));

        // Same phone with a different email and device, so the backend refuses with the
        // registered-phone message. The reset clears the earlier dialog, so the wait below only
        // sees the new one.
        Signup again = signupForm(phone, "other" + phone + "@mail.example", "dev-b-" + phone, "");
        ShadowAlertDialog.reset();
        again.findViewById(R.id.forget_tab).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(again.getString(R.string.sign_up_failed), shadowOf(refusal).getTitle().toString());
        assertEquals("Phone number is already registered.", shadowOf(refusal).getMessage().toString());
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(0);
        assertEquals(Login.class.getName(), started(again));
    }

    @Test
    public void signupWithReferralShowsBannerThenLoginAndEachRefusal() {
        String inviter = TestSupport.newPhone();
        BackendServer.createAccount("Inviter", "One", inviter + "@mail.example", inviter, "pw1234");
        String phone = TestSupport.newPhone();
        Signup s = signupForm(phone, phone + "@mail.example", "dev-r-" + phone, inviter);
        s.findViewById(R.id.forget_tab).performClick();
        assertTrue(TestSupport.waitFor(() -> s.findViewById(R.id.layout).getVisibility() == View.VISIBLE));
        // With a referral, success shows as a banner holding the invalid_response string. The
        // banner hides after two seconds, and Login starts one second after that.
        assertEquals(s.getString(R.string.invalid_response), text(s, R.id.message_text));
        later(2000);
        assertEquals(View.GONE, s.findViewById(R.id.layout).getVisibility());
        later(1000);
        assertEquals(Login.class.getName(), started(s));

        String fresh = TestSupport.newPhone();
        // Each row is phone, email, device, referral code and the resource name of the expected
        // message. Each row reuses a value that is already registered, so the cases hit a repeated
        // device, a repeated email, a repeated phone, both repeated, and an unknown code.
        String[][] refusals = {
                {fresh, fresh + "@mail.example", "dev-r-" + phone, inviter, "already_signup"},
                {fresh, phone + "@mail.example", "dev-x-" + fresh, inviter, "error_email"},
                {phone, fresh + "@mail.example", "dev-y-" + fresh, inviter, "mobile_error"},
                {phone, phone + "@mail.example", "dev-z-" + fresh, inviter, "error_email_mobile"},
                {fresh, fresh + "@mail.example", "dev-w-" + fresh, "NOPE" + fresh, "invalid_response2"}};
        for (String[] r : refusals) {
            Signup f = signupForm(r[0], r[1], r[2], r[3]);
            f.findViewById(R.id.forget_tab).performClick();
            // The expected text is looked up by resource name at runtime. The case name is passed
            // as the assert message, so a failure says which refusal broke.
            String want = f.getString(f.getResources().getIdentifier(r[4], "string", f.getPackageName()));
            assertTrue(r[4], TestSupport.waitFor(() -> text(f, R.id.password_message_text).equals(want)));
            assertEquals(View.VISIBLE, f.findViewById(R.id.password_layout).getVisibility());
        }
    }

    @Test
    public void passwordRecoveryFindsTheAccountOrSaysNoData() {
        String phone = TestSupport.newPhone();
        BackendServer.createAccount("Rahim", "Uddin", phone + "@mail.example", phone, "secret9");
        ForgetPassword f = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        type(f, R.id.phone, phone);
        // Recovery must match both phone and email. A correct phone with another email gives the
        // no-data message in the password banner.
        type(f, R.id.email_input, "nobody@mail.example");
        f.findViewById(R.id.refresh_button).performClick();
        assertTrue(TestSupport.waitFor(() -> f.findViewById(R.id.password_layout).getVisibility() == View.VISIBLE));
        assertEquals("No Data Found\nSee Your Details", text(f, R.id.password_message_text));

        type(f, R.id.email_input, phone + "@mail.example");
        f.findViewById(R.id.refresh_button).performClick();
        assertTrue(TestSupport.waitFor(() -> f.findViewById(R.id.layout).getVisibility() == View.VISIBLE));
        // With the matching email, the stored password is shown in the message banner, which hides
        // after five seconds.
        assertTrue(text(f, R.id.message_text).startsWith("Your PassWord issecret9"));
        later(5000);
        assertEquals(View.GONE, f.findViewById(R.id.layout).getVisibility());
    }
}
