/*
 * Reads the theme values used for elevation overlays: whether overlays are on, the overlay and
 * overlay accent colors, and the surface color. It also reads the display density. Each value is
 * resolved once from the given Context in the constructor and kept in a final field. A missing
 * attribute falls back to false or to color 0.
 */
package app.ui.theme;

import bus.EventBus;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;

import config.ApiConfig;
import com.google.android.material.color.MaterialColors;

import com.app.dalvelio.R;

public final class ThemeConfig {
    /**
     * Math.round(5.1) rounds to 5, so this constant is 5.
     */
    public static final int DEFAULT_COUNT = (int) Math.round(5.1d);

    public final boolean enabled;

    public final int primaryAttr;
    public final int secondaryAttr;
    public final int tertiaryAttr;
    public final float density;

    public ThemeConfig(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int primaryAttr = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int secondaryAttr = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int tertiaryAttr = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density comes from the display metrics, not the theme, so it follows the device rather
        // than the style.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.primaryAttr = primaryAttr;
        this.secondaryAttr = secondaryAttr;
        this.tertiaryAttr = tertiaryAttr;
        this.density = density;
    }
}
