/*
 * Dispatches clicks from the home screen by a kind code fixed at construction. Some kinds open
 * another screen or switch the host's tab, kind 9 opens a contact link, and several send a
 * TaskRequest through Volley. Each network kind reads user_id from the my_prefs preferences (empty
 * when absent) and builds two ResponseCallback2 objects on the same fragment. The lower of the two
 * kinds has an onResponse branch and the higher an onErrorResponse branch, so those numbers must
 * match the cases there. Most branches call requireActivity, which throws if a click arrives after
 * the fragment has left its activity.
 */
package app.dalvelio.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import app.task.TaskRequest;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.p.Deposit_Balance;
import com.app.dalvelio.other.Notice;
import com.app.dalvelio.setting.Reffer;

/**
 * One instance is made per button with its own kind, and the only state is the two final fields,
 * so the same instance can handle any number of clicks.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Kind 13, any negative value and anything above 14 reach the
     * default branch, which sends the request paired with callback kinds 9 and 10.
     */
    public final int kind;
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                FragmentActivity hostActivity = homeFragment.requireActivity();
                SharedPreferences prefs = hostActivity.getSharedPreferences("my_prefs", 0);
                String userId = prefs.getString("user_id", "");
                // Kind 7 moves a MainActivity host to its task tab on success and otherwise shows
                // the server message in the notice bar. Kind 8 posts ErrorEvent(27) on failure.
                ResponseCallback2 responseCallback = new ResponseCallback2(homeFragment, 7);
                ResponseCallback2 responseCallback2 = new ResponseCallback2(homeFragment, 8);
                Request request = new TaskRequest(13, responseCallback2, responseCallback,
                        userId);
                Volley.newRequestQueue(hostActivity).add(request);
                request.setShouldCache(false);
                return;
            }
            case 1: {
                HomeFragment homeFragment2 = this.fragment;
                FragmentActivity hostActivity3 = homeFragment2.requireActivity();
                SharedPreferences prefs2 = hostActivity3.getSharedPreferences("my_prefs", 0);
                String userId2 = prefs2.getString("user_id", "");
                // Kind 0 repeats the success and notice handling of kind 7, while kind 1 posts
                // ErrorEvent2(27) on failure.
                ResponseCallback2 responseCallback3 = new ResponseCallback2(homeFragment2, 0);
                ResponseCallback2 responseCallback4 = new ResponseCallback2(homeFragment2, 1);
                // The cast zero selects a TaskRequest constructor overload by its parameter type,
                // as the byte, char and int zeros do in other branches, so changing a cast changes
                // which request is built.
                Request request = new TaskRequest(responseCallback3, responseCallback4, userId2, (short) 0);
                Volley.newRequestQueue(hostActivity3).add(request);
                request.setShouldCache(false);
                return;
            }
            case 2: {
                HomeFragment.submitTask(this.fragment, "Fb_Task");
                return;
            }
            case 3: {
                HomeFragment.submitTask(this.fragment, "TikTok_Task");
                return;
            }
            case 4: {
                FragmentActivity hostActivity5 = fragment.requireActivity();
                Intent intent = new Intent(hostActivity5, Reffer.class);
                fragment.startActivity(intent);
                return;
            }
            case 5: {
                // The pattern match turns this branch into a no-op when the host is any activity
                // other than MainActivity. The bottom nav item is selected before the container
                // fragment is replaced.
                if (fragment.requireActivity() instanceof MainActivity mainActivity) {
                    mainActivity.bottomNav.setSelectedItemId(R.id.nav_notice);
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction =
                            supportFragmentManager.beginTransaction();
                    PlanTabsFragment planTabsFragment = new PlanTabsFragment();
                    fragmentTransaction.replace(R.id.fragment_container, planTabsFragment);
                    fragmentTransaction.commit();
                }
                return;
            }
            case 6: {
                FragmentActivity hostActivity6 = fragment.requireActivity();
                Intent intent2 = new Intent(hostActivity6, Spinn_Wheel.class);
                fragment.startActivity(intent2);
                return;
            }
            case 7: {
                FragmentActivity hostActivity7 = fragment.requireActivity();
                Intent intent3 = new Intent(hostActivity7, Notice.class);
                fragment.startActivity(intent3);
                // overridePendingTransition must be called right after startActivity for the
                // push-up animation to apply to this launch.
                fragment.requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.fade_out);
                return;
            }
            case 8: {
                FragmentActivity hostActivity8 = fragment.requireActivity();
                Intent intent4 = new Intent(hostActivity8, Today_payment_History.class);
                fragment.startActivity(intent4);
                fragment.requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.fade_out);
                return;
            }
            case 9: {
                // telegramLink is a static field on HomeFragment that ResponseCallback2 kind 6
                // fills. If it is null, none of the branches below runs and the click does
                // nothing.
                String telegramUrl = HomeFragment.telegramLink;
                if (telegramUrl != null && !telegramUrl.startsWith("http://") && !telegramUrl.startsWith("https://")
                        && !telegramUrl.startsWith("tg://")) {
                    telegramUrl = "http://" + telegramUrl;
                }
                if (telegramUrl != null && (telegramUrl.startsWith("https://t.me/") || telegramUrl.startsWith("tg://"))) {
                    try {
                        Uri telegramUri = Uri.parse(telegramUrl);

                        // t.me links are offered through a chooser
                        if (telegramUrl.startsWith("https://t.me/")) {
                            Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegramUri);
                            // resolveActivity checks that some app can view the URL before the
                            // chooser is shown. If none resolves, the same URL is still offered in
                            // a chooser with a different title.
                            if (telegramIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                                fragment.startActivity(Intent.createChooser(telegramIntent, "Open with Telegram"));
                            } else {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl));
                                fragment.startActivity(Intent.createChooser(browserIntent, "Open with"));
                            }
                        } else {
                            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, telegramUri);
                            fragment.startActivity(defaultIntent);
                        }
                    } catch (Exception e) {
                        // Any exception from parsing or starting falls back to a plain ACTION_VIEW
                        // of the same URL; with no app for it, the click is ignored.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl));
                        // The fallback startActivity can itself throw ActivityNotFoundException,
                        // which would otherwise escape the click handler, so it gets its own try.
                        try {
                            fragment.startActivity(browserIntent);
                        } catch (ActivityNotFoundException ignored) {
                            // No app able to handle the intent
                        }
                    }
                } else if (telegramUrl != null && !telegramUrl.isEmpty()) {
                    Uri contactUri = Uri.parse(telegramUrl);
                    Intent contactIntent = new Intent(Intent.ACTION_VIEW, contactUri);
                    try {
                        fragment.startActivity(contactIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app able to handle the intent
                    }
                }
                return;
            }
            case 10: {
                HomeFragment homeFragment9 = this.fragment;
                FragmentActivity hostActivity9 = homeFragment9.requireActivity();
                SharedPreferences prefs3 = hostActivity9.getSharedPreferences("my_prefs", 0);
                String userId3 = prefs3.getString("user_id", "");
                // Kind 20 has no case of its own in ResponseCallback2.onResponse, so its response
                // runs the trailing code that shows the rewarded ad on success. Kind 21 falls to
                // the default error event.
                ResponseCallback2 responseCallback5 = new ResponseCallback2(homeFragment9, 20);
                ResponseCallback2 responseCallback6 = new ResponseCallback2(homeFragment9, 21);
                Request request = new TaskRequest(responseCallback5, responseCallback6, userId3, (byte) 0);
                Volley.newRequestQueue(hostActivity9).add(request);
                request.setShouldCache(false);
                return;
            }
            case 11: {
                HomeFragment homeFragment10 = this.fragment;
                FragmentActivity hostActivity11 = homeFragment10.requireActivity();
                SharedPreferences prefs4 = hostActivity11.getSharedPreferences("my_prefs", 0);
                String userId4 = prefs4.getString("user_id", "");
                // Kind 11 shows the interstitial ad with a BonusAdListener on success. Kind 12
                // posts ErrorEvent(26) on failure.
                ResponseCallback2 responseCallback7 = new ResponseCallback2(homeFragment10, 11);
                ResponseCallback2 responseCallback8 = new ResponseCallback2(homeFragment10, 12);
                Request request = new TaskRequest(responseCallback7, responseCallback8, userId4);
                Volley.newRequestQueue(hostActivity11).add(request);
                request.setShouldCache(false);
                return;
            }
            case 12: {
                HomeFragment homeFragment11 = this.fragment;
                FragmentActivity hostActivity13 = homeFragment11.requireActivity();
                SharedPreferences prefs5 = hostActivity13.getSharedPreferences("my_prefs", 0);
                String userId5 = prefs5.getString("user_id", "");
                // Kind 3 opens Scratch_view on success. Kind 4 posts ErrorEvent2(26) on failure.
                ResponseCallback2 responseCallback9 = new ResponseCallback2(homeFragment11, 3);
                ResponseCallback2 responseCallback10 = new ResponseCallback2(homeFragment11, 4);
                Request request = new TaskRequest(responseCallback9, responseCallback10, userId5, (char) 0);
                Volley.newRequestQueue(hostActivity13).add(request);
                request.setShouldCache(false);
                return;
            }
            case 14: {
                Intent intent = new Intent(fragment.requireActivity(), Deposit_Balance.class);
                fragment.startActivity(intent);
                return;
            }

            default: {
                HomeFragment homeFragment12 = this.fragment;
                FragmentActivity hostActivity15 = homeFragment12.requireActivity();
                SharedPreferences prefs6 = hostActivity15.getSharedPreferences("my_prefs", 0);
                String userId6 = prefs6.getString("user_id", "");
                // Kind 9 shows a confirmation dialog on success. Kind 10 posts HomeEvent(26) on
                // failure.
                ResponseCallback2 responseCallback11 = new ResponseCallback2(homeFragment12, 9);
                ResponseCallback2 responseCallback12 = new ResponseCallback2(homeFragment12, 10);
                Request request = new TaskRequest(responseCallback11, responseCallback12, userId6, 0);
                Volley.newRequestQueue(hostActivity15).add(request);
                request.setShouldCache(false);
            }
        }
    }
}
