package com.bratedex.app.verb.french.Application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import bootstrap.AppBootstrap;
import bootstrap.BaseApplication;
import app.verbs.LocaleHelper;

public class TitanApplication extends BaseApplication {
    String languageCode = "en";

    /**
     * Null until onCreate runs. MyJNIService reads it when that class is first loaded.
     */
    public static Context appContext;
    private void checkResourcesAvailable() {
        Resources res = getResources();
        if (res == null) {
            // With no Resources the process is killed outright.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so preferences are read through the raw base context. The locale
        // is saved before the context is wrapped with it.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(base);
        languageCode = sharedPref.getString("language_preference", "English");
        String locale = LocaleHelper.toLocaleCode(languageCode);
        LocaleHelper.saveLocale(base, locale);
        super.attachBaseContext(LocaleHelper.setLocale(base, languageCode));
        AppBootstrap.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        checkResourcesAvailable();
    }
}
