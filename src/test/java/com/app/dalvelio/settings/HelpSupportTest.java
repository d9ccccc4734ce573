/*
 * Checks that each contact row of the help screen starts an intent built from the app details that
 * the backend returns. The test fetches those details once and copies five of them into static
 * fields of Help_Support before building the activity. It then clicks the rows one by one and
 * reads the started intents in click order, so each click is paired with the next recorded intent.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.setting.Help_Support;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J40: each help row opens its own contact value from the app details. */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportTest {

    @Test
    public void eachRowStartsItsIntent() throws Exception {
        // The backend must be running before post is called below, since the details come from its
        // get_app_details reply.
        TestSupport.startBackend();
        // The dashboard stores the app details in these statics (ResponseCallback2); done here the same way.
        JSONObject app = TestSupport.post("get_app_details").getJSONObject("data");
        // The statics must be filled before buildActivity, because the activity reads them. Keys
        // and fields are paired exactly as written, so, for example, the Telegram value lands in
        // phoneNumber.
        Help_Support.phoneNumber = app.getString("Telegram");
        Help_Support.faqUrl = app.getString("Whatsapp");
        Help_Support.whatsappNumber = app.getString("Phone");
        Help_Support.emailAddress = app.getString("gmail");
        Help_Support.chatUrl = app.getString("website");
        Help_Support activity = Robolectric.buildActivity(Help_Support.class).setup().get();

        // The row with id whatsapplayout must start an ACTION_VIEW on the website value. The
        // pairing of row ids to details is what this test pins down.
        activity.findViewById(R.id.whatsapplayout).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString("website"), web.getDataString());

        activity.findViewById(R.id.chat_layout).performClick();
        // The mail row starts a chooser, so the real mail intent is unwrapped from the chooser's
        // EXTRA_INTENT before its address array is read.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString("gmail"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.email_layout).performClick();
        assertEquals(app.getString("Telegram"), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.contact_layout).performClick();
        // The value stored in faqUrl must follow the send prefix, so the expected URL is built by
        // concatenation.
        assertEquals("https://api.whatsapp.com/send?phone=" + app.getString("Whatsapp"), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.faq_layout).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial row uses ACTION_DIAL with a tel: prefix on the value held in whatsappNumber.
        assertEquals("tel:" + app.getString("Phone"), dial.getDataString());
    }
}
