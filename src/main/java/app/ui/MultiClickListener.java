package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.app.dalvelio.Splash_Screen;

import app.onboarding.SlideData;
import app.dalvelio.ui.WithdrawFragment;

/**
 * The roles of the fields depend on action. For 0 they are a Splash_Screen, a ViewPager and a
 * SlideData. For any other value they are a WithdrawFragment, a String[] of choices and an
 * EditText.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object payload;
    public final Object input;

    public MultiClickListener(Object host, Object payload, Object input, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.input = input;
    }
    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object input = this.input;
        Object host = this.host;
        switch (action) {
            case 0:
                {
                    Splash_Screen splashscreen = (Splash_Screen) host;
                    ViewPager viewPager = (ViewPager) payload;
                    int currentIndex = viewPager.getCurrentItem();
                    // Pages forward until the last slide, then finishes onboarding. With 3 slides,
                    // a tap on index 2 finishes.
                    if (currentIndex < ((SlideData) input).slides.length - 1) {
                        viewPager.setCurrentItem(currentIndex + 1);
                        return;
                    } else {
                        splashscreen.finishOnboarding();
                        return;
                    }
                }
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(((WithdrawFragment) this.host).requireActivity());
                builder.setTitle("Select methode");
                builder.setItems((String[]) this.payload,
                        (dialog, which) -> ((EditText) this.input).setText(((String[]) this.payload)[which]));
                builder.create().show();
                return;
        }
    }
}
