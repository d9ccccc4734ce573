/*
 * Runs one of two screen steps picked by the tag from construction, casting owner to the screen
 * that step needs. Tag 27 shows MainActivity a blocking connection-error dialog whose buttons go
 * to ExitDialogListener. Any other tag starts Login from Splash_Screen and finishes the splash.
 */
package com.app.dalvelio;

import android.app.AlertDialog;
import android.content.Intent;

import com.app.dalvelio.log_sign.Login;

import app.ui.ExitDialogListener;

/** Screen steps run later or on the UI thread: 27 = MainActivity's no-connection dialog, 28 = Splash moves on. */
public final class ScreenStepRunnable implements Runnable {
    public final Object owner;
    public final int tag;

    public ScreenStepRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 27: {
                // Not cancelable: Retry checks the connection again, Close App ends the app.
                MainActivity activity = (MainActivity) owner;
                new AlertDialog.Builder(activity).setTitle("NetworK Conection Error?").setCancelable(false)
                        .setMessage("Cheack Internet Conection And try?")
                        .setPositiveButton("Retry", new ExitDialogListener(activity, 0))
                        .setNegativeButton("Close App", new ExitDialogListener(activity, 1)).show();
                return;
            }
            default: {
                // A later launch skips language and onboarding and goes on to Login.
                Splash_Screen splash = (Splash_Screen) owner;
                splash.startActivity(new Intent(splash, Login.class));
                // Finishing removes the splash from the back stack, so Back on Login does not
                // return to it.
                splash.finish();
            }
        }
    }
}
