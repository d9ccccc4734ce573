package app.dalvelio.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.L_2;

import app.host.HostActivity;
import app.network.NetworkRequest;
import app.task.TaskRequest;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.other.Notice;
import com.app.dalvelio.setting.Reffer;

/**
 * The kind selects the click action. Request kinds pass a pair of ResponseCallback2 kinds: one
 * with a response case and the next with a failure case.
 */
public final class MenuClickListener implements View.OnClickListener {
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
                HostActivity hostActivity = homeFragment.h();
                // Mode 0 is Context.MODE_PRIVATE. A missing "user_id" sends an empty string
                // instead of failing.
                SharedPreferences prefs = hostActivity.getSharedPreferences("my_prefs", 0);
                String userId = prefs.getString("user_id", "");
                // In ResponseCallback2, kind 7 has a response case and kind 8 a failure case.
                ResponseCallback2 responseCallback = new ResponseCallback2(homeFragment, 7);
                ResponseCallback2 responseCallback2 = new ResponseCallback2(homeFragment, 8);
                HostActivity hostActivity2 = homeFragment.h();
                // Unlike the other kinds, this request passes 13 first and the kind 8 callback
                // before the kind 7 one.
                NetworkRequest request = new TaskRequest(13, responseCallback2, responseCallback,
                        userId);
                android.support.v4.media.session.a_2.u(hostActivity2).add(request);
                request.shouldCache = false;
                return;
            }
            case 1: {
                HomeFragment homeFragment2 = this.fragment;
                HostActivity hostActivity3 = homeFragment2.h();
                SharedPreferences prefs2 = hostActivity3.getSharedPreferences("my_prefs", 0);
                String userId2 = prefs2.getString("user_id", "");
                ResponseCallback2 responseCallback3 = new ResponseCallback2(homeFragment2, 0);
                ResponseCallback2 responseCallback4 = new ResponseCallback2(homeFragment2, 1);
                HostActivity hostActivity4 = homeFragment2.h();
                // The trailing (short) 0 only selects this TaskRequest overload. The other kinds
                // pick theirs with byte, char, int or no extra argument.
                NetworkRequest request2 = new TaskRequest(responseCallback3, responseCallback4, userId2, (short) 0);
                android.support.v4.media.session.a_2.u(hostActivity4).add(request2);
                request2.shouldCache = false;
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
                androidx.fragment.app.r_2 homeFragment3 = this.fragment;
                HostActivity hostActivity5 = homeFragment3.h();
                Intent intent = new Intent(hostActivity5, Reffer.class);
                homeFragment3.N(intent);
                return;
            }
            case 5: {
                androidx.fragment.app.r_2 homeFragment4 = this.fragment;
                // Only a MainActivity host changes tabs. With any other host the click does
                // nothing.
                if (homeFragment4.h() instanceof MainActivity mainActivity) {
                    mainActivity.bottomNav.setSelectedItemId(R.id.nav_notice);
                    L_2 supportFragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(
                            supportFragmentManager);
                    fragmentTransaction.j();
                    NoticeListener favoritesFragment = new NoticeListener();
                    fragmentTransaction.i(favoritesFragment);
                    fragmentTransaction.c();
                    fragmentTransaction.e(false);
                }
                return;
            }
            case 6: {
                androidx.fragment.app.r_2 homeFragment5 = this.fragment;
                HostActivity hostActivity6 = homeFragment5.h();
                Intent intent2 = new Intent(hostActivity6, Spinn_Wheel.class);
                homeFragment5.N(intent2);
                return;
            }
            case 7: {
                androidx.fragment.app.r_2 homeFragment6 = this.fragment;
                HostActivity hostActivity7 = homeFragment6.h();
                Intent intent3 = new Intent(hostActivity7, Notice.class);
                homeFragment6.N(intent3);
                homeFragment6.h().overridePendingTransition(R.anim.push_up_in, R.anim.fade_out);
                return;
            }
            case 8: {
                androidx.fragment.app.r_2 homeFragment7 = this.fragment;
                HostActivity hostActivity8 = homeFragment7.h();
                Intent intent4 = new Intent(hostActivity8, Today_payment_History.class);
                homeFragment7.N(intent4);
                homeFragment7.h().overridePendingTransition(R.anim.push_up_in, R.anim.fade_out);
                return;
            }
            case 9: {
                // This holds the "Telegram" value stored by ResponseCallback2 kind 6. If it is
                // null or empty, the click does nothing.
                String telegramUrl = HomeFragment.defaultUserId;
                if (telegramUrl != null && !telegramUrl.startsWith("http://") && !telegramUrl.startsWith("https://")) {
                    telegramUrl = "http://" + telegramUrl;
                }
                androidx.fragment.app.r_2 homeFragment8 = this.fragment;
                if (telegramUrl != null && (telegramUrl.startsWith("https://t.me/") || telegramUrl.startsWith("tg://"))) {
                    try {
                        Uri telegramUri = Uri.parse(telegramUrl);

                        // t.me links are offered through a chooser
                        if (telegramUrl.startsWith("https://t.me/")) {
                            Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegramUri);
                            // A chooser is started for the same URL whether or not an app resolves
                            // it. Only the chooser title differs.
                            if (telegramIntent.resolveActivity(homeFragment8.h().getPackageManager()) != null) {
                                homeFragment8.N(Intent.createChooser(telegramIntent, "Open with Telegram"));
                            } else {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl));
                                homeFragment8.N(Intent.createChooser(browserIntent, "Open with"));
                            }
                        } else {
                            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, telegramUri);
                            homeFragment8.N(defaultIntent);
                        }
                    } catch (Exception e) {
                        // Any exception from parsing or starting falls back to a plain ACTION_VIEW
                        // of the same URL.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl));
                        homeFragment8.N(browserIntent);
                    }
                } else if (telegramUrl != null && !telegramUrl.isEmpty()) {
                    Uri contactUri = Uri.parse(telegramUrl);
                    Intent contactIntent = new Intent(Intent.ACTION_VIEW, contactUri);
                    // With no app for the URL, the click is ignored instead of crashing.
                    try {
                        homeFragment8.N(contactIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app able to handle the intent
                    }
                }
                return;
            }
            case 10: {
                HomeFragment homeFragment9 = this.fragment;
                HostActivity hostActivity9 = homeFragment9.h();
                SharedPreferences prefs3 = hostActivity9.getSharedPreferences("my_prefs", 0);
                String userId3 = prefs3.getString("user_id", "");
                ResponseCallback2 responseCallback5 = new ResponseCallback2(homeFragment9, 20);
                ResponseCallback2 responseCallback6 = new ResponseCallback2(homeFragment9, 21);
                HostActivity hostActivity10 = homeFragment9.h();
                // (byte) 0 selects the overload. Kinds 20 and 21 have no case of their own in
                // ResponseCallback2, so a response runs the rewarded-ad branch and a failure posts
                // LoadActionEvent(26).
                NetworkRequest request3 = new TaskRequest(responseCallback5, responseCallback6, userId3, (byte) 0);
                android.support.v4.media.session.a_2.u(hostActivity10).add(request3);
                request3.shouldCache = false;
                return;
            }
            case 11: {
                HomeFragment homeFragment10 = this.fragment;
                HostActivity hostActivity11 = homeFragment10.h();
                SharedPreferences prefs4 = hostActivity11.getSharedPreferences("my_prefs", 0);
                String userId4 = prefs4.getString("user_id", "");
                ResponseCallback2 responseCallback7 = new ResponseCallback2(homeFragment10, 11);
                ResponseCallback2 responseCallback8 = new ResponseCallback2(homeFragment10, 12);
                HostActivity hostActivity12 = homeFragment10.h();
                NetworkRequest request4 = new TaskRequest(responseCallback7, responseCallback8, userId4);
                android.support.v4.media.session.a_2.u(hostActivity12).add(request4);
                request4.shouldCache = false;
                return;
            }
            case 12: {
                HomeFragment homeFragment11 = this.fragment;
                HostActivity hostActivity13 = homeFragment11.h();
                SharedPreferences prefs5 = hostActivity13.getSharedPreferences("my_prefs", 0);
                String userId5 = prefs5.getString("user_id", "");
                ResponseCallback2 responseCallback9 = new ResponseCallback2(homeFragment11, 3);
                ResponseCallback2 responseCallback10 = new ResponseCallback2(homeFragment11, 4);
                HostActivity hostActivity14 = homeFragment11.h();
                NetworkRequest request5 = new TaskRequest(responseCallback9, responseCallback10, userId5, (char) 0);
                android.support.v4.media.session.a_2.u(hostActivity14).add(request5);
                request5.shouldCache = false;
                return;
            }

            // Every kind not listed above lands here and uses kinds 9 and 10.
            default: {
                HomeFragment homeFragment12 = this.fragment;
                HostActivity hostActivity15 = homeFragment12.h();
                SharedPreferences prefs6 = hostActivity15.getSharedPreferences("my_prefs", 0);
                String userId6 = prefs6.getString("user_id", "");
                ResponseCallback2 responseCallback11 = new ResponseCallback2(homeFragment12, 9);
                ResponseCallback2 responseCallback12 = new ResponseCallback2(homeFragment12, 10);
                HostActivity hostActivity16 = homeFragment12.h();
                NetworkRequest request6 = new TaskRequest(responseCallback11, responseCallback12, userId6, 0);
                android.support.v4.media.session.a_2.u(hostActivity16).add(request6);
                request6.shouldCache = false;
            }
        }
    }
}
