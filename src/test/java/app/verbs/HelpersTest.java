/*
 * Robolectric tests of the small app.verbs helpers: FontCache, FlagHelper, LocaleHelper,
 * PrefsHelper and TooltipPopup, each checked for caching, defaults, saved choices or timing.
 */
package app.verbs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.Activity.ReviewPhraseActivity;
import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HelpersTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The first locale of a context's configuration, the one a wrapped context applies.
     */
    private static Locale localeOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void fontCacheLoadsEachPathOnce() {
        String path = "fonts/RobotoCondensed-Regular.ttf";
        Typeface first = FontCache.getTypeface(app, path);
        assertNotNull(first);
        // A context whose getAssets fails the test: the same Typeface coming back proves the path
        // was served from the cache.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                throw new AssertionError("font loaded twice");
            }
        };
        assertSame(first, FontCache.getTypeface(noAssets, path));
        // A path with no font asset gives null rather than an exception.
        assertNull(FontCache.getTypeface(app, "fonts/missing.ttf"));
    }

    @Test
    public void flagFollowsLowercaseLanguage() {
        ImageButton button = new ImageButton(app);
        FlagHelper.setFlagForLanguage(button, "german");
        assertEquals(R.drawable.flag_de, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The capitalized "Turkish" leaves the button still showing flag_de.
        FlagHelper.setFlagForLanguage(button, "Turkish");
        assertEquals(R.drawable.flag_de, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void localeCodesSavedLanguageAndChinese() {
        assertEquals("de", LocaleHelper.getLanguageCode("German"));
        // A French choice gives "en", as the main screen shows English translations when French is
        // chosen.
        assertEquals("en", LocaleHelper.getLanguageCode("french"));

        // TitanApplication saved "en" at start, and saved wins.
        assertEquals("en", localeOf(LocaleHelper.wrapWithLocale(app, "fr")).getLanguage());
        // A language saved with persistLanguage overrides the locale passed to wrapWithLocale.
        LocaleHelper.persistLanguage(app, "it");
        assertEquals("it", localeOf(LocaleHelper.wrapWithLocale(app, "fr")).getLanguage());
        // Clearing the default preferences removes the saved language, so the passed "fr" is used.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        assertEquals("fr", localeOf(LocaleHelper.wrapWithLocale(app, "fr")).getLanguage());

        // setLocale turns zh_CN and zh_TW into the Chinese locales with their countries, not a
        // bare language.
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeOf(LocaleHelper.setLocale(app, "zh_CN")));
        assertEquals(Locale.TRADITIONAL_CHINESE, localeOf(LocaleHelper.setLocale(app, "zh_TW")));
    }

    @Test
    public void prefsLiveInTheirOwnFileWithDefaults() {
        PrefsHelper.putString(app, "pref_alarm_time", "09:30");
        PrefsHelper.putInt(app, "count", 7);
        PrefsHelper.putBoolean(app, "pref_enable_alrarm", false);
        // PrefsHelper writes to the private FRENCH_VERBS_FR preferences file, read here directly.
        SharedPreferences file = app.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE);
        assertEquals("09:30", file.getString("pref_alarm_time", null));
        assertEquals(7, PrefsHelper.getInt(app, "count", 0));
        assertFalse(PrefsHelper.getBoolean(app, "pref_enable_alrarm", true));
        // Missing keys return the caller's default.
        assertEquals("08:00", PrefsHelper.getString(app, "missing", "08:00"));
        assertTrue(PrefsHelper.getBoolean(app, "missing", true));
    }

    @Test
    public void tooltipShowsTextAtAnchorAndDismissesAfterFourSeconds() {
        // ReviewPhraseActivity is started with group and flag extras so its txtTitle view can
        // serve as the anchor.
        Intent intent = new Intent(app, ReviewPhraseActivity.class).putExtra("group", 1).putExtra("flag", 0);
        ReviewPhraseActivity activity = Robolectric.buildActivity(ReviewPhraseActivity.class, intent).setup().get();
        View anchor = activity.findViewById(R.id.txtTitle);
        TooltipPopup tooltip = new TooltipPopup(activity);
        tooltip.show(anchor, "je parle");

        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        assertEquals("je parle", ((TextView) shown.getContentView().findViewById(R.id.tooltip_text)).getText().toString());

        // Still showing at 3.9 seconds and gone by 4.1, so the popup dismisses itself after about
        // four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(tooltip.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(tooltip.isShowing());
    }
}
