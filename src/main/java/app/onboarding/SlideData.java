/*
 * Feeds a ViewPager one inflated slide_layout page per index, filling its image, heading and text
 * from the three arrays at that position. The fields are public and must be set before the pager
 * asks for pages. getCount comes from slides alone, so headings and texts need at least as many
 * entries, or instantiateItem throws ArrayIndexOutOfBoundsException. Each page view is itself the
 * key object, which isViewFromObject compares by identity and destroyItem removes.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.dalvelio.R;

/** The onboarding pages: slides (images), headings and texts are parallel arrays, one entry a page. */
public final class SlideData extends PagerAdapter {
    public int[] slides;
    public int[] headings;
    public int[] texts;
    public Context context;

    @Override
    public int getCount() {
        return slides.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.slide_layout, container, false);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(slides[position]);
        ((TextView) page.findViewById(R.id.slide_heading)).setText(headings[position]);
        ((TextView) page.findViewById(R.id.slide_text)).setText(texts[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
