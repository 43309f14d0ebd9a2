/*
 * Tests how ThemeResolver.createThemedContext picks a theme from a view's attributes. With only a
 * materialThemeOverlay style it wraps the context in a ContextThemeWrapper on that style. With
 * android:theme as well, the theme is applied on top of the style. With neither attribute it
 * returns the same context. isLight tells the themes apart by resolving isLightTheme.
 */
package ui.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ThemeResolverTest extends AppTest {

    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // isLightTheme resolves to a boolean, and any nonzero data means true, so a dark theme
        // gives 0.
        return value.data != 0;
    }

    @Test
    public void styleWrapsThemeAppliesOnTopNoneKeepsContext() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet styleOnly = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppThemeDark").build();
        Context dark = ThemeResolver.createThemedContext(app, styleOnly, 0, 0);
        assertTrue(dark instanceof ContextThemeWrapper);
        // The wrapper's theme resource is the overlay style itself, which resolves as dark.
        assertEquals(R.style.AppThemeDark, ((ContextThemeWrapper) dark).getThemeResId());
        assertFalse(isLight(dark));

        AttributeSet styleAndTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppThemeDark")
                .addAttribute(android.R.attr.theme, "@style/AppTheme").build();
        Context both = ThemeResolver.createThemedContext(app, styleAndTheme, 0, 0);
        // AppTheme is light, so a light result shows that android:theme wins over the dark
        // overlay.
        assertTrue(isLight(both));

        // With no attributes no wrapper is made, and the very same application context comes back.
        assertSame(app, ThemeResolver.createThemedContext(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
