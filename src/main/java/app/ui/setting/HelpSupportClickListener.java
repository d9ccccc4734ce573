package app.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.dalvelio.setting.Help_Support;

public final class HelpSupportClickListener implements View.OnClickListener {
    public final Help_Support helpSupport;

    public HelpSupportClickListener(Help_Support helpSupport, int i) {
        this.kind = i;
        this.helpSupport = helpSupport;

    }
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is final, so an instance always runs the same branch; unlisted values, negatives
        // included, take the dial branch.
        switch (kind) {
            case 0:
                String str = Help_Support.chatUrl;
                Intent intentX = new Intent(Intent.ACTION_VIEW);
                intentX.setData(Uri.parse(str));
                this.helpSupport.startActivity(intentX);
                return;
            case 1:
                String str2 = Help_Support.emailAddress;
                Intent intentX2 = new Intent(Intent.ACTION_SEND);
                intentX2.setType("message/rfc822");
                intentX2.putExtra(Intent.EXTRA_EMAIL, new String[]{str2});
                intentX2.putExtra(Intent.EXTRA_SUBJECT, "Choose an email app.");
                intentX2.putExtra(Intent.EXTRA_TEXT, "Mail Us Any Issue.");
                try {
                    // The chooser lets the user pick a mail app; an ActivityNotFoundException from
                    // startActivity becomes a short toast instead of a crash.
                    this.helpSupport.startActivity(Intent.createChooser(intentX2, "Choose an email app"));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(view.getContext(), "No email app found", 0).show();
                    return;
                }
            case 2:
                String str3 = Help_Support.phoneNumber;
                if (str3 != null && !str3.startsWith("http://") && !str3.startsWith("https://")) {
                    str3 = "http://".concat(str3);
                }
                Help_Support help_Support = this.helpSupport;
                if (str3 == null || (!str3.startsWith("https://t.me/") && !str3.startsWith("tg://"))) {
                    if (str3 == null || str3.isEmpty()) {
                        return;
                    }
                    Intent intentX3 = new Intent("android.intent.action.VIEW", Uri.parse(str3));
                    try {
                        help_Support.startActivity(intentX3);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        return;
                    }
                }
                help_Support.getClass();
                try {
                    if (str3.startsWith("https://t.me/")) {
                        Intent intentX4 = new Intent("android.intent.action.VIEW", Uri.parse(str3));
                        // resolveActivity checks that some app can handle the link; both branches
                        // still show a chooser and differ only in its title.
                        if (intentX4.resolveActivity(help_Support.getPackageManager()) != null) {
                            help_Support.startActivity(Intent.createChooser(intentX4, "Open with Telegram"));
                            return;
                        } else {
                            help_Support.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str3)), "Open with"));
                            return;
                        }
                    }
                    help_Support.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                    return;
                } catch (Exception unused3) {
                    help_Support.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                    return;
                }
            case 3:
                // Help_Support.faqUrl is used as the phone parameter in both the app scheme and
                // this web link.
                String str4 = "https://api.whatsapp.com/send?phone=" + Help_Support.faqUrl;
                Help_Support help_Support2 = this.helpSupport;
                PackageManager packageManager = help_Support2.getPackageManager();
                Intent intentX5 = new Intent("android.intent.action.VIEW");
                intentX5.setData(Uri.parse("whatsapp://send?phone=" + Help_Support.faqUrl));
                if (intentX5.resolveActivity(packageManager) != null) {
                    help_Support2.startActivity(intentX5);
                    return;
                } else {
                    intentX5.setData(Uri.parse(str4));
                    help_Support2.startActivity(intentX5);
                    return;
                }
            default:
                // Builds a tel: URI from whatsappNumber; ACTION_DIAL opens the dialer with the
                // number filled in and does not place the call.
                String str5 = Help_Support.whatsappNumber;
                Intent intentX6 = new Intent("android.intent.action.DIAL");
                intentX6.setData(Uri.parse("tel:" + str5));
                this.helpSupport.startActivity(intentX6);
                return;
        }
    }
}
