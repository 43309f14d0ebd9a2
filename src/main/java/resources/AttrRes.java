package resources;

import com.bratedex.app.verb.french.R;

/**
 * Attribute ids from the linked resources: the theme overlay (app:theme) and the style a view
 * carries (materialThemeOverlay).
 */
public final class AttrRes {
    public static final int themeOverlay = R.attr.theme;
    public static final int style = R.attr.materialThemeOverlay;
}
