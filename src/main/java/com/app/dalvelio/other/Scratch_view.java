/*
 * Activity that shows a scratch card after applying the saved language and starting Unity Ads.
 * onCreate gives the card its cover drawable and attaches a TabOrScratchListener with code 17 for
 * scratch events. It then asks Unity Ads right away to show the rewarded placement, and reports
 * the result to a ScratchAdCompletionListener. loadAd follows the same steps as in Quiz.
 */
package com.app.dalvelio.other;

import com.app.dalvelio.TabOrScratchListener;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.language.LocaleHelper;

import com.unity3d.ads.UnityAds;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Locale;
import com.app.dalvelio.R;

public class Scratch_view extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String gameId = "YOUR_UNITY_GAME_ID";
    public final Handler handler = new Handler();
    public final String interstitialPlacement = "Interstitial_Android";
    public final String rewardedPlacement = "Rewarded_Android";
    public final Boolean testMode = false;
    public TextView titleText;
    public LinearLayout pointPopup;
    public ImageView backButton;

    public final void loadAd() {
        if (UnityAds.isInitialized()) {
            UnityAds.load(interstitialPlacement);
            UnityAds.load(rewardedPlacement);
            return;
        }
        UnityAds.load(interstitialPlacement);
        UnityAds.load(rewardedPlacement);
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
        // Passes code 3 where the quiz screen passes 2, so the two screens schedule differently
        // coded AdsLoadTask retries.
        new Handler().postDelayed(new tasks.AdsLoadTask(3), 2000);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.app.dalvelio.R.anim.back_enter, com.app.dalvelio.R.anim.back_exit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The language is applied before setContentView, falling back to "en", so the inflated
        // views use it.
        Locale locale = LocaleHelper.setDefaultLocale(getSharedPreferences("my_prefs", MODE_PRIVATE).getString("selected_language", "en"));
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558441);
        UnityAds.initialize(this, gameId, testMode);
        loadAd();
        Button submitButton = (Button) findViewById(2131361971);
        pointPopup = findViewById(R.id.popup_layout);
        LinearLayout rightPanel = findViewById(2131362058);
        titleText = findViewById(2131362567);
        TextView subtitleText = findViewById(2131362059);
        this.backButton = (ImageView) findViewById(2131361897);
        ((ScratchCard) findViewById(2131362361)).setScratchDrawable(getResources().getDrawable(2131231066));
        ((ScratchCard) findViewById(R.id.scratch_card)).setOnScratchListener(new TabOrScratchListener(this, 17));
        ScratchAdCompletionListener listener = new ScratchAdCompletionListener(this);
        // onCreate runs again on every recreation, such as a rotation, so this requests the
        // rewarded ad each time the screen is built.
        UnityAds.show(this, rewardedPlacement, listener);
        this.backButton.setOnClickListener(new app.profile.ClickHandler(this, 2));
    }
}
