/*
 * Runs under Robolectric as a JUnit test: it starts BackendServer, registers the two content
 * providers the app expects, launches Splash_Screen and prints the text of every visible,
 * non-empty TextView in its window, depth first.
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.app.dalvelio.Splash_Screen;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Starts the app as its host would: the backend stand-in, then the launcher Activity under Robolectric.
 * Prints what the first screen shows. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Started first, so any request the Activity sends while starting has a server to reach.
        BackendServer.start();
        // Android creates the manifest's providers before the first Activity; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.dalvelio.com.squareup.picasso");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.app.dalvelio.lifecycle-process");
        // setup() takes the Activity through create, start and resume and makes it visible, so its
        // view tree exists before printing.
        Activity screen = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so none of its children are printed
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
