/*
 * Maps language names to ISO language codes and applies a chosen code to a Context, remembering it
 * in the default shared preferences. The wrap methods read the saved code, falling back to the
 * device language or a given code, and pass it to setLocale. setLocale saves the code again. On
 * Android N and later it builds a new configuration context; on older versions it updates the
 * resources of the given context in place. Both paths also change the JVM default locale.
 */
package app.verbs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Expects capitalised English names, matched case-sensitively; anything else, such as french
     * in lowercase, falls through to en.
     */
    public static String getLanguageCode(String _language)
    {
        if(_language.equals("English"))
        {
            return "en";
        }
        else if(_language.equals("Dutch"))
        {
            return "nl";
        }
        else if(_language.equals("French"))
        {
            return "fr";
        }
        else if(_language.equals("German"))
        {
            return "de";
        }
        else if(_language.equals("Italian"))
        {
            return "it";
        }
        else if(_language.equals("Portuguese"))
        {
            return "pt";
        }
        else if(_language.equals("Spanish"))
        {
            return "es";
        }
        else if(_language.equals("Turkish"))
        {
            return "tr";
        }
        return "en";
    }

    private static String getSavedLanguage(Context context, String fallbackLocaleCode) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", fallbackLocaleCode);
    }

    public static Context wrapWithCurrentLocale(Context context) {

        // With nothing saved and a device set to German this yields de, which setLocale then
        // saves, so the device language at first launch sticks.
        String code = getSavedLanguage(context, Locale.getDefault().getLanguage());
        return setLocale(context, code);
    }

    public static Context wrapWithLocale(Context context, String fallbackLocaleCode) {

        String code = getSavedLanguage(context, fallbackLocaleCode);
        return setLocale(context, code);
    }

    public static void persistLanguage(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        // apply writes to disk asynchronously, unlike the commit used in PrefsHelper.
        editor.apply();
    }

    public static Context setLocale(Context context, String language) {
        persistLanguage(context, language);

        // updating the language for devices on android nougat and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocaleContext(context, language);
        }
        // for devices having lower version of android os
        return updateLocaleLegacy(context, language);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, String language) {

        Locale locale;
        // These two codes map to predefined Chinese locales; any other string is taken as a bare
        // language code.
        if (language.equals("zh_CN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("zh_TW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = new Locale(language);
        }

        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        // The locale affects only resources loaded through the returned context, so callers must
        // use it instead of the one passed in.
        return context.createConfigurationContext(configuration);
    }

    private static Context updateLocaleLegacy(Context context, String language) {

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
