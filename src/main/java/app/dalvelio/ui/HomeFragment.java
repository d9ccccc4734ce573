/*
 * Builds the home screen. It applies the saved language and initializes Unity Ads, then binds the
 * cards and text views. It then sends separate Volley requests for app details, the image slider,
 * the notice, the remaining-task count and the user details. Each response and error goes back
 * through a ResponseCallback2 or ErrorCallback tagged with a mode number, and each card click goes
 * through a MenuClickListener tagged the same way, so those numbers link this class to its
 * handlers. Every request gets its own new RequestQueue, and HomeTaskRunnable reads and writes the
 * public fields directly.
 */
package app.dalvelio.ui;

import tasks.AdsLoadTask;
import events.ErrorEvent;
import events.HomeEvent;

import bus.EventBus;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.ui.ActionDismissListener;

import com.android.volley.toolbox.JsonObjectRequest;

import app.task.TaskRequest;

import com.app.dalvelio.R;
import com.app.dalvelio.other.ApiKeyRequest;
import com.app.dalvelio.other.ApiPostRequest;

import config.ApiConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.unity3d.ads.UnityAds;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Unity Ads settings: the game id and testMode go to UnityAds.initialize, and the two
     * placement names are the ones loadAds loads.
     */
    public final String adGameId="YOUR_UNITY_GAME_ID";
    public final String interstitialPlacement="Interstitial_Android";
    public final String rewardedPlacement="Rewarded_Android";
    public final Boolean testMode=false;

    /**
     * Static, so one value is shared by every HomeFragment instance; nothing here assigns it, so
     * it stays empty unless other code sets it.
     */
    public static String telegramLink ="";
    public TextView balanceText;
    public LinearLayout topBanner;
    public CardView cardTasks,cardHelp, cardGift;
    public TextView noticeText;
    public CardView cardDaily,cardPromo,cardVideo,cardSurvey,cardGame;
    public CardView cardWallet,cardRefer,cardHistory,cardSpin;
    public TextView dateText,greetingText,countText;
    public TextView coinsText;
    public TextView pointsText;
    public TextView rankText;
    public TextView timerText;
    public TextView marqueeText;
    public TextView statusText;
    public TextView sliderText;
    public TextView hintText;

    public int sliderIndex = 0;
    public Runnable sliderRunnable;
    /**
     * One handler runs both the notice auto-hide and the slider rotation; onDestroyView removes
     * all of its callbacks, so neither runs against a destroyed view.
     */
    public Handler handler = new Handler();

    /**
     * Slider captions; HomeTaskRunnable shuffles this list in place and shows its first entry, so
     * the list order is not kept.
     */
    public final ArrayList<String> sliderItems = new ArrayList<>();

    public LinearLayout inviteLayout;
    public LinearLayout noticeBar;
    public LinearLayout claimLayout;
    public LinearLayout walletLayout;
    public LinearLayout emptyLayout;

    public ViewPager2 sliderPager;


    public HomeFragment() {}

    /**
     * Requests are queued partway through this method, but Volley delivers responses on the main
     * thread only after this method returns, so views bound further down are already set when the
     * callbacks read them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


        // set language
        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // A missing preference falls back to "en". The locale is set as default and pushed into
        // the activity's resource configuration before inflation, so the layout's strings resolve
        // in that language.
        String languageCode = prefs.getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        // inflate layout
        View view = inflater.inflate(R.layout.layout_home, parent, false);

        // initializing ads
        UnityAds.initialize(requireActivity(), adGameId, testMode);
        // loadAds runs right after initialize without waiting for it; when the SDK is not yet
        // initialized, loadAds also schedules an AdsLoadTask.
        loadAds();

        topBanner = view.findViewById(R.id.topBanner);
        noticeBar = view.findViewById(R.id.notice_bar);
        balanceText = view.findViewById(R.id.input_balance);
        cardTasks = view.findViewById(R.id.card_tasks);
        noticeText = view.findViewById(R.id.text_notice);
        pointsText = view.findViewById(R.id.text_points);
        CardView pointsCard = view.findViewById(R.id.card_points);
        // Every clickable card shares the MenuClickListener class, and the integer picks the
        // action: 14 for points, 6 for invite, 7 to 13 and 0 to 4 for the other cards, and 5 for
        // the claim layout.
        pointsCard.setOnClickListener(new MenuClickListener(this, 14));
        cardDaily = view.findViewById(R.id.card_daily);
        timerText = view.findViewById(R.id.input_timer);
        coinsText = view.findViewById(R.id.input_coins);
        rankText = view.findViewById(R.id.input_rank);
        inviteLayout = view.findViewById(R.id.open_Invite_layout);

        // invite contact layout
        EventBus.post(new HomeEvent(25));
        inviteLayout.setOnClickListener(new MenuClickListener(this, 6));

        claimLayout = view.findViewById(R.id.claim_layout);
        walletLayout = view.findViewById(R.id.wallet_layout);

        marqueeText = view.findViewById(R.id.marquee_text);
        // A TextView must be selected for marquee text to scroll; without this the text stays
        // still.
        marqueeText.setSelected(true);

        cardVideo = view.findViewById(R.id.card_video);
        cardSurvey = view.findViewById(R.id.card_survey);
        cardGame = view.findViewById(R.id.card_game);
        cardHelp = view.findViewById(R.id.card_help);
        cardGift = view.findViewById(R.id.card_gift);
        dateText = view.findViewById(R.id.indate);
        greetingText = view.findViewById(R.id.input_greating);
        countText = view.findViewById(R.id.input_refer_count);
        hintText = view.findViewById(R.id.text_hint);

        cardPromo = view.findViewById(R.id.card_promo);
        cardWallet = view.findViewById(R.id.card_wallet);
        cardRefer = view.findViewById(R.id.card_refer);
        cardHistory = view.findViewById(R.id.card_history);

        sliderText = view.findViewById(R.id.text_slider);


        // Today's date as a two-digit day, a short month name and a four-digit year; the month
        // name follows the default format locale.
        String currentTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
        dateText.setText(currentTime);

        // App-details request: the 1 and the trailing 2 are passed to ApiKeyRequest as given,
        // replies go to ResponseCallback2 mode 6 and failures to ErrorCallback 1.
        ApiKeyRequest stringRequest = new ApiKeyRequest(
                1,
                "https://api.example/App2/App2/TIAU/get_app_details.php",
                new ResponseCallback2(this, 6),
                new ErrorCallback(1), 2);

        RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
        requestQueue.add(stringRequest);

        stringRequest.setShouldCache(false);


        // image slider
        sliderPager = view.findViewById(R.id.view_paper);

        RequestQueue sliderQueue = Volley.newRequestQueue(requireActivity());

        // The slider body carries only the API key; a JSONException is only logged, and the
        // request is still sent with whatever the object holds.
        JSONObject sliderObject = new JSONObject();
        try{sliderObject.put("api_key", ApiConfig.apiKey);}
        catch(JSONException e){e.printStackTrace();}

        // Slider replies go to ResponseCallback2 mode 5 and errors to ErrorCallback 0.
        JsonObjectRequest sliderRequest = new JsonObjectRequest("https://api.example/App2/App2/TIAU/get_image_slider.php", sliderObject, new ResponseCallback2(this,5), new ErrorCallback(0));

        sliderQueue.add(sliderRequest);

        sliderRequest.setShouldCache(false);

        ApiKeyRequest noticeRequest = new ApiKeyRequest(
                1,
                "https://api.example/App2/App2/TIAU/get_notice_app.php",
                new ResponseCallback2(this, 2),
                new ErrorCallback(0), 3);

        // The notice request uses a fresh queue from the fragment's context, and its reply is
        // handled by mode 2.
        Volley.newRequestQueue(requireContext()).add(noticeRequest);

        noticeRequest.setShouldCache(false);


        cardSpin = view.findViewById(R.id.card_spin);


        // card task
        cardTasks.setOnClickListener(new MenuClickListener(this, 7));


        // card spin
        cardSpin.setOnClickListener(new MenuClickListener(this, 8));


        // card daily
        cardDaily.setOnClickListener(new MenuClickListener(this, 9));

        // card video
        cardVideo.setOnClickListener(new MenuClickListener(this, 10));
        // card survey
        cardSurvey.setOnClickListener(new MenuClickListener(this, 11));
        // card games
        cardGame.setOnClickListener(new MenuClickListener(this, 12));
        // card giftCard
        cardGift.setOnClickListener(new MenuClickListener(this, 13));
        // card promocode
        cardPromo.setOnClickListener(new MenuClickListener(this, 0));
        // card wallet
        cardWallet.setOnClickListener(new MenuClickListener(this, 1));
        // card refer
        cardRefer.setOnClickListener(new MenuClickListener(this, 2));
        // card history
        cardHistory.setOnClickListener(new MenuClickListener(this, 3));
        // card help
        cardHelp.setOnClickListener(new MenuClickListener(this, 4));


        // call fetchUserDetails to update user details
        fetchUserDetails();

        // Empty string when no user id is stored; the remaining-task request is still sent with
        // it.
        String userId = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");


        // remaining tasks; the request is skipped when the body can't be built
        JSONObject postData = new JSONObject();
        // Unlike the slider body, a failed build here shows a toast and clears dataReady, so the
        // remaining-task request is never sent.
        boolean dataReady = true;
        try{postData.put("api_key", ApiConfig.apiKey);
        postData.put("USER_ID",userId);}
        catch(JSONException e){e.printStackTrace();
            Toast.makeText(requireActivity(),"Error creating JSON",Toast.LENGTH_SHORT).show();dataReady = false;}

        if (dataReady) {
            // The remaining-task reply comes back to ResponseCallback2 mode 15.
            JsonObjectRequest postRequest = new JsonObjectRequest("https://api.example/App2/App2/TIAU/task_remaning.php",postData, new ResponseCallback2(this, 15), new ErrorCallback(0));


            RequestQueue queue = Volley.newRequestQueue(requireActivity());
            queue.add(postRequest);

            postRequest.setShouldCache(false);
        }


        statusText = view.findViewById(R.id.status_text);
        ImageView clockIcon = view.findViewById(R.id.clock_icon);
        emptyLayout = view.findViewById(R.id.empty_layout);

        claimLayout.setOnClickListener(new MenuClickListener(this,5));
        return view;
    }

    // loads the interstitial and rewarded placements
    public final void loadAds() {
        // Both branches load the two placements. The else branch also posts an AdsLoadTask built
        // with 5 to run 2000 ms later; the initialized branch posts nothing.
        if (UnityAds.isInitialized()) { UnityAds.load(interstitialPlacement); UnityAds.load(rewardedPlacement);}
        else{ UnityAds.load(interstitialPlacement); UnityAds.load(rewardedPlacement); new Handler().postDelayed(new AdsLoadTask(5), 2000); }
    }

    // method for user points daily submit
    public static void submitDailyTask(HomeFragment homeFragment, String points, String Components) {

        // AdShowListener calls this with the daily-check key names. points and Components go
        // unchanged to ApiPostRequest together with the stored user id (empty if none), and
        // ResponseCallback2 modes 13 and 14 receive its two outcomes.
        String userId = homeFragment.requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");

        ApiPostRequest stringRequest = new ApiPostRequest(
                new ResponseCallback2(homeFragment, 13),
                new ResponseCallback2(homeFragment, 14),
                userId, points, Components);

        RequestQueue requestQueue = Volley.newRequestQueue(homeFragment.requireActivity());
        requestQueue.add(stringRequest);

        stringRequest.setShouldCache(false);
    }

    // method for task submit
    public static void submitTask(HomeFragment homeFragment, String Components) {

        // Same shape as submitDailyTask but with no points value; the outcomes go to modes 16 and
        // 17.
        String userId = homeFragment.requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");

        TaskRequest stringRequest = new TaskRequest(
                new ResponseCallback2(homeFragment, 16),
                new ResponseCallback2(homeFragment, 17),
                userId, Components);

        RequestQueue requestQueue = Volley.newRequestQueue(homeFragment.requireActivity());
        requestQueue.add(stringRequest);

        stringRequest.setShouldCache(false);
    }

    // method for user data fetch update
    public final void fetchUserDetails() {

        // The same user id lookup as above; an empty string is sent when none is stored.
        String userId = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");


        JSONObject postData = new JSONObject();
        try{postData.put("api_key",ApiConfig.apiKey);
        postData.put("USER_ID",userId);}
        catch(JSONException e){e.printStackTrace();
            // Returning here skips the user-details request entirely when the body can't be built.
            return;}

        // Both success and error go to ResponseCallback2, as modes 18 and 19, rather than to
        // ErrorCallback.
        JsonObjectRequest postRequest = new JsonObjectRequest("https://api.example/App2/App2/TIAU/get_user_details.php",postData, new ResponseCallback2(this, 18), new ResponseCallback2(this, 19));


        RequestQueue queue = Volley.newRequestQueue(requireActivity());
        queue.add(postRequest);

        postRequest.setShouldCache(false);

    }

    // method for show hide bar
    public final void showNoticeBar() {
        // The visibility check turns repeat calls into no-ops while the bar is up, so only one
        // slide-up runs and only one HomeTaskRunnable mode 1 is queued, which hides the bar 3000
        // ms later through the shared handler.
        if (noticeBar.getVisibility() != View.VISIBLE) {
            noticeBar.setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
            noticeBar.startAnimation(slideUp);

            // Auto-hide after 3 seconds
            handler.postDelayed(new HomeTaskRunnable(this,1), 3000);
        }
    }

    // shows a message in the notice bar
    public final void showMessage(String message) {
        // The text is set after showNoticeBar, so a message that arrives while the bar is already
        // visible replaces the text without restarting the 3-second hide timer.
        showNoticeBar();
        noticeText.setText(message);
    }

    // shows the app notice in the top bar and in a dialog
    public final void showNoticeDialog(String versionInfo) {

        // show top notice
        showNoticeBar();
        noticeText.setText(versionInfo);

        // here show alert dialog
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Notice")
                .setMessage(versionInfo) .setCancelable(true)
                .setIcon(R.drawable.info)
                .setPositiveButton("Okay", new ActionDismissListener(4)).create();
        dialog.show();
        // The button is read after show(), because AlertDialog's buttons exist only once the
        // dialog is shown; the positive button is then turned black.
        Button blackButton2 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        blackButton2.setTextColor(Color.BLACK);
    }

    @Override public final void onResume() {
        // Posts an ErrorEvent built with 28 on every resume, before the superclass handling.
        EventBus.post(new ErrorEvent(28));
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        Handler handler = this.handler;
        if(handler != null){
            // Removing every pending callback stops the notice hide and the self-reposting slider
            // rotation, both of which touch views that are gone after this point.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
