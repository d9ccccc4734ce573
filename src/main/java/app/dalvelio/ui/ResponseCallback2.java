/*
 * Turns server replies to home-screen requests into UI changes and shared state, choosing the
 * branch by the kind fixed at construction. The same object can act as a request's success
 * listener or its error listener. Most kinds expect the response as a String and parse it
 * themselves, while kinds 5, 15 and 18 cast it to JSONObject, so a request whose type does not
 * match its kind fails with a ClassCastException. Successful replies update views held by
 * HomeFragment, show Unity ads, open screens, or write static fields on other screen classes.
 * Errors are not shown here: each kind posts an event with a code to the EventBus.
 */
package app.dalvelio.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.ColorCycleTask;
import events.ErrorEvent;
import events.ErrorEvent2;
import events.HomeEvent;
import events.LoadActionEvent;
import bus.EventBus;
import app.dispatch.DialogDismissTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.task.ImageAdapter;
import app.task.TaskListFragment;
import app.task.WorkFragment;
import app.task.YoutubeTaskFragment;
import app.ui.ConfirmListener;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.other.Scratch_view;
import com.app.dalvelio.other.Witrow_View;
import com.app.dalvelio.setting.Help_Support;
import com.app.dalvelio.setting.Profile_setting;
import com.app.dalvelio.setting.Reffer;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Routes responses and errors based on the `kind` passed at the call site.
public final class ResponseCallback2 implements Response.Listener, Response.ErrorListener {
    /**
     * Response kinds with no case in onResponse, such as 20, run the rewarded-ad code after the
     * switch. Error kinds with no case post LoadActionEvent(26).
     */
    public final int kind;
    public final HomeFragment fragment;

