/*
 * Sets up the process. Before the base context is attached, it applies the language saved in
 * preferences as the locale. On create it publishes a static application context, installs the
 * verb database and kills the process if resources are null.
 */
package com.bratedex.app.verb.french.Application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import app.verbs.LocaleHelper;
import app.verbs.VerbDatabaseHelper;

public class TitanApplication extends MultiDexApplication {
    String languageCode = "en";

    public static Context appContext;
    private void checkResourcesAvailable() {
        Resources res = getResources();
        if (res == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The stored language name, "English" by default, goes through
        // LocaleHelper.getLanguageCode, and the resulting code is both persisted and applied to
        // the wrapped context.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(base);
        languageCode = sharedPref.getString("language_preference", "English");
        String locale = LocaleHelper.getLanguageCode(languageCode);
        LocaleHelper.persistLanguage(base, locale);
        super.attachBaseContext(LocaleHelper.setLocale(base, locale));
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getAppContext returns null, so code that reads it must run after
        // onCreate.
        appContext = getApplicationContext();
        VerbDatabaseHelper.getInstance().installDatabase(this);
        checkResourcesAvailable();
    }
}
