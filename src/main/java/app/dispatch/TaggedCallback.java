/*
 * Groups many small callbacks into one class, and each instance carries an integer tag and two
 * untyped payloads. Each interface method casts those payloads to the types its branch expects and
 * runs that branch, so whoever builds an instance must pair each tag with payloads of matching
 * types, or a ClassCastException follows. The branches load and delete events in SQLite, update
 * and clear campaign impression lists, fetch campaigns with a blocking call, handle JSON HTTP
 * responses for several screens, and swap in deferred senders. The tag 21 branch of apply creates
 * a new instance with tag 23, so one branch feeds another through the same class.
 */
package app.dispatch;

import E4.i_2;
import E4.j;
import E4.l_2;
import E4.r_2;
import E4.u_2;
import E4.v_2;

import P6.g0_2;
import P6.q0_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;


import app.dalvelio.ui.WithdrawFragment;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.Splash_Screen;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.other.WitrowTransitionRunnable;
import com.app.dalvelio.other.Witrow_View;
import com.app.dalvelio.setting.Profile_setting;
import com.android.volley.Response;
import androidx.collection.ArrayMap;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves many single-method interfaces. Only the methods that hold a switch read tag;
 * a, displayMessage and g ignore it and always cast the payloads the same way.
 */
public final class TaggedCallback implements M2.d_2, M2.a_2, H3.e_2, x4.a_2, Response.Listener, SynchronizationGuard.CriticalSection,
        f2.g, FirebaseInAppMessagingDisplay, d7.a_2, d7.c_2 {
    /**
     * Picks the branch in methods that switch on it. Any value that no case matches falls to that
     * method's default branch, which then casts the payloads to its own types.
     */
    public final int tag;
    /**
     * First payload. Its type depends on the tag and the method called, for example a
     * WithdrawFragment for response tag 14 or the campaign fetcher for apply tags 21 and 23.
     */
    public final Object primary;
    /**
     * Second payload, usually the data the branch acts on, such as a Dialog, SharedPreferences or
     * a set of campaign ids. For apply tag 23 it holds the impression list that the tag 21 branch
     * passes in.
     */
    public final Object secondary;

    /**
     * Argument order is payload, tag, payload. The tag 21 branch of apply relies on this order
     * when it creates its tag 23 instance.
     */
    public TaggedCallback(Object primary, int tag, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object a(M2.q_2 taskResult) {
        l_2 requests = (l_2) this.primary;
        String storeName = (String) this.secondary;
        // Removal happens while holding this object's monitor, so it cannot interleave with any
        // other block synchronized on the same object.
        synchronized (requests) {
            ((ArrayMap) requests.b).remove(storeName);
            return taskResult;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (tag) {
            // Loads events for one context, up to the quota in counter.b. It queries the context's
            // own priority first, then each other priority in enum order, and limits each query to
            // the slots still free. Finally it merges each event's metadata rows into its payload.
            case 9:
                SQLiteDatabase database = (SQLiteDatabase) input;
                f2.i_2 eventQuotaStore = (f2.i_2) this.primary;
                f2.a_2 counter = eventQuotaStore.w;
                int limit = counter.b;
                Y1.i_2 context = (Y1.i_2) this.secondary;
                ArrayList<f2.b_2> events = eventQuotaStore.m(database, context, limit);
                for (Priority priority : Priority.values()) {
                    // The context's own priority was already queried above, so the loop skips it.
                    if (priority != context.c) {
                        int count = events.size();
                        // Example: with a limit of 100 and 70 events loaded, remaining is 30, so
                        // the next priority query asks for at most 30 rows. Once remaining reaches
                        // 0 or below, the loop stops and no further priorities are queried.
                        int remaining = counter.b - count;
                        if (remaining <= 0) {
                            break;
                        }
                        // Builds a copy of the context that differs only in priority, carrying
                        // fields a and b across unchanged.
                        p4.g builder = Y1.i_2.a();
                        builder.T(context.a);
                        if (priority == null) {
                            throw new NullPointerException("Null priority");
                        }
                        builder.w = priority;
                        builder.v_3 = context.b;
                        events.addAll(eventQuotaStore.m(database, builder.v(), remaining));
                    }
                }
                // Groups metadata rows by event id, so each event's extras can be merged in a
                // single pass over the list.
                HashMap<Long, Set<f2.h_2>> metadataById = new HashMap<>();
                // Builds a comma-separated id list. Example: ids 4, 9 and 12 give event_id IN
                // (4,9,12), because the separator is skipped after the last element.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((f2.b_2) events.get(i)).a);
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Only these three columns are read, by index 0, 1 and 2 below, so their order
                // here must match the getLong and getString calls.
                Cursor cursor = database.query("event_metadata",
                        new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set<f2.h_2> metaSet = (Set<f2.h_2>) metadataById.get(eventId);
                        if (metaSet == null) {
                            metaSet = new HashSet<>();
                            metadataById.put(eventId, metaSet);
                        }
                        metaSet.add(new f2.h_2(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if reading a row
                    // throws.
                    cursor.close();
                }
                // A ListIterator is used so that each entry can be replaced in place with set,
                // which keeps the list's order and size.
                ListIterator<f2.b_2> iterator = events.listIterator();
                while (iterator.hasNext()) {
                    f2.b_2 entry = iterator.next();
                    // Events without metadata rows are left exactly as loaded.
                    if (!metadataById.containsKey(entry.a)) {
                        continue;
                    }
                    Y1.h_2 existing = entry.c;
                    // Starts from a builder of the existing payload, so its fields are kept and
                    // only the metadata name/value pairs are added.
                    v_2 builder2 = existing.c();
                    long eventId2 = entry.a;
                    for (f2.h_2 extra : (Set<f2.h_2>) metadataById.get(eventId2)) {
                        builder2.j(extra.a, extra.b);
                    }
                    Y1.h_2 merged = builder2.l();
                    // The replacement keeps the same id and field b; only the payload changes.
                    f2.b_2 merged2 = new f2.b_2(eventId2, entry.b, merged);
                    iterator.set(merged2);
                }
                return events;
            // Appends the campaign in secondary to the given impression list. The new list is then
            // written through the store, and a follow-up built from the same list, variant 0, is
            // handed to the resulting stage.
            case 19:
                K4.d_2 impressions = (K4.d_2) input;
                s4.q_2 campaignStore = (s4.q_2) this.primary;
                // These getClass calls, here and in later branches, only force a
                // NullPointerException at this point if the object is null.
                campaignStore.getClass();
                com.google.protobuf.v_2 builder3 = K4.d_2.u(impressions);
                builder3.c();
                K4.d_2.q((K4.d_2) builder3.u, (K4.b_2) this.secondary);
                K4.d_2 newImpressions = (K4.d_2) builder3.a();
                s4.B_2 store = campaignStore.a;
                store.getClass();
                j store2 = new j(store, 4, newImpressions);
                i7.b_2 stage1 = new i7.b_2(store2, 2);
                return stage1.b(new s4.p_2(campaignStore, newImpressions, 0));
            // Keeps only the campaigns whose id is not in the set in secondary, preserving their
            // order. It then persists the filtered list the same way as tag 19, but with follow-up
            // variant 1.
            case 20:
                K4.d_2 currentImpressions = (K4.d_2) input;
                s4.q_2 store3 = (s4.q_2) this.primary;
                store3.getClass();
                k8.d_2.u("Existing impressions: " + currentImpressions.toString());
                com.google.protobuf.v_2 builder4 = K4.d_2.t();
                for (K4.b_2 campaign : (Iterable<K4.b_2>) currentImpressions.r()) {
                    String campaignId = campaign.s();
                    // Example: stored ids A, B and C with the set {B} leave A and C in the new
                    // list.
                    if (!((HashSet) this.secondary).contains(campaignId)) {
                        builder4.c();
                        K4.d_2.q((K4.d_2) builder4.u, campaign);
                    }
                }
                K4.d_2 filtered = (K4.d_2) builder4.a();
                k8.d_2.u("New cleared impression list: " + filtered.toString());
                s4.B_2 store4 = store3.a;
                store4.getClass();
                j store5 = new j(store4, 4, filtered);
                i7.b_2 stage2 = new i7.b_2(store5, 2);
                return stage2.b(new s4.p_2(store3, filtered, 1));
            // Returns the result of a campaign fetch. When collection is off, no network stage is
            // built; otherwise it assembles a chain of stages around the source in secondary.
            case 21:
                K4.d_2 impressions2 = (K4.d_2) input;
                s4.v_2 campaignFetcher = (s4.v_2) this.primary;
                Z6.g result;
                // When the check on field n fails, as the log line states, the branch returns
                // Z6.g.a of a reply whose only set value is 1, and it never touches the network.
                if (!campaignFetcher.n.a()) {
                    k8.d_2.v("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    com.google.protobuf.v_2 builder5 = K4.j.u();
                    builder5.c();
                    K4.j.q((K4.j) builder5.u, 1L);
                    result = Z6.g.a((K4.j) builder5.a());
                } else {
                    // Chain order: an error stage on the source, then a stage that runs a tag 23
                    // instance of this class, then d with a fallback, then logging and side-effect
                    // wrappers, and finally a recovery stage.
                    n1.d_2 errorCallback = new n1.d_2(16);
                    Z6.g source = (Z6.g) this.secondary;
                    source.getClass();
                    k7.g errStage = new k7.g(source, errorCallback, 0);
                    // Stores the fetcher as primary and the impression list as secondary, which
                    // are the types the tag 23 branch casts them back to.
                    TaggedCallback fetchOriginal = new TaggedCallback(campaignFetcher, 23, impressions2);
                    k7.j fetchStage = new k7.j(errStage, fetchOriginal, 1);
                    com.google.protobuf.v_2 builder6 = K4.j.u();
                    builder6.c();
                    K4.j.q((K4.j) builder6.u, 1L);
                    K4.j defaultFetch = (K4.j) builder6.a();
                    // The fallback passed to d is built exactly like the disabled-path result
                    // above, with the value 1.
                    Z6.g defaultTask = Z6.g.a(defaultFetch);
                    Z6.g withDefault = fetchStage.d(defaultTask);
                    n1.d_2 logError1 = new n1.d_2(17);
                    // Each following k7.r_2 wraps the previous stage with one more action and
                    // shares this logThread value, so the actions are chained in the order written
                    // here.
                    H2.E_2 logThread = f7.a_2.d;
                    k7.r_2 shielded1 = new k7.r_2(withDefault, logError1, logThread);
                    s4.s_2 clearStore = new s4.s_2(campaignFetcher, 0);
                    k7.r_2 shielded2 = new k7.r_2(shielded1, clearStore, logThread);
                    s4.b_2 impressionStore = campaignFetcher.j;
                    // requireNonNull fails at build time rather than later when the stage runs.
                    Objects.requireNonNull(impressionStore);
                    u_2 storeImpressions = new u_2(impressionStore, 19);
                    k7.r_2 shielded3 = new k7.r_2(shielded2, storeImpressions, logThread);
                    s4.P_2 metadataPlugin = campaignFetcher.k;
                    Objects.requireNonNull(metadataPlugin);
                    u_2 fireMetadata = new u_2(metadataPlugin, 20);
                    k7.r_2 shielded4 = new k7.r_2(shielded3, fireMetadata, logThread);
                    n1.d_2 logError2 = new n1.d_2(18);
                    k7.r_2 shielded5 = new k7.r_2(shielded4, logThread, logError2);
                    k7.e_2 passthrough = k7.e_2.t;
                    // The outermost k7.j wraps everything built so far with a recovery stage based
                    // on the shared passthrough constant.
                    G0.i_2 recoverStage = new G0.i_2(passthrough, 3);
                    k7.j recovered = new k7.j(shielded5, recoverStage, 2);
                    result = recovered;
                }
                return result;
            // Performs a blocking campaign fetch. It builds a request from the project number, the
            // impression list, device details and the ids in the input. It sends the request with
            // a 30 second deadline, waits on this thread for the reply and clamps the reply's
            // expiry.
            case 23:
                s4.v_2 campaignFetcher2 = (s4.v_2) this.primary;
                K4.d_2 impressions3 = (K4.d_2) this.secondary;
                s4.d_2 fetchParams = (s4.d_2) input;
                s4.c_2 networkFetcher = campaignFetcher2.e;
                networkFetcher.getClass();
                String logMsg = "Fetching campaigns from service.";
                k8.d_2.v(logMsg);
                s4.C_2 networkClient = networkFetcher.e;
                networkClient.getClass();
                try {
                    // If installing the security provider fails because Google Play services is
                    // missing or needs repair, both errors are only printed and the request
                    // continues.
                    ProviderInstaller.installIfNeeded(networkClient.a);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e2) {
                    e2.printStackTrace();
                }
                s4.n_2 apiClient = (s4.n_2) networkFetcher.a.get();
                com.google.protobuf.v_2 builder7 = K4.h_2.v();
                y3.g appRegistry = networkFetcher.b;
                appRegistry.b();
                String projectNumber = appRegistry.c.e;
                builder7.c();
                K4.h_2.q((K4.h_2) builder7.u, projectNumber);
                com.google.protobuf.B_2 impressionBlob = impressions3.r();
                builder7.c();
                K4.h_2.r((K4.h_2) builder7.u, impressionBlob);
                com.google.protobuf.v_2 deviceBuilder = x3.b_2.u();
                // Device details are the SDK level as a string, the default locale's text and the
                // default time zone id.
                int sdkInt = Build.VERSION.SDK_INT;
                String sdkVersion = String.valueOf(sdkInt);
                deviceBuilder.c();
                x3.b_2.s((x3.b_2) deviceBuilder.u, sdkVersion);
                Locale defaultLocale = Locale.getDefault();
                String localeStr = defaultLocale.toString();
                deviceBuilder.c();
                x3.b_2.t((x3.b_2) deviceBuilder.u, localeStr);
                TimeZone defaultZone = TimeZone.getDefault();
                String timezoneId = defaultZone.getID();
                deviceBuilder.c();
                x3.b_2.r((x3.b_2) deviceBuilder.u, timezoneId);
                Context appContext = networkFetcher.c;
                String appVersion = null;
                // Looks up the version name of this app's own package. If the lookup fails,
                // appVersion stays null and the field is left out.
                String pkgName = appContext.getPackageName();
                String devTag = "FIAM.Headless";
                try {
                    android.content.pm.PackageInfo pkgInfo = appContext.getPackageManager().getPackageInfo(pkgName, 0);
                    String verName = pkgInfo.versionName;
                    appVersion = verName;
                } catch (PackageManager.NameNotFoundException e3) {
                    String errMsg = "Error finding versionName : " + e3.getMessage();
                    Log.e(devTag, errMsg);
                }
                // isEmpty is true for both null and an empty string, so the version is set only
                // when there is real text.
                if (!TextUtils.isEmpty(appVersion)) {
                    deviceBuilder.c();
                    x3.b_2.q((x3.b_2) deviceBuilder.u, appVersion);
                }
                x3.b_2 deviceInfo = (x3.b_2) deviceBuilder.a();
                builder7.c();
                K4.h_2.s((K4.h_2) builder7.u, deviceInfo);
                com.google.protobuf.v_2 appBuilder = K4.f_2.t();
                y3.g appRegistry2 = networkFetcher.b;
                appRegistry2.b();
                String appId = appRegistry2.c.b;
                appBuilder.c();
                K4.f_2.q((K4.f_2) appBuilder.u, appId);
                // The input's field a and the nested field b.a fill the two id fields of the app
                // info.
                String campaignId = fetchParams.a;
                appBuilder.c();
                K4.f_2.r((K4.f_2) appBuilder.u, campaignId);
                String instanceId = fetchParams.b.a;
                appBuilder.c();
                K4.f_2.s((K4.f_2) appBuilder.u, instanceId);
                K4.f_2 appInfo = (K4.f_2) appBuilder.a();
                builder7.c();
                K4.h_2.t((K4.h_2) builder7.u, appInfo);
                K4.h_2 payload = (K4.h_2) builder7.a();
                E1.d_2 gatewayClient = apiClient.a;
                // The unit is milliseconds, so 30000 converts to 30,000,000,000 ns, which gives a
                // 30 second deadline.
                TimeUnit secs = TimeUnit.MILLISECONDS;
                P6.e_2 opts = (P6.e_2) gatewayClient.u;
                opts.getClass();
                if (secs == null) {
                    String secMsg = "units";
                    q0_2 zeroDuration = P6.s_2.w;
                    throw new NullPointerException(secMsg);
                }
                long nanos = secs.toNanos(30000L);
                P6.s_2 deadlineObj = new P6.s_2(nanos);
                // New options are built from the client's options, with field a set to the new
                // deadline.
                P6.c_2 copyBuilder = P6.e_2.b(opts);
                copyBuilder.a = deadlineObj;
                P6.e_2 newOpts = new P6.e_2(copyBuilder);
                P6.f_2 channel = (P6.f_2) gatewayClient.t;
                String chanMsg = "channel";
                a.a_2.l(channel, chanMsg);
                // The descriptor is created lazily with double-checked locking. The first read
                // skips the lock once the descriptor exists, and the second read inside the lock
                // stops two threads from building it twice.
                g0_2 method = K4.l_2.a_3;
                if (method == null) {
                    synchronized (K4.l_2.class) {
                        method = K4.l_2.a_3;
                        if (method == null) {
                            // The full name combines the service and method names. The request and
                            // response marshallers wrap instances of the request and reply message
                            // types.
                            String svcName = "google.internal.firebase.inappmessaging.v1.sdkserving." +
                                    "InAppMessagingSdkServing";
                            String methodName = "FetchEligibleCampaigns";
                            String fullName = g0_2.a(svcName, methodName);

                            K4.h_2 reqProto = K4.h_2.u();
                            com.google.protobuf.o_2 reqRegistry = V6.c_2.a;
                            V6.b_2 reqMar = new V6.b_2(reqProto);

                            K4.j respProto = K4.j.r();
                            V6.b_2 respMar = new V6.b_2(respProto);

                            method = new g0_2(fullName, reqMar, respMar);
                            K4.l_2.a_3 = method;
                        }
                    }
                }
                Logger logger = W6.e_2.a_3;
                W6.c_2 capture = new W6.c_2();
                W6.b_2 callType = W6.b_2.BLOCKING;
                // The call options are tagged with the BLOCKING call type, and capture is stored
                // in field b of the final options.
                P6.c_2 captureOpts = P6.e_2.b(newOpts.c(W6.e_2.c, callType));
                captureOpts.b = capture;
                P6.e_2 finalOpts = new P6.e_2(captureOpts);
                P6.g call = channel.i(method, finalOpts);
                Object responseProto;
                // Records whether an interrupt arrived while waiting, so the thread's interrupt
                // flag can be restored whether the call returns or throws.
                boolean interrupted = false;
                try {
                    W6.a_2 pending;
                    try {
                        pending = W6.e_2.b(call, payload);
                    } catch (RuntimeException rt) {
                        W6.e_2.a(call, rt);
                        throw null;
                    } catch (Error err) {
                        W6.e_2.a(call, err);
                        throw null;
                    }
                    // Drain the call on this thread until it is done; an interrupt cancels the call
                    // and is restored on the thread afterwards.
                    while (true) {
                        try {
                            if (pending.isDone()) {
                                // Once the call reports done, capture is shut down before the
                                // result is read.
                                capture.shutdown();
                                Object respRaw = W6.e_2.c(pending);
                                responseProto = respRaw;
                                break;
                            }
                            try {
                                // If the wait in capture.b is interrupted, the call is given the
                                // message and the exception through a. The loop keeps going until
                                // pending reports done.
                                capture.b();
                            } catch (InterruptedException ie) {
                                interrupted = true;
                                String intrMsg = "Thread interrupted";
                                call.a(intrMsg, ie);
                            }
                        } catch (RuntimeException rt2) {
                            W6.e_2.a(call, rt2);
                            throw null;
                        } catch (Error err3) {
                            W6.e_2.a(call, err3);
                            throw null;
                        }
                    }
                } catch (Throwable t) {
                    // Restores the interrupt before rethrowing, matching the restore on the normal
                    // path below.
                    if (interrupted) {
                        Thread currentThread = Thread.currentThread();
                        currentThread.interrupt();
                    }
                    throw t;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                K4.j respMsg = (K4.j) responseProto;
                long expiry = respMsg.s();
                networkFetcher.d.getClass();
                // The server's expiry is kept only if it lies between one minute and three days ahead;
                // otherwise it is replaced by one day from now.
                long now = System.currentTimeMillis();
                long oneMinute = TimeUnit.MINUTES.toMillis(1L);
                long minValid = now + oneMinute;
                // Example: with now at 1,000,000 ms, an expiry of 1,030,000 is below now plus
                // 60,000, so it is replaced with now plus 86,400,000.
                if (expiry >= minValid) {
                    long expiryActual = respMsg.s();
                    long currentMs = System.currentTimeMillis();
                    long threeDays = TimeUnit.DAYS.toMillis(3L);
                    long maxValid = currentMs + threeDays;
                    // Three days is 259,200,000 ms, and any expiry beyond that is also replaced.
                    if (expiryActual <= maxValid) {
                        return respMsg;
                    }
                }
                // The builder from h(5) is loaded with the reply unless it already equals it, then
                // only the expiry is overwritten with now plus one day.
                com.google.protobuf.v_2 updateBuilder = (com.google.protobuf.v_2) respMsg.h(5);
                boolean alreadyBuilt = updateBuilder.t.equals(respMsg);
                if (!alreadyBuilt) {
                    updateBuilder.c();
                    com.google.protobuf.v_2.d(updateBuilder.u, respMsg);
                }
                com.google.protobuf.v_2 builder10 = (K4.i_2) updateBuilder;
                long nowLoc = System.currentTimeMillis();
                long oneDay = TimeUnit.DAYS.toMillis(1L);
                long newExpiry = nowLoc + oneDay;
                builder10.c();
                K4.j.q((K4.j) builder10.u, newExpiry);
                respMsg = (K4.j) builder10.a();
                return respMsg;
            // Clones the given entry, calls r on the clone and raises its count by one. It then
            // stores the result in a copy of the map from primary under the event id from
            // secondary.
            default:
                s4.G_2 existing2 = (s4.G_2) input;
                com.google.protobuf.v_2 updater = s4.G_2.x(existing2);
                updater.c();
                s4.G_2.r((s4.G_2) updater.u);
                long oldCount = existing2.v();
                // Example: a count of 4 becomes 5. Because put replaces any earlier value, only
                // one entry exists per event id.
                long newCount = oldCount + 1;
                updater.c();
                s4.G_2.q((s4.G_2) updater.u, newCount);
                s4.G_2 resolved = (s4.G_2) updater.a();
                com.google.protobuf.v_2 builder = s4.J_2.t((s4.J_2) this.primary);
                String eventId = ((w4.b_2) this.secondary).a;
                eventId.getClass();
                builder.c();
                s4.J_2.q((s4.J_2) builder.u).put(eventId, resolved);
                return (s4.J_2) builder.a();
        }
    }

    @Override
    public void displayMessage(w4.h_2 trigger, i4.s_2 callback) {
        k4.f_2 display = (k4.f_2) this.primary;
        if (display.C == null) {
            display.t.getClass();
            // C and D are set before d runs, so d sees the current trigger and callback.
            display.C = trigger;
            display.D = callback;
            display.d((Activity) this.secondary);
        } else {
            String skipMsg = "Active FIAM exists. Skipping trigger";
            m4.c_2.a(skipMsg);
        }
    }

    @Override
    public Object execute() {
        switch (tag) {
            default:
                // For each token id and its status code, records a failure with reason
                // INVALID_PAYLOD through J on the store in the sender's field i.
                e2.j sender = (e2.j) this.primary;
                sender.getClass();
                Map<String, Integer> failStatuses = (Map<String, Integer>) this.secondary;
                for (Map.Entry<String, Integer> status : failStatuses.entrySet()) {
                    int code = ((Integer) status.getValue()).intValue();
                    b2.c_2 reason = b2.c_2.INVALID_PAYLOD;
                    String tokenId = (String) status.getKey();
                    f2.i_2 store = (f2.i_2) sender.i;
                    store.J(code, reason, tokenId);
                }
                return null;
            // Deletes the given events from the events table with one statement. If there are no
            // entries, no statement is compiled or run.
            case 7:
                e2.j sender2 = (e2.j) this.primary;
                f2.i_2 store2 = (f2.i_2) sender2.c;
                store2.getClass();
                Iterable<f2.b_2> entries = (Iterable<f2.b_2>) this.secondary;
                Iterator<f2.b_2> it = entries.iterator();
                boolean hasEntries = it.hasNext();
                if (hasEntries) {
                    String baseQuery = "DELETE FROM events WHERE _id in ";
                    // The text from X is appended right after "in ", so it has to be a
                    // parenthesised id list for the statement to be valid SQL.
                    String listStr = f2.i_2.X(entries);
                    String query = baseQuery + listStr;
                    SQLiteDatabase db = store2.b();
                    SQLiteStatement stmt = db.compileStatement(query);
                    stmt.execute();
                }
                return null;
        }
    }

    @Override
    public void onResponse(Object response) {
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (tag) {
            case 14:
                WithdrawFragment fragment = (WithdrawFragment) primary;
                Dialog dialog = (Dialog) secondary;
                String responseBody = (String) response;
                fragment.getClass();
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String status = json.optString("status");
                    String message = json.optString("message");
                    // A missing status reads as an empty string through optString and counts as a
                    // failure. The message is shown either way, but only success dismisses the
                    // dialog.
                    if ("success".equalsIgnoreCase(status)) {
                        Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 11:
                // Account check. On success, a Block_Account value containing "1" signs the user
                // out. On failure, a message containing "User not found" also signs the user out,
                // and the failure message is shown in every failure case.
                MainActivity activity = (MainActivity) primary;
                JSONObject json2 = (JSONObject) response;
                activity.getClass();
                try {
                    String status = json2.getString("status");
                    boolean ok = status.equals("success");
                    if (ok) {
                        JSONObject dataObj = json2.getJSONObject("data");
                        String blockField = dataObj.getString("Block_Account");
                        // Uses contains rather than equals, so any value that includes the digit
                        // 1, such as "10", counts as blocked.
                        boolean isBlocked = blockField.contains("1");
                        if (isBlocked) {
                            SharedPreferences prefs = (SharedPreferences) secondary;
                            SharedPreferences.Editor editor = prefs.edit();
                            // Sign-out clears all stored preferences before opening Login with the
                            // same flag value as the other sign-out path.
                            editor.clear();
                            editor.apply();
                            Intent loginIntent = new Intent(activity, Login.class);
                            loginIntent.addFlags(268468224);
                            activity.startActivity(loginIntent);
                            activity.finish();
                        }
                    } else {
                        String message = json2.getString("message");
                        boolean notFound = message.contains("User not found");
                        if (notFound) {
                            SharedPreferences prefs2 = (SharedPreferences) secondary;
                            SharedPreferences.Editor editor2 = prefs2.edit();
                            editor2.clear();
                            editor2.apply();
                            Intent loginIntent2 = new Intent(activity, Login.class);
                            loginIntent2.addFlags(268468224);
                            activity.startActivity(loginIntent2);
                            activity.finish();
                        }
                        Toast.makeText(activity, message, 0).show();
                    }
                } catch (JSONException e2) {
                    // getString throws JSONException for a missing key, so a reply without status,
                    // data, Block_Account or message ends up here with a generic toast.
                    e2.printStackTrace();
                    Toast.makeText(activity, "Error parsing response.", 0).show();
                }
                return;
            case 13:
                // On success, overwrites the stored user fields with empty strings instead of
                // removing them, then opens Login. A failure status, or a status with no message
                // key, leaves everything unchanged.
                SharedPreferences prefs = (SharedPreferences) primary;
                Context context = (Context) secondary;
                String respBody = (String) response;
                try {
                    JSONObject json = new JSONObject(respBody);
                    String status = json.getString("status");
                    String message = json.getString("message");
                    boolean ok = status.equals("success");
                    if (ok) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("user_id", "");
                        editor.putString("Frist_name", "");
                        editor.putString("Last_name", "");
                        editor.putString("reffer", "");
                        editor.putString("Email_address", "");
                        editor.apply();
                        Intent intent = new Intent(context, Login.class);
                        intent.addFlags(335577088);
                        context.startActivity(intent);
                        // Only an Activity has finish, so any other context type just launches
                        // Login.
                        boolean hasActivity = context instanceof Activity;
                        if (hasActivity) {
                            Activity host2 = (Activity) context;
                            host2.finish();
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            case 12:
                // On success, dismisses the dialog, starts MainActivity and finishes the wheel
                // screen. Any other status does nothing visible.
                Spinn_Wheel wheel = (Spinn_Wheel) primary;
                Dialog mainDialog = (Dialog) secondary;
                String responseBody2 = (String) response;
                int code = Spinn_Wheel.ROTATION_NONE;
                wheel.getClass();
                try {
                    JSONObject json3 = new JSONObject(responseBody2);
                    String status = json3.optString("status");
                    String message = json3.optString("message");
                    boolean ok = "success".equalsIgnoreCase(status);
                    if (ok) {
                        mainDialog.dismiss();
                        Intent mainIntent = new Intent(wheel, MainActivity.class);
                        wheel.startActivity(mainIntent);
                        wheel.finish();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            case 6:
                // On success, clears the four inputs and shows the amount from secondary in the
                // status text. It reveals the success panel with a slide animation and schedules a
                // transition runnable 3000 ms later.
                Witrow_View witView = (Witrow_View) primary;
                String amountStr = (String) secondary;
                String json4 = (String) response;
                String viewTag = Witrow_View.TAG;
                witView.getClass();
                try {
                    JSONObject jsonObj = new JSONObject(json4);
                    String status = jsonObj.optString("status");
                    String message = jsonObj.optString("message");
                    boolean ok = "success".equalsIgnoreCase(status);
                    if (ok) {
                        witView.nameInput.setText("");
                        witView.accountEdit.setText("");
                        witView.amountInput.setText("");
                        witView.noteInput.setText("");
                        witView.statusText.setText("\u2705 Success!\n" +
                                "Your withdrawal request of " + amountStr + " was created successfully.\n" +
                                "You will receive payment shortly.\n" +
                                "Thank you.");
                        // Visibility 0 is the value the panel is set to below, so the animation
                        // and the delayed runnable are started only when the panel is not already
                        // in that state.
                        int visibility = witView.successPanel.getVisibility();
                        boolean visible = visibility == 0;
                        if (!visible) {
                            witView.successPanel.setVisibility(0);
                            Animation animSlide = AnimationUtils.loadAnimation(witView, com.app.dalvelio.R.anim.panel_slide_up);
                            witView.successPanel.startAnimation(animSlide);
                            WitrowTransitionRunnable delayedStart =
                                    new WitrowTransitionRunnable(witView, 0);
                            witView.mainHandler.postDelayed(delayedStart, 3000);
                        }
                    } else {
                        witView.showErrorPanel();
                        // Falls back to a fixed text when the server sends no message.
                        boolean hasMessage = message != null && !message.isEmpty();
                        if (hasMessage) {
                            witView.errorText.setText(message);
                        } else {
                            witView.errorText.setText("Something went wrong. Please try again.");
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // Malformed JSON shows the same error panel with its own warning text.
                    witView.showErrorPanel();
                    witView.errorText.setText("\u26a0\ufe0f Server response error. Please try again.");
                }
                return;
            default:
                // On success, clears all preferences, opens Splash_Screen and finishes the
                // settings screen. A parse error only shows a long toast.
                Profile_setting settings = (Profile_setting) primary;
                SharedPreferences userPrefs = (SharedPreferences) secondary;
                String apiResponse = (String) response;
                String userName = Profile_setting.userName;
                settings.getClass();
                try {
                    JSONObject root = new JSONObject(apiResponse);
                    String status = root.getString("status");
                    String message = root.getString("message");
                    boolean success = status.equals("success");
                    if (success) {
                        SharedPreferences.Editor editor = userPrefs.edit();
                        editor.clear();
                        editor.apply();
                        Intent splashIntent = new Intent(settings, Splash_Screen.class);
                        settings.startActivity(splashIntent);
                        settings.finish();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(settings, "JSON Parsing error", 1).show();
                }
                return;
        }
    }

    @Override
    public void g(M2.q_2 result) {
        i_2 launcher = (i_2) this.primary;
        Intent launchIntent = (Intent) this.secondary;
        launcher.a(launchIntent);
    }

    @Override
    public void h(x4.b_2 remoteConfig) {
        switch (tag) {
            case 3:
                // Passes the same value to two receivers, primary first and secondary second.
                x4.a_2 awaitedCaller = (x4.a_2) this.primary;
                awaitedCaller.h(remoteConfig);
                x4.a_2 directCaller = (x4.a_2) this.secondary;
                directCaller.h(remoteConfig);
                return;
            default:
                // Replaces the sender in u with one built by the value's factory through d with
                // the throttler, but only when u differs from the shared constant v.
                s4.D_2 senderWrapper = (s4.D_2) this.primary;
                p2.O_2 throttler = (p2.O_2) this.secondary;
                boolean active = senderWrapper.u != s4.D_2.v;
                if (active) {
                    C3.c_2 factory = (C3.c_2) remoteConfig.get();
                    C3.a_2 realSender = factory.d(throttler);
                    senderWrapper.u = realSender;

                    // Queued items in t are flushed to the new sender under the wrapper's monitor,
                    // so adding and flushing through blocks synchronized on it cannot interleave.
                    synchronized (senderWrapper) {
                        boolean empty = senderWrapper.t.isEmpty();
                        if (!empty) {
                            realSender.d(senderWrapper.t);
                            // A new set is assigned instead of clearing the old one, so the set
                            // handed to d is not emptied afterwards by this code.
                            senderWrapper.t = new HashSet<>();
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public Object i(v_2 container) {
        switch (tag) {
            case 2:
                // Gets the Context from the container, asks the object in secondary for a string
                // from it, and pairs that string with the label in primary.
                Context context = (Context) container.a(Context.class);
                G4.d_2 delegate = (G4.d_2) this.secondary;
                String extracted = delegate.d(context);
                // This local named tag shadows the int field and holds the String from primary.
                String tag = (String) this.primary;
                G4.a_2 wrapper = new G4.a_2(tag, extracted);
                return wrapper;
            default:
                String label = (String) this.primary;
                final H3.b_2 innerCallback = (H3.b_2) this.secondary;
                try {
                    // Runs the inner callback's f inside a trace section named by primary.
                    // endSection in finally keeps begin and end paired even when f throws.
                    Trace.beginSection(label);
                    Object result = innerCallback.f.i(container);
                    return result;
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public void run() {
        switch (tag) {
            case 16:
                // Stores the reply from secondary into field d of the receiver in primary.
                s4.f_2 messageReceiver = (s4.f_2) this.primary;
                messageReceiver.d = (K4.j) this.secondary;
                return;
            case 18:
                // Unless the trigger's b.d flag is set, it attaches r_2 variant 7 to the task from
                // the backend's c on handler.g and records a fiam_dismiss event with the flag
                // false. It then checks the listener map in f.b.
                I1_2 specificTask = (I1_2) this.primary;
                s4.z_2 handler = (s4.z_2) specificTask.g_2;
                handler.getClass();
                w4.h_2 trigger = (w4.h_2) specificTask.i;
                boolean ignoreLimit = trigger.b.d;
                if (!ignoreLimit) {
                    y4.c_2 backend = (y4.c_2) handler.c;
                    M2.q_2 task = backend.c();
                    r_2 limitTask = new r_2(handler, trigger, (i4.q_2) this.secondary, 7);
                    task.c(handler.g, limitTask);
                    String eventName = "fiam_dismiss";
                    boolean delayFlag = false;
                    handler.c(trigger, eventName, delayFlag);
                }
                Iterator dismissIterator = handler.f.b.values().iterator();
                if (dismissIterator.hasNext()) {
                    Object nextDismiss = dismissIterator.next();
                    Objects.requireNonNull(nextDismiss);
                    throw null;
                }
                return;
            case 17:
                // Same as tag 18 but for display: it attaches r_2 variant 6 with the callback in
                // secondary, records no event, and checks the map in f.c.
                I1_2 specificTask2 = (I1_2) this.primary;
                s4.z_2 handler2 = (s4.z_2) specificTask2.g_2;
                handler2.getClass();
                w4.h_2 trigger2 = (w4.h_2) specificTask2.i;
                boolean ignoreLimit2 = trigger2.b.d;
                if (!ignoreLimit2) {
                    y4.c_2 backend2 = (y4.c_2) handler2.c;
                    M2.q_2 task = backend2.c();
                    r_2 limitTask = new r_2(handler2, trigger2, (i4.r_2) this.secondary, 6);
                    task.c(handler2.g, limitTask);
                }
                Iterator displayIterator = handler2.f.c.values().iterator();
                if (displayIterator.hasNext()) {
                    Object nextDisplay = displayIterator.next();
                    Objects.requireNonNull(nextDisplay);
                    throw null;
                }
                return;
            default:
                // Wraps the stored data from secondary with Z6.g.a and stores the result in field
                // c of the object in primary.
                s4.M_2 campaignSetter = (s4.M_2) this.primary;
                campaignSetter.getClass();
                s4.J_2 storedData = (s4.J_2) this.secondary;
                campaignSetter.c = Z6.g.a(storedData);
                return;
        }
    }
}
