package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.app.dalvelio.Splash_Screen;
import com.onesignal.notifications.internal.registration.impl.b_2;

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
                L1.a_2 builder = new L1.a_2(((WithdrawFragment) this.host).h());
                ((O3.c_2) builder.u).f = "Select methode";
                ((O3.c_2) builder.u).i = (String[]) this.payload;
                ((O3.c_2) builder.u).k = new b_2((EditText) this.input, 1, (String[]) this.payload);
                builder.a().show();
                return;
        }
    }
}
