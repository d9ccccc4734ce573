package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.dalvelio.Splash_Screen;

public final class LanguageChoiceListener implements View.OnClickListener {
    public final int action;
    public final ImageView firstImage;
    public final Button actionButton;
    public final ImageView secondImage;
    public final Splash_Screen screen;
    public LanguageChoiceListener(Splash_Screen screen, ImageView firstImage, ImageView secondImage, Button actionButton, int action) {
        this.action = action;
        this.screen = screen;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.actionButton = actionButton;
    }
    @Override
    public final void onClick(View settingsview) {
        // Action 0 picks "en" and any other value picks "bn". Both branches show the first image
        // and hide the second: each row's listener gets its own tick as the first image.
        switch (this.action) {
            case 0:
                this.screen.pendingLanguage = "en";
                this.firstImage.setVisibility(View.VISIBLE);
                this.secondImage.setVisibility(View.GONE);
                this.actionButton.setText("Save");
                return;
            default:
                this.screen.pendingLanguage = "bn";
                this.firstImage.setVisibility(View.VISIBLE);
                this.secondImage.setVisibility(View.GONE);
                // The save label is shown in the chosen language.
                this.actionButton.setText("সংরক্ষণ");
                return;
        }
    }
}
