package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bratedex.app.verb.french.R;

/**
 * Builds a context that carries a view's style resource, plus any android:theme or theme overlay
 * set in its attributes.
 */
public class ThemeResolver {
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = new int[]{R.attr.materialThemeOverlay};

    /**
     * Indexes 0 and 1 follow the order of themeAttrs, and 0 means the attribute is absent.
     */
    private static int getThemeAttrResId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = ta.getResourceId(0, 0);
        int themeOverlayResId = ta.getResourceId(1, 0);
        ta.recycle();

        // First try android:theme, it takes priority.
        if (themeResId != 0) {
            return themeResId;
        }

        // This is 0 when neither attribute is set.
        return themeOverlayResId;
    }

    /**
     * Resolves through defStyleAttr and defStyleRes, so a style coming from the default theme also
     * counts.
     */
    private static int getStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(0, 0);
        ta.recycle();
        return styleResId;
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Obtain the style resource ID from the view's attrs. If this is 0 then we do nothing.
        int styleResId = getStyleResId(context, attrs, defStyleAttr, defStyleRes);

        // Skip wrapping if the context already carries this style.
        boolean alreadyInflated = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleResId;

        // With a zero style the context is returned unchanged, and the theme attributes are not
        // applied either.
        if (styleResId != 0 && !alreadyInflated) {
            Context themedContext = new ContextThemeWrapper(context, styleResId);

            // We still look for the core theme or theme overlays referenced in the attributes
            // and apply them on top of the wrapped context's theme.
            int themeOrOverlayId = getThemeAttrResId(context, attrs);
            if (themeOrOverlayId != 0) {
                // force=true lets the theme or overlay values replace those already set by the
                // style.
                themedContext.getTheme().applyStyle(themeOrOverlayId, true);
            }
            context = themedContext;
        }

        return context;
    }
}
