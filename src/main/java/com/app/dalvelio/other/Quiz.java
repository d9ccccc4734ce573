/*
 * Activity that runs a short arithmetic quiz while loading Unity Ads in the background. onCreate
 * applies the saved language, starts the ad SDK, binds the views, builds five fixed questions,
 * shuffles them and shows the first. Later steps are driven by the listeners on the submit button
 * and on the result dialog's OK card. currentIndex and questionCount are the shared state that
 * showQuestion reads. showSuccessDialog and showFailureDialog slide in the left or right panel,
 * and a QuizHideViewRunnable hides that panel one second later.
 */
package com.app.dalvelio.other;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import app.language.LocaleHelper;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Locale;
import com.app.dalvelio.R;

public class Quiz extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String gameId = "YOUR_UNITY_GAME_ID";
    public final Handler handler = new Handler();
    public final String interstitialPlacement = "Interstitial_Android";
    public final String rewardedPlacement = "Rewarded_Android";
    public final Boolean testMode = false;
    public Button submitButton;
    public int currentIndex = 0;
    public RadioGroup optionGroup;
    public RadioButton option1, option2, option3, option4;
    public TextView successText, failureText, questionText, progressText;
    public LinearLayout leftPanel, rightPanel;
    public app.dialog.LoadingDialog resultDialog;

    public ImageView backButton;
    public ArrayList<QuizQuestion> questions;
    /**
     * Set from questions.size() before the shuffle. Shuffling keeps the size, so the count stays
     * 5.
     */
    public int questionCount;

    public final void showQuestion() {
        // The bound check stops get() from throwing after the last question. Past the end, the
        // last question simply stays on screen.
        if (currentIndex < questionCount) {
            QuizQuestion q = questions.get(currentIndex);
            questionText.setText(q.text);
            // Each question needs at least four options, because a shorter array throws
            // ArrayIndexOutOfBoundsException here.
            option1.setText(q.options[0]);
            option2.setText(q.options[1]);
            option3.setText(q.options[2]);
            option4.setText(q.options[3]);
            // currentIndex is zero-based, so index 0 of 5 questions reads "Total Quiz 1/5".
            progressText.setText("Total Quiz " + (currentIndex + 1) + "/" + questionCount);
            // Clearing the selection stops the previous answer from staying checked on the new
            // question.
            optionGroup.clearCheck();
        }
    }

    public final void loadAd() {
        // Both placements are requested in either case. When the SDK is not yet initialized, the
        // method also shows a "Failed" toast and schedules an AdsLoadTask with code 2 after 2
        // seconds.
        if (UnityAds.isInitialized()) {
            UnityAds.load(interstitialPlacement);
            UnityAds.load(rewardedPlacement);
            return;
        }
        UnityAds.load(interstitialPlacement);
        UnityAds.load(rewardedPlacement);
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new tasks.AdsLoadTask(2), 2000);
    }

    public final void showFailureDialog() {
        // The visibility guard stops repeated calls from restarting the slide-in or queueing extra
        // hide runnables while the panel is showing.
        if (rightPanel.getVisibility() != View.VISIBLE) {
            rightPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, com.app.dalvelio.R.anim.banner_slide_in);
            rightPanel.startAnimation(animation);
            handler.postDelayed(new QuizHideViewRunnable(this, 1), 1000);
        }
    }

    public final void showSuccessDialog() {
        if (leftPanel.getVisibility() != View.VISIBLE) {
            leftPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, com.app.dalvelio.R.anim.banner_slide_in);
            leftPanel.startAnimation(animation);
            handler.postDelayed(new QuizHideViewRunnable(this, 0), 1000);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.app.dalvelio.R.anim.back_enter, com.app.dalvelio.R.anim.back_exit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is applied before setContentView so the layout inflates in the chosen
        // language. "en" is used when no language is saved.
        Locale locale = LocaleHelper.setDefaultLocale(getSharedPreferences("my_prefs", MODE_PRIVATE).getString("selected_language", "en"));
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558439);
        // Initialization runs asynchronously, so the loadAd call just after it may still find
        // isInitialized() false and take the retry path.
        UnityAds.initialize(this, gameId, testMode);
        loadAd();
        leftPanel = findViewById(2131362431);
        this.backButton = (ImageView) findViewById(2131361897);
        rightPanel = findViewById(2131362058);
        successText = findViewById(R.id.message_view);
        failureText = findViewById(R.id.status_message);
        this.backButton.setOnClickListener(new QuizNavClickListener(this, 0));
        questionText = findViewById(2131362334);
        progressText = findViewById(2131362336);
        optionGroup = findViewById(2131361884);
        option1 = findViewById(2131361880);
        option2 = findViewById(2131361881);
        option3 = findViewById(2131361882);
        option4 = findViewById(2131361883);
        submitButton = findViewById(2131362252);
        questions = new ArrayList<>();
        // The last argument matches the position of the right answer in each array. For example, 2
        // points to "2" for "1+1=?" and 0 points to "6" for "3+3=?".
        questions.add(new QuizQuestion("1+1=?", new String[]{"3", "4", "2", "1"}, 2));
        questions.add(new QuizQuestion("2+2=?", new String[]{"2", "3", "4", "5"}, 2));
        questions.add(new QuizQuestion("3+3=?", new String[]{"6", "5", "7", "8"}, 0));
        questions.add(new QuizQuestion("4+4=?", new String[]{"8", "7", "6", "5"}, 0));
        questions.add(new QuizQuestion("5+5=?", new String[]{"10", "11", "9", "8"}, 0));
        questionCount = questions.size();
        // Each question object keeps its own answer index, so shuffling changes only the order and
        // keeps every answer with its question.
        java.util.Collections.shuffle(questions);
        showQuestion();
        // The dialog is built here but not shown. Because setCancelable(false) is set below, the
        // back key and outside taps won't close it once it appears.
        resultDialog = new app.dialog.LoadingDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(2131558576, null);
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this,
                com.app.dalvelio.R.anim.dialog_fade_in);
        dialogView.startAnimation(anim);
        resultDialog.setContentView(dialogView);
        resultDialog.setCancelable(false);
        CardView okButton = dialogView.findViewById(2131362312);
        okButton.setOnClickListener(new QuizNavClickListener(this, 1));
        submitButton.setOnClickListener(new ActionClickListener(this, 0));

    }
}
