/*
 * Serves three click actions on the Reffer screen, chosen by the kind fixed at construction. Kind
 * 0 goes back, 1 copies the referral code in Reffer.title to the clipboard and shows a notice
 * banner, and any other value opens a share chooser whose text carries a download link with that
 * code.
 */
package app.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.R;
import com.app.dalvelio.setting.Reffer;

import notice.HideNoticeRunnable;

public final class ReferClickListener implements View.OnClickListener {
    public final Reffer reffer;
    public final int kind;

    public ReferClickListener(Reffer reffer, int i) {
        this.kind = i;
        this.reffer = reffer;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // default sits before case 0 but ends with break, so kind 0 reaches only onBackPressed.
        switch (kind) {
            case 1:
                Reffer reffer = this.reffer;
                ((ClipboardManager) reffer.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", Reffer.title));
                // The banner animates in only when hidden, and the five-second hide runnable is
                // posted only then; the text is updated on every copy.
                if (reffer.shareLayout.getVisibility() != View.VISIBLE) {
                    reffer.shareLayout.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(reffer, R.anim.banner_slide_in);
                    reffer.shareLayout.startAnimation(animation);
                    reffer.handler.postDelayed(new HideNoticeRunnable(reffer, 18), 5000L);}
                reffer.codeText.setText("Reffer Code copied to clipboard");
                return;
            default:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The code is appended without URL encoding as the reffercode query value.
                intent.putExtra(Intent.EXTRA_TEXT, "Dwonload This Apps .\n🎁 Bright Day 🥳.\n https://app.brightday.example/apk/Bright_Day.apk?reffercode=" + Reffer.title);
                Intent intentD12 = Intent.createChooser(intent, "Choose One");
                this.reffer.startActivity(intentD12);
                break;
            case 0:
                this.reffer.onBackPressed();
        }
    }
}
