/*
 * An activity for a task screen that applies the saved language before inflating its layout. It
 * wires the close and submit buttons and builds a non-cancelable LoadingDialog. submitTask sends a
 * WithdrawRequest with the stored user id, and OrderResponseListener handles both outcomes. An
 * image picked with request code 1 must meet a minimum size set from the screen before it is shown
 * in a dialog. A process-wide lifecycle observer starts a TaskCountdownTimer when the app goes to
 * the background after this activity has paused, and cancels it when the app returns.
 */
package com.app.dalvelio.other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import app.language.LocaleHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.app.dalvelio.R;

import java.io.IOException;
import java.util.Locale;

import app.dialog.LoadingDialog;
import bus.EventBus;
import events.HomeEvent;

import helpers.ConnectionChecker;

public class Youtube_task extends AppCompatActivity {
    public LinearLayout contentLayout;
    public TextView messageText;
    public ImageView closeButton;
    public Button submitButton;
    public TextView statusText;
    public Uri selectedImageUri;
    public LoadingDialog loadingDialog;
    public TaskCountdownTimer backgroundTimer;
    /**
     * Made while the activity is built on the main thread, so the no-argument Handler is bound to
     * the main looper.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Set in onPause and cleared in onResume and when a background timer starts; the observer
     * starts a timer only while it is true.
     */
    public boolean isPaused = false;

    /**
     * These static strings are shared by every instance and outlive any one activity; each starts
     * empty.
     */
    public static String pendingTitle = "";
    public static String pendingMessage = "";
    public static String pendingStatus = "";

    public LoadingDialog resultDialog;
    public ConnectionChecker connectionChecker;
    public AppLifecycleObserver observer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language has to be applied to the resources before setContentView, or the layout
        // inflates with strings from the previous locale.
        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String selectedLanguage = preferences.getString("selected_language", "en");

// Set the locale for the app
        Locale locale = LocaleHelper.setDefaultLocale(selectedLanguage);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        LocaleHelper.applyLocale(config, locale, resources, config);
        setContentView(R.layout.youtube_task);

        submitButton = findViewById(R.id.submit_btn);
        statusText = findViewById(R.id.status_text);
        contentLayout = findViewById(R.id.notice);
        LinearLayout budget = findViewById(R.id.budget);
        messageText = findViewById(R.id.message_text);
        TextView titleText = findViewById(R.id.title);
        closeButton = findViewById(R.id.close_btn);


        observer = new AppLifecycleObserver();
        // Registered on the process lifecycle, not this activity's, so ON_STOP and ON_START fire
        // when the whole app leaves or returns to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);


        closeButton.setOnClickListener(new DialogClickListener(this,0));

        submitButton.setOnClickListener(new TaskClickListener(this, 1));


        loadingDialog = new LoadingDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.success_or_fail, null);
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.commingup);
        dialogView.startAnimation(animation);
        loadingDialog.setContentView(dialogView);
        // Not cancelable, so back presses and taps outside the dialog leave it open.
        loadingDialog.setCancelable(false);

        CardView success_main=dialogView.findViewById(R.id.main_card);


        success_main.setOnClickListener(new DialogClickListener(this,1));

        connectionChecker = new ConnectionChecker(this, this);
        // If check() reports no connection at start-up, the connection-lost path runs at once.
        if(!connectionChecker.check()){
            onConnectionLost();
        }

    }

    public final void submitTask(String mainName, String mainNumber, String TrxId, String Name) {

        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // An empty id is sent when no user id has been saved.
        String User_id = preferences.getString("user_id", "");

        Request request = new WithdrawRequest(
                new OrderResponseListener(Youtube_task.this), new OrderResponseListener(Youtube_task.this), User_id, mainName, mainNumber, TrxId,Name);

        Volley.newRequestQueue(Youtube_task.this).add(request);
        request.setShouldCache(false);
    }


    public void showResultDialog(){
        resultDialog = new LoadingDialog(Youtube_task.this);
        View dialogView = LayoutInflater.from(Youtube_task.this).inflate(R.layout.success_or_fail, null);
        resultDialog.setContentView(dialogView);
        resultDialog.setCancelable(false);

        // The success layout is forced visible and the fail layout hidden, so this dialog always
        // shows the success state.
        CardView main_card = dialogView.findViewById(R.id.close_card);
        LinearLayout success = dialogView.findViewById(R.id.Success_layout);
        LinearLayout fail = dialogView.findViewById(R.id.fail_layout);
        fail.setVisibility(View.GONE);
        success.setVisibility(View.VISIBLE);

        main_card.setOnClickListener(new TaskClickListener(this,0));
        resultDialog.show();
    }

    public void onConnectionLost() {
        // runOnUiThread lets this method be called from any thread, because the runnable's work is
        // posted to the main thread.
        runOnUiThread(new NetworkErrorRunnable(this,0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK and non-null data; a cancelled pick is
        // ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            try {
                // getBitmap decodes the full image and throws IOException if the URI can't be
                // read, which ends in the catch block.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                // Calculate minimum width and height based on screen size
                Resources resources = getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                int screenHeight = metrics.heightPixels;
                int screenWidth = metrics.widthPixels;
                // The minimums are 30 percent of each screen side, truncated; on a 1080 by 2400
                // display the image must be at least 324 wide and 720 tall.
                int minHeight = (int) (screenHeight * 0.3); // 30% of screen height
                int minWidth = (int) (screenWidth * 0.3); // 30% of screen width
                // Check if bitmap is smaller than the calculated dimensions
                if (bitmap.getHeight() < minHeight || bitmap.getWidth() < minWidth) {
                    Toast.makeText(this, "Selected image is too small. Please select a larger image.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Replaces the dialog made in onCreate, so later uses of loadingDialog refer to
                // this image dialog.
                loadingDialog = new LoadingDialog(Youtube_task.this);
                View dialogView = LayoutInflater.from(Youtube_task.this).inflate(R.layout.success_or_fail, null);
                loadingDialog.setContentView(dialogView);
                loadingDialog.setCancelable(false);

                CardView main_card = dialogView.findViewById(R.id.main_card);
                main_card.setOnClickListener(new DialogClickListener(this,2));
                ImageView imageView = dialogView.findViewById(R.id.imageView);
                // findViewById returns null when the inflated layout has no imageView, so the
                // bitmap is set only if one exists.
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                loadingDialog.show();
                Toast.makeText(Youtube_task.this, "Processing image ", Toast.LENGTH_SHORT).show();
                // The result dialog opens right after the image dialog, so both are showing at
                // once.
                showResultDialog();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Non-static so it can read and set the activity's isPaused and backgroundTimer.
     */
    public class AppLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackgrounded() {

            if (isPaused) {
                backgroundTimer = new TaskCountdownTimer(Youtube_task.this);
                backgroundTimer.start();
                // Clearing the flag means a second ON_STOP with no pause in between starts no
                // further timer.
                isPaused = false;
            }

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppForegrounded() {

            // Cancels the timer started most recently; the field stays null until the first
            // background event.
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;// App is not visible to user
    }

    @Override
    public void onPostResume() {
        // Also cancels the timer when the activity itself becomes visible again, even without a
        // process-level ON_START.
        super.onPostResume();
        // App is visible again
        if (backgroundTimer != null) {
            backgroundTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts HomeEvent 15 on every resume, the first one included.
        EventBus.post(new HomeEvent(15));
        isPaused = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the transition applies to this finishing activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending timer from firing after the screen is gone.
        if (backgroundTimer != null) {
            backgroundTimer.cancel();
        }
        // The process-wide lifecycle would otherwise keep starting timers on this closed screen.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
    }
}
