/*
 * Builds the same tab screen as PlanTabsFragment, with TabPagerAdapter in mode 0 and the layout
 * layout_tab_pages, except that every tab label is black, selected or not. Each resume posts
 * ErrorEvent2(28) on EventBus before the superclass runs.
 */
package app.dalvelio.ui;

import events.ErrorEvent2;

import bus.EventBus;

import app.task.TabPagerAdapter;

import com.app.dalvelio.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

public class TaskTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TaskTabsFragment(){
        // the list is created but not kept
        new ArrayList<>();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


        // set language
        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String languageCode = prefs.getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is applied before inflating, so the layout's strings resolve in the saved
        // language, or in en when none is stored.
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        // inflate layout
        View view = inflater.inflate(R.layout.layout_tab_pages, parent, false);


        tabLayout = view.findViewById(R.id.tab_layout);
        // The pager's id is view_paper, spelled as in the layout.
        viewPager = view.findViewById(R.id.view_paper);
        LinearLayout claimLayout = view.findViewById(R.id.claim_text_layout);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), requireContext(), 0);
        viewPager.setAdapter(adapter);


        // This must follow setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        // Normal and selected text share one colour, so the text colour does not show which tab is
        // selected.
        tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);


        return view;
    }

    @Override public final void onResume() {
        EventBus.post(new ErrorEvent2(28));
        super.onResume();
    }


}