    public ResponseCallback2(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object responseData) {
        // Every case returns, so only unlisted kinds reach the code below the switch. Each case
        // catches its own parse exceptions and only prints them, while the trailing code also
        // shows a toast.
        switch (kind) {
            case 0: {
                String rawResponse = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(rawResponse);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // Success switches tabs only when the host is a MainActivity. Kinds 7 and
                        // 16 repeat this same handling.
                        if (fragment.requireActivity() instanceof MainActivity mainActivity) {
                            mainActivity.selectTaskTab();
                        }
                    } else {
                        // The bar is shown before the text is set. A reply without a message key
                        // throws inside getString, leaving the bar visible with its previous text.
                        fragment.showNoticeBar();
                        fragment.noticeText.setText(json.getString("message"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                String raw = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(raw);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        JSONArray dataArray = json.getJSONArray("data");

                        // Each Notice value is appended to whatever sliderItems already holds,
                        // since the list is not cleared here.
                        for (int i = 0; i < dataArray.length(); ++i) {
                            JSONObject item = dataArray.getJSONObject(i);
                            String url = item.getString("Notice");
                            fragment.sliderItems.add(url);
                        }
                        // With no items, the handler and slider runnable are left untouched and
                        // nothing is posted.
                        if (fragment.sliderItems.isEmpty()) {
                            return;
                        }
                        // Volley delivers responses on the main thread, so this no-argument
                        // Handler binds to the main looper and the slider runnable runs there.
                        fragment.handler = new Handler();
                        fragment.sliderRunnable = new HomeTaskRunnable(fragment, 2);
                        fragment.handler.post(fragment.sliderRunnable);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                String result = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // overridePendingTransition must follow startActivity directly to animate
                        // this launch.
                        fragment.startActivity(new Intent(fragment.requireActivity(), Scratch_view.class));
                        fragment.requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.fade_out);
                    } else {
                        fragment.showNoticeBar();
                        fragment.noticeText.setText(json.getString("message"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                JSONObject json = (JSONObject) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // Image and Click_link_Url are read in pairs, so the two lists stay
                        // index-aligned and position i in the adapter uses urls[i] with links[i].
                        // A row missing either key aborts the whole slider setup.
                        JSONArray array = json.getJSONArray("data");
                        ArrayList<String> urlList = new ArrayList<String>();
                        ArrayList<String> urlLink = new ArrayList<String>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            String url = item.getString("Image");
                            String link = item.getString("Click_link_Url");
                            urlList.add(url);
                            urlLink.add(link);
                        }
                        ImageAdapter adapter = new ImageAdapter();
                        adapter.urls = urlList;
                        adapter.context = fragment.requireActivity();
                        adapter.links = urlLink;
                        fragment.sliderPager.setAdapter(adapter);
                        // The DialogDismissTask replaces sliderRunnable and is first posted after
                        // 2.5 seconds on fragment.handler, which must already be non-null at this
                        // point.
                        DialogDismissTask dialogDismissTask = new DialogDismissTask(fragment, 21, urlList);
                        fragment.sliderRunnable = dialogDismissTask;
                        fragment.handler.postDelayed(dialogDismissTask, 2500L);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                String response = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // Every key is read before anything is stored, so a missing key throws
                        // before the marquee text or any static field changes.
                        JSONObject dataObject = json.getJSONObject("data");
                        dataObject.getString("id");
                        String notice = dataObject.getString("Notice");
                        String telegram = dataObject.getString("Telegram");
                        String whatsapp = dataObject.getString("Whatsapp");
                        String phone = dataObject.getString("Phone");
                        String email = dataObject.getString("gmail");
                        String website = dataObject.getString("website");
                        String withdraw = dataObject.getString("Withrow_Notice");
                        // The static fields written below outlive the fragment. telegramLink is
                        // the value MenuClickListener kind 9 opens.
                        fragment.marqueeText.setText(notice);
                        Help_Support.phoneNumber = telegram;
                        Help_Support.faqUrl = whatsapp;
                        Help_Support.whatsappNumber = phone;
                        Help_Support.emailAddress = email;
                        Help_Support.chatUrl = website;
                        WithdrawFragment.accountAddress = withdraw;
                        HomeFragment.telegramLink = telegram;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 7: {
                String response = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        if (fragment.requireActivity() instanceof MainActivity mainActivity) {
                            mainActivity.selectTaskTab();
                        }
                    } else {
                        fragment.showNoticeBar();
                        fragment.noticeText.setText(json.getString("message"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 9: {
                String result = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // The positive button is wired to ConfirmListener kind 1 on the same
                        // fragment. The dialog is cancelable, so it can also be closed without
                        // that listener running.
                        new AlertDialog.Builder(fragment.requireActivity())
                                .setTitle(R.string.sign_in_success)
                                .setCancelable(true)
                                .setIcon(2131755010)
                                .setPositiveButton(R.string.quit,
                                        new ConfirmListener(fragment, 1))
                                .show();
                    } else {
                        fragment.showNoticeBar();
                        fragment.noticeText.setText(json.getString("message"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 11: {
                String response = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String status = jsonResponse.getString("status");
                    if (status.equals("success")) {
                        // A show failure reported to BonusAdListener puts the ad-not-loaded notice
                        // in the bar and reloads ads.
                        UnityAds.show(fragment.requireActivity(), fragment.interstitialPlacement, new BonusAdListener(fragment));
                    } else {
                        fragment.showNoticeBar();
                        String message = jsonResponse.getString("message");
                        fragment.noticeText.setText(message);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 13: {
                String raw = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(raw);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // User details are refetched first. The banner animation and its follow-up
                        // runnable start only when the banner is not already visible, so repeated
                        // successes do not stack them.
                        fragment.fetchUserDetails();
                        if (fragment.topBanner.getVisibility() != View.VISIBLE) {
                            fragment.topBanner.setVisibility(View.VISIBLE);
                            Animation slideAnimation = AnimationUtils.loadAnimation(fragment.requireActivity(),
                                    R.anim.anim_marquee);
                            fragment.topBanner.startAnimation(slideAnimation);
                            // This posts to fragment.handler, which must be set by now, and the
                            // HomeTaskRunnable with kind 0 runs three seconds later.
                            fragment.handler
                                    .postDelayed(new HomeTaskRunnable(fragment, 0), 3000L);
                        }
                        fragment.balanceText.setText(R.string.claim);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 15: {
                JSONObject jsonObject = (JSONObject) responseData;
                HomeFragment fragment = this.fragment;
                Log.d("Task_Response", jsonObject.toString());
                try {
                    String status = jsonObject.getString("status");
                    if (status.equals("success")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        JSONObject youtube = data.getJSONObject("Youtube_Task");

                        JSONObject tiktok = data.getJSONObject("TikTok_Task");

                        JSONObject dailyCheck = data.getJSONObject("Daily_cheack_Task");

                        JSONObject bonusAds = data.getJSONObject("Bonus_Ads_Task");

                        JSONObject scratch = data.getJSONObject("Scratch_Task");

                        JSONObject quiz = data.getJSONObject("Quiz_Task");

                        JSONObject visit = data.getJSONObject("Visit_Task");

                        JSONObject fb = data.getJSONObject("Fb_Task");
                        // Sums the remaining counts of the eight task objects; for example
                        // 2+0+1+0+3+1+0+0 gives 7. If any task object or remaining value is
                        // missing, getJSONObject or getInt throws and the counter keeps its old
                        // text.
                        int questionCount = youtube.getInt("remaining") + tiktok.getInt("remaining")
                                + dailyCheck.getInt("remaining") + bonusAds.getInt("remaining")
                                + scratch.getInt("remaining") + quiz.getInt("remaining")
                                + visit.getInt("remaining") + fb.getInt("remaining");
                        // The view is looked up in the whole activity layout rather than the
                        // fragment's. If R.id.text is absent there, findViewById returns null and
                        // setText throws.
                        TextView textView = fragment.requireActivity().findViewById(R.id.text);
                        textView.setText(Integer.toString(questionCount));
                    } else {
                        jsonObject.optString("message", "Unknown error");
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 16: {
                String respone = (String) responseData;
                HomeFragment fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(respone);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        if (fragment.requireActivity() instanceof MainActivity mainActivity) {
                            mainActivity.selectTaskTab();
                        }
                    } else {
                        fragment.showNoticeBar();
                        fragment.noticeText.setText(json.getString("message"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 18:
                updateAccount(responseData);
                return;
        }
        // Reached by every kind not handled above, such as kind 20 from MenuClickListener.
        // optString does not throw for absent keys, so only a body that is not a JSON object
        // raises JSONException and shows the parsing toast.
        String response = (String) responseData;
        HomeFragment fragment = this.fragment;

        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.optString("status");
            String message = jsonResponse.optString("message");
            if ("success".equals(status)) {
                // On success the rewarded placement is shown with an AdShowListener. Any other
                // status, including a missing one, is passed to showMessage.
                UnityAds.show(fragment.requireActivity(), fragment.rewardedPlacement, new AdShowListener(fragment));
            } else {
                fragment.showMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
        }

    }

    // Handles request errors
    @Override
    public void onErrorResponse(VolleyError error) {
        // The event class and code depend only on kind. The VolleyError is never inspected, so a
        // timeout and a server error post the same event.
        switch (kind) {
            case 1:
                EventBus.post(new ErrorEvent2(27));
                return;
            case 4:
                EventBus.post(new ErrorEvent2(26));
                return;
            case 8:
                EventBus.post(new ErrorEvent(27));
                return;
            case 10:
                EventBus.post(new HomeEvent(26));
                return;
            case 12:
                EventBus.post(new ErrorEvent(26));
                return;
            case 14:
                EventBus.post(new HomeEvent(27));
                return;
            case 17:
                EventBus.post(new LoadActionEvent(27));
                return;
            case 19:
                EventBus.post(new ErrorEvent2(25));
                return;

            // Kinds with no case here, including 21 from MenuClickListener, post
            // LoadActionEvent(26).
            default:
                EventBus.post(new LoadActionEvent(26));
        }
    }

    /**
     * Fills the balance views, level labels, date-driven layouts and static profile fields from
     * the user record, returning early unless status is success. Steps run in order, so a missing
     * key stops the update part-way with earlier views already changed.
     */
    private void updateAccount(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        HomeFragment fragment = this.fragment;

        try {
            String message2 = jsonObject.getString("status");
            if (!message2.equals("success")) {
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            String firstName = data.getString("Frist_name");
            String lastName = data.getString("Last_name");
            data.getString("End_work_date");

            // Each amount is the server string followed by a space and BDT, with no number
            // formatting.
            fragment.countText.setText(data.getString("User_Blance") + " " + "BDT");
            fragment.pointsText.setText(data.getString("User_Deposit_Balance") + " " + "BDT");
            fragment.rankText.setText(data.getString("Monthly_Earning") + " " + "BDT");
            fragment.coinsText.setText(data.getString("Yeasterday_Earning") + " " + "BDT");
            fragment.timerText.setText(data.getString("Today_Earning") + " " + "BDT");
            // The same Account_Level string feeds three task screens' static filters and later the
            // level label, the work-period block and the VIP fields.
            TaskListFragment.statusFilter = data.getString("Account_Level");
            YoutubeTaskFragment.paramMessage = data.getString("Account_Level");
            WorkFragment.statusFilter = data.getString("Account_Level");
            // This is a substring test, so any value containing 1 shows the layout.
            if (data.getString("Spinn_Wheel").contains("1")) {
                fragment.inviteLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.inviteLayout.setVisibility(View.GONE);
            }
            fragment.greetingText.setText(data.getString("Frist_name"));

            // The chain uses contains and stops at the first match, so digit order matters. A
            // level of 10 contains 0 and shows N/A, and 21 shows VIP 0 because 1 is tested before
            // 2. A single digit n maps to VIP n-1, with 0 shown as N/A.
            if (data.getString("Account_Level").contains("0")) {
                fragment.hintText.setText("N/A");
            } else if (data.getString("Account_Level").contains("1")) {
                fragment.hintText.setText("VIP 0");
            } else if (data.getString("Account_Level").contains("2")) {
                fragment.hintText.setText("VIP 1");
            } else if (data.getString("Account_Level").contains("3")) {
                fragment.hintText.setText("VIP 2");
            } else if (data.getString("Account_Level").contains("4")) {
                fragment.hintText.setText("VIP 3");
            } else if (data.getString("Account_Level").contains("5")) {
                fragment.hintText.setText("VIP 4");
            } else if (data.getString("Account_Level").contains("6")) {
                fragment.hintText.setText("VIP 5");
            } else if (data.getString("Account_Level").contains("7")) {
                fragment.hintText.setText("VIP 6");
            } else if (data.getString("Account_Level").contains("8")) {
                fragment.hintText.setText("VIP 7");
            } else if (data.getString("Account_Level").contains("9")) {
                fragment.hintText.setText("VIP 8");
            }
            try {
                String dateString = data.getString("Next_Reffer_Date");
                // Today is formatted and reparsed with the same dd-MM-yyyy pattern, so both dates
                // sit at local midnight and their difference is a whole number of days.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date1 = sdf.parse(dateString);
                String todayStr = sdf.format(new Date());
                Date todayDate = sdf.parse(todayStr);

                if (date1 != null && todayDate != null) {
                    long diffMillis = date1.getTime() - todayDate.getTime();
                    // A past date shows walletLayout, a date equal to today hides it, and a future
                    // date leaves its visibility as it was. For a date three days ahead, daysLeft
                    // is 3 and nothing changes.
                    if (date1.before(todayDate)) {
                        fragment.walletLayout.setVisibility(View.VISIBLE);
                    } else {
                        long daysLeft = diffMillis / (1000 * 60 * 60 * 24);
                        if (daysLeft == 0) {
                            fragment.walletLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                // A missing key or an unparsable date is logged here so the rest of the update
                // still runs.
                Log.e("DateCheck", "Error parsing End_work_date: " + data.optString("Next_Reffer_Date"), e);
            }
            try {

                // Only levels whose string contains 1 show the work-period block; other levels
                // leave emptyLayout and claimLayout as they were.
                if (data.getString("Account_Level").contains("1")) {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    try {
                        String dateString = data.getString("End_work_date");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        Date date1 = sdf.parse(dateString);
                        String todayStr = sdf.format(new Date());
                        Date todayDate = sdf.parse(todayStr);

                        if (date1 != null && todayDate != null) {
                            long diffMillis = date1.getTime() - todayDate.getTime();

                            // A past end date hides emptyLayout and shows claimLayout. Today hides
                            // emptyLayout. A later date sets text built from the left string, a
                            // space, the day count and the day string, with no space between
                            // number and day string.
                            if (date1.before(todayDate)) {
                                fragment.emptyLayout.setVisibility(View.GONE);
                                fragment.claimLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Future or today: count days until End_work_date
                                long daysLeft = diffMillis / (1000 * 60 * 60 * 24);
                                if (daysLeft == 0) {
                                    fragment.emptyLayout.setVisibility(View.GONE);
                                } else {
                                    String left = fragment.getString(R.string.left);
                                    String day = fragment.getString(R.string.day);
                                    fragment.statusText.setText(left + " " + daysLeft + day);
                                }

                                // The three color groups are handed to ColorCycleTask together
                                // with the handler it is posted on. This runs for today and every
                                // future end date, but not for past ones.
                                int[][] colors = {
                                        { Color.GREEN, Color.BLUE },
                                        { Color.MAGENTA, Color.BLACK },
                                        { Color.parseColor("#FFA500"), Color.parseColor("#800080"),
                                                Color.parseColor("#00FFFF") }
                                };

                                // Cycle the colors on the main thread
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new ColorCycleTask(fragment, colors, handler));
                            }
                        }
                    } catch (Exception e) {
                        Log.e("DateCheck", "Error parsing End_work_date: " + data.optString("End_work_date"), e);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Static fields on other screen classes are written last, so they keep their previous
            // values if any earlier key was missing.
            Profile_setting.userPhone = data.getString("Mobile_number");
            // The full name is first and last name joined by one space, built once for
            // Profile_setting and again for Witrow_View.
            StringBuilder str = new StringBuilder();
            str.append(firstName);
            str.append(" ");
            str.append(lastName);
            Profile_setting.userName = str.toString();
            StringBuilder str2 = new StringBuilder();
            str2.append(firstName);
            str2.append(" ");
            str2.append(lastName);
            Witrow_View.savedName = str2.toString();
            Witrow_View.savedAmount = data.getString("User_Blance");
            VipFragment.pendingAmount = data.getString("User_Blance");
            Reffer.title = data.getString("Reffer_code");
            Profile_setting.userAddress = data.getString("Joining_date");
            Profile_setting.userEmail = data.getString("Email_address");
            Profile_setting.accountLevel = data.getString("Account_Level");
            VipFragment.vipLevel = data.getString("Account_Level");
            Profile_setting.referralIncome = data.getString("Reffer_Commission");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
