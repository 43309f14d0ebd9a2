/*
 * Typed getters and setters over one private preferences file, separate from the default
 * preferences LocaleHelper uses. Every method is synchronized on the class, so calls through this
 * helper run one at a time.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static synchronized boolean getBoolean(Context _context,final String key, final boolean def) {

        // The default is returned only when the key is absent; a value stored under the key with
        // another type throws ClassCastException.
        return _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static synchronized int getInt(Context _context,final String key, final int def) {

        return _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE).getInt(key, def);
    }

    public static synchronized String getString(Context _context,final String key, final String def) {

        return _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE).getString(key, def);
    }

    public static synchronized void putBoolean(Context _context,final String key, boolean value) {

        SharedPreferences prefs = _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        edit.commit();
    }

    public static synchronized void putInt(Context _context,final String key, int value) {

        SharedPreferences prefs = _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static synchronized void putString(Context _context,final String key, final String value) {

        SharedPreferences prefs = _context.getSharedPreferences("FRENCH_VERBS_FR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

}
