/*
 * Walks the first-run path of the app: choosing and saving a language on the splash screen, paging
 * through onboarding to login, the timed move on later launches, a stored user being forwarded
 * from login, and the OTP screen's fields. Preferences are set before each activity is built to
 * choose which branch the splash screen takes. Started intents are read through next.
 */
package com.app.dalvelio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.Splash_Screen;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.OTP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1-J4: language choice, onboarding, later launches, the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Returns the class of the next started activity, or null when none was started or the intent
     * has no component. Each call consumes one recorded intent.
     */
    private static Class<?> next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? null : classOf(i);
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion instead of surfacing as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void languageIsChosenStoredAndLeadsToOnboarding() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Button save = splash.findViewById(R.id.lang_next_button);
        // Saving with no language chosen is refused with a toast.
        save.performClick();
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());

        splash.findViewById(R.id.en_layout).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageView5).getVisibility());
        assertEquals("Save", save.getText().toString());
        // Choosing another row moves the check mark: its image shows and the first one hides, so
        // only one choice is marked.
        splash.findViewById(R.id.fr_layout).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageView3).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.imageView5).getVisibility());
        save.performClick();

        // The row with id fr_layout saves the language code bn. The code is applied to the
        // resources' locale and stored together with the is_language_set flag.
        assertEquals("bn", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("bn", TestSupport.prefs().getString("selected_language", null));
        assertTrue(TestSupport.prefs().getBoolean("is_language_set", false));
        assertNotNull(splash.findViewById(R.id.viewPager));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_collonboarding).getVisibility());
    }

    @Test
    public void onboardingPagesGoForwardBackAndFinishToLogin() {
        // Marking the language as set skips the language step, so the activity opens straight on
        // onboarding.
        TestSupport.prefs().edit().putBoolean("is_language_set", true).putString("selected_language", "en").apply();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        Button skip = splash.findViewById(R.id.skip);
        View back = splash.findViewById(R.id.start_btn);
        // Four pages means indexes 0 to 3. The back view is hidden on page 0 and shown from page
        // 1.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(splash.getString(R.string.onboarding_text_1),
                ((TextView) pager.getChildAt(0).findViewById(R.id.slide_text)).getText().toString());
        assertEquals(View.GONE, back.getVisibility());

        skip.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        // From page 0, three skips reach page 3, the last page, where the skip text becomes
        // get_started. One more click finishes onboarding.
        for (int i = 0; i < 3; i++) skip.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(splash.getString(R.string.get_started), skip.getText().toString());
        skip.performClick();

        // Finishing onboarding stores is_first_time as false, which is what sends later launches
        // down the timed path.
        assertFalse(TestSupport.prefs().getBoolean("is_first_time", true));
        assertEquals(Login.class, next(splash));
        assertTrue(splash.isFinishing());

        // "next" skips the remaining pages at once.
        TestSupport.prefs().edit().putBoolean("is_first_time", true).apply();
        Splash_Screen again = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The next button leaves onboarding from page 0 and opens Login directly.
        again.findViewById(R.id.next).performClick();
        assertEquals(Login.class, next(again));
    }

    @Test
    public void laterLaunchMovesOnAfterThreeSecondsAndLoginForwardsAStoredUser() {
        TestSupport.prefs().edit().putBoolean("is_first_time", false).apply();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Nothing has started at 2900 ms. After 200 ms more, 3100 in total, Login starts, so the
        // delay lies above 2900 and at most 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Login.class, next(splash));
        assertTrue(splash.isFinishing());

        // A stored user_id makes Login forward to MainActivity as soon as it is created, with no
        // form submitted.
        TestSupport.prefs().edit().putString("user_id", "7").apply();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(MainActivity.class, next(login));
    }

    @Test
    public void otpScreenShowsItsFourFields() {
        OTP otp = Robolectric.buildActivity(OTP.class).setup().get();
        // Each of the four fields must be visible right after setup.
        for (int id : new int[]{R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4}) {
            assertEquals(View.VISIBLE, otp.findViewById(id).getVisibility());
        }
    }
}
