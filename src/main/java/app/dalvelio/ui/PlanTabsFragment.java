/*
 * Hosts a TabLayout over a ViewPager whose pages come from TabPagerAdapter in mode 1;
 * TaskTabsFragment and WithdrawTabsFragment repeat these steps with modes 0 and 2. Both view
 * fields are set only in onCreateView, so they are null until the first view is built.
 */
package app.dalvelio.ui;

import bus.EventBus;
import events.HomeEvent;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;
import androidx.viewpager.widget.ViewPager;

import app.task.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;
import com.app.dalvelio.R;

public class PlanTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Posts a HomeEvent on the shared bus before setting the inherited W flag.
     */
    @Override
    public final void onResume() {
        EventBus.post(new HomeEvent(24));
        super.onResume();
    }
    /**
     * Applies the saved language to the resources before inflating, so this layout resolves its
     * strings in that locale; "en" is used when none was saved.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferences are reached through requireActivity, which throws if the fragment is not
        // attached.
        String languageCode = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", "en");

        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        // Both ids must exist in fragment_tabs, because the calls below use the views without a
        // check.
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);

        // The child fragment manager owns the pages, so they follow this fragment's lifecycle and
        // not the Activity's.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), requireContext(), 1);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tab strip builds its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}
