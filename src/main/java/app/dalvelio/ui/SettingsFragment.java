/*
 * Builds the settings screen. It applies the saved language to the activity's resources, inflates
 * the settings layout and fills a link text from an HTML string resource. It then gives each row a
 * SettingsClickListener whose code decides what a tap does: 0 refer, 1 profile, 2 income, 3 help,
 * 4 privacy, 5 logout. Every resume posts a LoadActionEvent.
 */
package app.dalvelio.ui;

import events.LoadActionEvent;

import bus.EventBus;

import com.app.dalvelio.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;

import java.util.Locale;

public class SettingsFragment extends Fragment {

    public TextView emptyText;

    public LinearLayout referLayout;
    public LinearLayout helpLayout;
    public LinearLayout incomeLayout;
    public LinearLayout logoutLayout;
    public LinearLayout profileLayout;
    public LinearLayout privacyLayout;

    public TextView linkText;

    public SettingsFragment(){}



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


        // set language
        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // A missing preference falls back to "en"; the locale is applied before inflation, so the
        // layout and the getString call below resolve in that language.
        String languageCode = prefs.getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        // inflate layout
        View view = inflater.inflate(R.layout.layout_setting, parent, false);




        emptyText = view.findViewById(R.id.empty_text);

        referLayout = view.findViewById(R.id.open_refer_layout);
        profileLayout = view.findViewById(R.id.profile_layout);
        incomeLayout = view.findViewById(R.id.income_layout);
        helpLayout = view.findViewById(R.id.help_layout);
        logoutLayout = view.findViewById(R.id.logout_layout);
        // All six rows must exist in the layout, because each one is given a listener below
        // without a null check.
        privacyLayout = view.findViewById(R.id.privacy_layout);

        // Initialize the TextView
        linkText = view.findViewById(R.id.linkText);

        // Whatever text the layout gives emptyText is cleared on every creation.
        emptyText.setText("");

        // Set the text with HTML content
        linkText.setText(Html.fromHtml(getString(R.string.current_link), Html.FROM_HTML_MODE_LEGACY));
        // The link colour is set after the HTML text. LinkMovementMethod on the next line is what
        // makes the HTML links respond to taps; without it they render but do nothing.
        linkText.setLinkTextColor(Color.parseColor("#0066cc"));
        linkText.setMovementMethod(LinkMovementMethod.getInstance());



        // refer_layout click listener
        referLayout.setOnClickListener(new SettingsClickListener(this, 0));


        // profile_layout click listener
        profileLayout.setOnClickListener(new SettingsClickListener(this, 1));


        // open income_history click listener
        incomeLayout.setOnClickListener(new SettingsClickListener(this, 2));


        // open help_layout click listener
        helpLayout.setOnClickListener(new SettingsClickListener(this, 3));


        // open privacy_layout click listener
        privacyLayout.setOnClickListener(new SettingsClickListener(this, 4));


        // logout_layout click listener
        logoutLayout.setOnClickListener(new SettingsClickListener(this, 5));


        return view;
    }

    @Override public final void onResume() {
        // Posted on every resume, before super.onResume(), with the code 28.
        EventBus.post(new LoadActionEvent(28));
        super.onResume();
    }


}
