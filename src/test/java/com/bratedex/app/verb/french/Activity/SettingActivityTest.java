/*
 * Tests the settings screen, reached from MainActivity's settings button as a user would. Each
 * test may seed SharedPreferences, then opens the screen with open(), which stores the activity in
 * settings and returns its preference fragment. Preference summaries show what the screen
 * displays. Alarms are read from the shadow of MainActivity's static alarmManager, so MainActivity
 * must have been created first, and open() does that. Most changes are followed by idle(), which
 * runs the main looper's queued work, before any checks.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Calendar;
import java.util.List;

import app.verbs.PrefsHelper;

public class SettingActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preference store, where the list and switch preferences keep their values;
     * seeding it before open() sets what the screen shows.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by open(); the language test reads the intents this activity started.
     */
    private SettingActivity settings;

    /** Starts the app and opens Settings from its button, as the user does. */
    private SettingActivity.SettingFragment open() {
        // Starts MainActivity with the launcher intent, as the home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        main.findViewById(R.id.btnSetting).performClick();
        // The intent MainActivity started from the settings button is the one used to build
        // SettingActivity.
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The fragment is found by the tag SettingActivity adds it under; with a different tag
        // this returns null.
        return (SettingActivity.SettingFragment) settings.getSupportFragmentManager().findFragmentByTag("my_preference_fragment");
    }

    /**
     * Runs everything already queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String summary(SettingActivity.SettingFragment f, String key) {
        // String.valueOf turns a null summary into "null", so a missing summary fails the
        // comparison instead of throwing.
        return String.valueOf(f.findPreference(key).getSummary());
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf(MainActivity.alarmManager).getScheduledAlarms();
    }

    /**
     * Expects exactly one scheduled alarm, set for today at hour:minute with seconds and
     * milliseconds zeroed. Dividing both times by 1000 compares whole seconds. Example:
     * assertAlarm(8, 5, 86400000L) wants today 08:05:00 and a repeat every 24 hours.
     */
    private static void assertAlarm(int hour, int minute, long interval) {
        assertEquals(1, alarms().size());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, hour);
        today.set(Calendar.MINUTE, minute);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(today.getTimeInMillis() / 1000, alarms().get(0).triggerAtTime / 1000);
        assertEquals(interval, alarms().get(0).interval);
    }

    @Test
    public void screenListsEverySettingWithItsStoredValue() {
        // A stored time of "14:5" (hour 14, minute 5) is expected to show as "02:05 PM".
        PrefsHelper.putString(app, "pref_alarm_time", "14:5");
        // Soft "1" shows as Translate and notification "2" as Bookmarked verb. Theme and frequency
        // are left unset, so Light and Once a day are the screen's defaults, and the alarm switch
        // is on with nothing stored.
        prefs.edit().putString("language_preference", "German").putString("soft_preference_updated", "1")
                .putString("notification_preference_updated", "2").commit();
        SettingActivity.SettingFragment f = open();
        assertEquals("German", summary(f, "language_preference"));
        assertEquals("Translate", summary(f, "soft_preference_updated"));
        assertEquals("Light", summary(f, "theme_preference_updated"));
        assertEquals("Bookmarked verb", summary(f, "notification_preference_updated"));
        assertEquals("Once a day", summary(f, "notification_preference_updated_frequency"));
        assertTrue(((SwitchPreference) f.findPreference("isEnableAlarm")).isChecked());
        assertEquals("02:05 PM", summary(f, "TimeAlarmSetting"));
        assertEquals("Personalized Ads", summary(f, "consent_setting"));
    }

    @Test
    public void frequencyReschedulesAlarm() {
        SettingActivity.SettingFragment f = open();
        ((ListPreference) f.findPreference("notification_preference_updated_frequency")).setValue("3");
        idle();
        assertEquals("3 times a day", summary(f, "notification_preference_updated_frequency"));
        assertAlarm(8, 0, 86400000L / 3);
    }

    @Test
    public void alarmSwitchCancelsAndReschedules() {
        SettingActivity.SettingFragment f = open();
        Preference alarmSwitch = f.findPreference("isEnableAlarm");
        // The first click turns the switch off, which cancels the alarm. Reading with a default of
        // true shows that false was actually written under "pref_enable_alrarm".
        alarmSwitch.performClick();
        idle();
        assertTrue(alarms().isEmpty());
        assertFalse(PrefsHelper.getBoolean(app, "pref_enable_alrarm", true));
        // Switching back on schedules one daily alarm at 08:00 again and writes true, which the
        // default of false here makes visible.
        alarmSwitch.performClick();
        idle();
        assertAlarm(8, 0, 86400000L);
        assertTrue(PrefsHelper.getBoolean(app, "pref_enable_alrarm", false));
    }

    @Test
    public void timePickerStoresTimeAndReschedules() {
        SettingActivity.SettingFragment f = open();
        f.findPreference("TimeAlarmSetting").performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picked time is stored unpadded as "8:5" but shown padded as "08:05 AM"; pressing OK
        // also moves the alarm to 08:05.
        picker.updateTime(8, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("8:5", PrefsHelper.getString(app, "pref_alarm_time", null));
        assertEquals("08:05 AM", summary(f, "TimeAlarmSetting"));
        assertAlarm(8, 5, 86400000L);
    }

    @Test
    public void consentDialogClearsConsentAndCloses() {
        SettingActivity.SettingFragment f = open();
        Preference consent = f.findPreference("consent_setting");
        consent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // add_BTN closes the dialog and resets the stored consent in the "mobileads_consent"
        // preferences to UNKNOWN.
        dialog.findViewById(R.id.add_BTN).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("UNKNOWN", app.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE)
                .getString("consent_status", null));
        // Each click on the preference shows a fresh dialog; close_BTN only dismisses it.
        consent.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_BTN).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void languageAndThemeApplyAndRestartApp() {
        SettingActivity.SettingFragment f = open();
        SecurityManager before = System.getSecurityManager();
        // restartApp ends with System.exit(0): refused here, the app prints it and goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ((ListPreference) f.findPreference("language_preference")).setValue("German");
            idle();
            assertEquals("German", summary(f, "language_preference"));
            assertEquals("de", prefs.getString("Locale.Helper.Selected.Language", null));
            Intent restart = shadowOf(settings).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            ((ListPreference) f.findPreference("theme_preference_updated")).setValue("2");
            idle();
            assertEquals("2", prefs.getString("theme_preference_updated", null));
            assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored in finally so later tests in the same JVM run under the previous security
            // manager even when an assertion fails.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void unmatchedStoredValuesGetLastEntry() {
        // None of these stored values matches an entry: "9", "0" and "7". The test expects each
        // summary to fall back to its list's last entry.
        prefs.edit().putString("notification_preference_updated_frequency", "9")
                .putString("notification_preference_updated", "0").putString("theme_preference_updated", "7").commit();
        SettingActivity.SettingFragment f = open();
        assertEquals("4 times a day", summary(f, "notification_preference_updated_frequency"));
        assertEquals("Bookmarked verb", summary(f, "notification_preference_updated"));
        assertEquals("Dark", summary(f, "theme_preference_updated"));
    }
}
