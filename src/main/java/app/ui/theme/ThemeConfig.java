package app.ui.theme;

import bus.EventBus;

import android.content.Context;

import config.ApiConfig;

public final class ThemeConfig {
    /**
     * Math.round(5.1d) rounds to 5, so DEFAULT_COUNT is 5.
     */
    public static final int DEFAULT_COUNT = (int) Math.round(5.1d);

    public final boolean enabled;

    public final int primaryAttr;
    public final int secondaryAttr;
    public final int tertiaryAttr;
    public final float density;

    /**
     * Every value is read once here into a final field, so later changes to the sources need a new
     * ThemeConfig to be seen.
     */
    public ThemeConfig(Context context) {
        boolean enabled = EventBus.readBoolean(context, 2130968994, false);
        int primaryAttr = ApiConfig.readInt(context, 2130968993, 0);
        int secondaryAttr = ApiConfig.readInt(context, 2130968992, 0);
        int tertiaryAttr = ApiConfig.readInt(context, 2130968867, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.primaryAttr = primaryAttr;
        this.secondaryAttr = secondaryAttr;
        this.tertiaryAttr = tertiaryAttr;
        this.density = density;
    }
}
