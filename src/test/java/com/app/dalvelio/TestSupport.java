package com.app.dalvelio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the tests: the backend stand-in, waiting for Volley's answers, a logged-in account. */
public final class TestSupport {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private TestSupport() {
    }

    public static void startBackend() {
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        return String.format("017%08d", PHONES.incrementAndGet());
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    /** Creates an account on the stand-in and stores it in my_prefs as the login does; returns its id. */
    public static String loggedInUser() {
        startBackend();
        String phone = newPhone();
        String id = BackendServer.createAccount("Rahim", "Uddin", phone + "@mail.example", phone, "secret1");
        prefs().edit().putString("user_id", id).putString("Frist_name", "Rahim").putString("Last_name", "Uddin")
                .putString("Email_address", phone + "@mail.example").putString("reffer", phone)
                .putBoolean("is_first_time", false).putBoolean("is_language_set", true)
                .putString("selected_language", "en").apply();
        return id;
    }
}
