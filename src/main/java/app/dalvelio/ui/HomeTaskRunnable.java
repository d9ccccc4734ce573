/*
 * Runs delayed UI work for HomeFragment, chosen by the mode given at construction. Mode 0 slides
 * the top banner out, 1 slides the notice bar out, and any other value rotates the slider caption.
 * The slider mode reposts itself on the fragment's handler every 10 seconds, so it keeps running
 * until onDestroyView clears that handler.
 */
package app.dalvelio.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.R;

import java.util.Collections;

// runnable task
public final class HomeTaskRunnable implements Runnable {
    public final int mode;
    public final HomeFragment home;

    public HomeTaskRunnable(HomeFragment homeFragment, int flag) {
        this.mode = flag;
        this.home = homeFragment;
    }

    @Override
    public void run() {

        switch (mode){

            case 0:{

                // for top banner animated
                HomeFragment homeFragment = home;
                Animation animation1 = AnimationUtils.loadAnimation(homeFragment.requireActivity(), R.anim.slide_down);
                homeFragment.topBanner.startAnimation(animation1);
                // GONE is set right after the slide-down starts, so the banner leaves the layout
                // at once.
                homeFragment.topBanner.setVisibility(View.GONE);

                return;

            }

            case 1:{

                // for dynamic banner hide
                HomeFragment homeFragment = home;
                Animation slideDown = AnimationUtils.loadAnimation(homeFragment.requireActivity(), R.anim.slide_down);
                homeFragment.noticeBar.startAnimation(slideDown);
                homeFragment.noticeBar.setVisibility(View.GONE);

                return;

            }

            default:{

                // for dynamic slider rotate
                HomeFragment homeFragment = home;
                Collections.shuffle(homeFragment.sliderItems);
                // sliderItems must hold at least one caption before this mode runs, since get(0)
                // reads the first entry after the shuffle.
                String slider = homeFragment.sliderItems.get(0);
                homeFragment.sliderText.setText(slider);
                homeFragment.handler.postDelayed(this, 10000);

            }

        }

    }

}
