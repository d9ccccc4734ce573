/*
 * Helpers shared by the app's Robolectric tests. Tests call loggedInUser first: it starts
 * BackendServer, creates a fresh account there and writes the same my_prefs keys the login writes,
 * so screens built afterwards find a signed-in user. The app's Volley replies are delivered on the
 * main looper, so waitFor repeatedly idles that looper until an assertion's condition holds. show
 * and pull mimic the bottom navigation and the swipe gesture. enc and post reproduce what another
 * client would send straight to the backend, bypassing the app.
 */
package com.app.dalvelio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Shared by the tests: the backend stand-in, waiting for Volley's answers, a logged-in account, a fragment host,
 * the user's pull to refresh and the calls another device of the user makes to the stand-in.
 */
public final class TestSupport {
    /**
     * Seeded from nanoTime modulo 100000, so the starting value varies between runs; each newPhone
     * call takes the next value.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private TestSupport() {
    }

    public static void startBackend() {
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The 10 s deadline is wall-clock time, not looper time, so slow network replies still
        // count toward it.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling runs everything posted to the main thread, including responses Volley has
            // delivered, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep gives Volley's network threads time to progress between idles;
                // an interrupt ends the wait as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still passes.
        return condition.getAsBoolean();
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        // Example: counter 4242 gives 01700004242; %08d pads to eight digits, so numbers stay
        // eleven characters long until the counter passes 99999999.
        return String.format("017%08d", PHONES.incrementAndGet());
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    /** Creates an account on the stand-in and stores it in my_prefs as the login does; returns its id. */
    public static String loggedInUser() {
        startBackend();
        String phone = newPhone();
        // Email and phone both derive from the new phone number, so each account made in one run
        // is distinct.
        String id = BackendServer.createAccount("Rahim", "Uddin", phone + "@mail.example", phone, "secret1");
        // Keys use the app's own spellings (Frist_name, reffer) and mark the first-run and
        // language setup as done. apply updates the in-memory preferences at once, so screens
        // built next read these values.
        prefs().edit().putString("user_id", id).putString("Frist_name", "Rahim").putString("Last_name", "Uddin")
                .putString("Email_address", phone + "@mail.example").putString("reffer", phone)
                .putBoolean("is_first_time", false).putBoolean("is_language_set", true)
                .putString("selected_language", "en").apply();
        return id;
    }

    /** Shows a fragment in a plain activity, as the bottom navigation shows it in MainActivity. */
    public static <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, because AppCompat needs an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before this method
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs anything the fragment posted to the main looper while it was being created.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** What the user's pull does: the layout shows its spinner and calls its own refresh listener. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private in SwipeRefreshLayout, so reflection reads it; if the library
        // renamed the field, this would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as the gesture does, so tests can check that the
        // listener turns it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The encoding the app applies to the values it sends encoded (ApiConfig). */
    public static String enc(String value) {
        // Standard Base64 of the UTF-8 bytes; for example "ab" becomes "YWI=".
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Posts a form to the stand-in as another device of the user would (pairs: name, value, ...); api_key is added. */
    public static JSONObject post(String endpoint, String... pairs) throws Exception {
        // The key always leads the body, so callers pass only the remaining pairs.
        StringBuilder body = new StringBuilder("api_key=dalvelio-local-api-key");
        for (int i = 0; i < pairs.length; i += 2) {
            // Only values are URL-encoded, not names; an odd number of arguments throws
            // ArrayIndexOutOfBoundsException on the last name.
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // Callers give the bare script name; the fixed path and the .php suffix are added here.
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/App2/App2/TIAU/" + endpoint + ".php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an error status, so a failing call fails the test
        // instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
