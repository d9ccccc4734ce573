package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.onboarding.SlideData;

/**
 * Keeps the back and next buttons in step with the selected slide page.
 */
public final class PagerIndicatorListener implements ViewPager.OnPageChangeListener {
    public final Button backButton;
    public final SlideData slides;
    public final Button nextButton;
    public PagerIndicatorListener(Button backButton, SlideData slides, Button nextButton) {
        this.backButton = backButton;
        this.slides = slides;
        this.nextButton = nextButton;
    }
    /**
     * Only b changes the buttons; c and a do nothing.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {}
    @Override
    public final void onPageSelected(int position) {
        View bButton = this.backButton;
        // The back button is hidden only on the first page.
        if (position == 0) {
            bButton.setVisibility(View.GONE);
        } else {
            bButton.setVisibility(View.VISIBLE);
        }
        TextView next = this.nextButton;
        // The last page gets a different button label
        if (position == this.slides.slides.length - 1) {
            next.setText(2131951752);
        } else {
            next.setText(2131951912);
        }
    }
    @Override
    public final void onPageScrollStateChanged(int state) {}
}
