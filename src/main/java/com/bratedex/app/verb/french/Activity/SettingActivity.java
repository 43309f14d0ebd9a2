/*
 * Shows the settings screen and turns changes on it into effects: the activity places one
 * preference fragment in its container, and the fragment fills each list's summary from the stored
 * value, then listens for preference changes. Language and theme changes relaunch the app, while
 * the alarm switch, the frequency list and the time picker cancel and, when alarms are on,
 * re-create a repeating alarm through MainActivity's static alarm manager and pending intent. Each
 * summary comes from an alias array matched against the stored value, with the same index read
 * from a parallel label array. The fragment's frequency field and the static alarm flag are loaded
 * in onActivityCreated, before the listener is registered.
 */
package com.bratedex.app.verb.french.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.ads.consent.ConsentInformation;
import com.bratedex.app.verb.french.R;

import java.util.Calendar;

import app.verbs.LocaleHelper;
import app.verbs.PrefsHelper;

/**
 * Implements the nested-screen callback, so a tap on a sub-screen in the preference XML opens a
 * fresh SettingFragment in the same container instead of the library's default handling.
 */
public class SettingActivity extends androidx.appcompat.app.AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback  {
    ImageButton returnButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before anything else is attached makes string lookups in this
        // activity, such as the title below, use the chosen language.
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        // Instantiate the new Fragment
        SettingFragment fragment = new SettingFragment();

        // Replace the existing Fragment with the new Fragment
        // Add the transaction to the back stack so the user can navigate back
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The new fragment loads the full preference XML in its own onActivityCreated. The back
        // stack entry lets the back key return to the previous fragment, and returning true tells
        // the library the screen was handled.
        transaction.replace(R.id.PrefsFragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        return true;
    }
    /**
     * Null until the first onCreate; only the alarm switch branch of the fragment's listener reads
     * it.
     */
    static Context appContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Static so that the preference listener can save values through it (see the write of
        // alarmEnabled); the application's context, so no closed screen is kept.
        appContext = getApplicationContext();
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.str_setting));
        ImageButton btnRefresh = findViewById(R.id.btnRefresh);
        returnButton = findViewById(R.id.btnReturn);

        // The title bar's refresh button is set to GONE, so it takes no space on this screen.
        btnRefresh.setVisibility(View.GONE);

        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // On recreation the fragment manager restores the fragment by itself, so this transaction
        // runs only on a first start; replacing it then would throw away the restored fragment and
        // its state.
        if (savedInstanceState == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("my_preference_fragment");
                if (fragment == null)
                        fragment = new SettingFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The tag lets the findFragmentByTag lookup above find this fragment again.
                transaction.replace(R.id.PrefsFragment, fragment, "my_preference_fragment");
                transaction.commit();
        }

    }

    /**
     * Declared static so the system can re-create it through its no-argument constructor. It
     * builds its preferences in onActivityCreated rather than onCreatePreferences, and it needs
     * the host activity from then on.
     */
    public static class SettingFragment extends PreferenceFragmentCompat {
        ListPreference softPreference;
       ListPreference themePreference;

      ListPreference notificationPreference;
              ListPreference frequencyPreference;
        SharedPreferences prefs;
               /**
                * Filled in onActivityCreated and matched against the stored language while
                * ignoring case; the matching index picks the entry of the Language label array, so
                * both arrays must stay in the same order.
                */
               String[] languageAliases;
               /**
                * Parallel to frequencyLabels: the index of the alias equal to the stored frequency
                * picks the label shown as the summary. Null until onActivityCreated, and the
                * listener relies on it being set.
                */
               String[] frequencyAliases;
               String[] frequencyLabels;
              private SwitchPreference alarmSwitchPreference;
               private Preference timeAlarmPreference;
      /**
       * Parallel to notificationTypes, and matched the same exact way as the frequency arrays.
       */
      String[] notificationAliases;
              String[] notificationTypes;
        /**
         * The default "1" means one alarm a day (86,400,000 ms) until onActivityCreated or the listener loads the
         * stored value. Rescheduling from the switch and from the time picker also divides by this
         * field.
         */
        String frequencyValue = "1";
        /**
         * The button handlers read this field when they are clicked, so they act on the most
         * recently built dialog.
         */
        private AlertDialog consentDialog;
        private Preference consentPreference;
        private Button addButton;
        private Button closeButton;
        /**
         * The host activity, taken in onActivityCreated; the listeners and dialogs use it for
         * PrefsHelper calls and as the dialog context, so it is null before that point.
         */
        private Activity activity;

        /**
         * Builds the consent dialog from its layout on every call. The add button clears the
         * stored ad consent state and closes the dialog, the close button only closes it, and
         * because the dialog is cancelable the back key also closes it.
         */
        private void showConsentDialog() {
            View v =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_consent_clear, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setView(v);
            dialogBuilder.setCancelable(true);

            addButton = v.findViewById(R.id.add_BTN);
            closeButton = v.findViewById(R.id.close_BTN);

            consentDialog = dialogBuilder.create();
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConsentInformation consentInformation = ConsentInformation.getInstance(getActivity().getApplicationContext());
                    // reset() clears the consent state that the consent SDK has stored.
                    consentInformation.reset();


                    // Any exception from dismissing is caught and dropped, so the click cannot
                    // crash the settings screen.
                    try {
                        if (consentDialog.isShowing()) {
                            consentDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (consentDialog.isShowing()) {
                            consentDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            consentDialog.show();
        }

        /**
         * Applies the stored language, hands on the launch intent, then ends the process. The
         * default "English" must match the one used in onActivityCreated.
         */
        private void restartApp()
        {
            // Everything sits in one try: if the package has no launch intent, addFlags on null
            // throws, the catch prints the error, and the process keeps running without a restart.
            try{
                String language = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("language_preference", "English");
                LocaleHelper.setLocale(getActivity(),  LocaleHelper.getLanguageCode(language));
                Intent i = getActivity().getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( getActivity().getBaseContext().getPackageName() );
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing launcher activity in the task and
                // closes the activities above it, such as this settings screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // The process ends right after the launch request, so the relaunched activity
                // starts in a new process, and in-memory state such as the static alarm flag and
                // appContext is rebuilt from scratch.
                System.exit(0);


            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        /**
         * Left empty: the preference XML is added in onActivityCreated, once the host activity
         * exists.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }

        @Override
        public void onActivityCreated( Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.setting_preference);
            // get list of aliases from R file
            frequencyAliases = getResources().getStringArray(R.array.NotificationFreAlias);
            frequencyLabels =  getResources().getStringArray(R.array.NotificationFre);

            notificationAliases = getResources().getStringArray(R.array.NotificationAlias);
            notificationTypes = getResources().getStringArray(R.array.NotificationType);

            // The same store that the change listener is registered on at the end of this method
            // and unregistered from in onDestroy.
            prefs = getPreferenceManager().getSharedPreferences();
            activity = getActivity();

            // load language
            ListPreference languagePreference = findPreference("language_preference");

            // The comparison below ignores case, so a stored "english" still finds an alias
            // "English".
            String language = prefs.getString("language_preference", "English");
            languageAliases = getResources().getStringArray(R.array.languageAlias);
            // After the loop, index holds the first matching alias, or languageAliases.length when
            // nothing matched; the fall-back below then picks the last entry.
            int index = 0;
            for ( ;index<languageAliases.length; index++) {
                if (languageAliases[index].toLowerCase().equals(language.toLowerCase())) {
                    break;
                }
             }
             if (index == languageAliases.length) {
                 index--; // fall back to the last entry
             }
            // With an empty alias array the fall-back gives -1, the array read throws, and the
            // catch only prints the error, so the summary stays unset.
            try {
                languagePreference.setSummary(getResources().getStringArray(R.array.Language)[index]);
            }catch (Exception ex){
                ex.printStackTrace();
            }
             softPreference = findPreference("soft_preference_updated");
            // The local variable language is reused to hold each stored value in turn; unlike the
            // language lookup, these lookups compare exactly, case included.
            language = prefs.getString("soft_preference_updated", "0");
            String[] aliases = getResources().getStringArray(R.array.SoftResultAlias);

            for (index = 0; index<aliases.length; index++){
                if (aliases[index].equals(language)){
                    break;
                }
            }
            if (index == aliases.length) {
                index--; // fall back to the last entry
            }
            try {
                // SoftResult is read at the alias index, so it must stay in the same order as
                // SoftResultAlias.
                softPreference.setSummary(getResources().getStringArray(R.array.SoftResult)[index]);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            themePreference = findPreference("theme_preference_updated");
            // Default "1", the same default that ShowVerbDetailsActivity uses when it chooses
            // between the light and dark layouts.
            language = prefs.getString("theme_preference_updated", "1");
            aliases = getResources().getStringArray(R.array.ThemeTypeAlias);

            for (index = 0; index<aliases.length; index++){
                if (aliases[index].equals(language)){
                    break;
                }
            }
            if (index == aliases.length) {
                index--; // fall back to the last entry
            }
            try {
                themePreference.setSummary(getResources().getStringArray(R.array.ThemeType)[index]);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            notificationPreference = findPreference("notification_preference_updated");
            language = prefs.getString("notification_preference_updated", "1");
            for (index = 0; index<notificationAliases.length; index++){
                if (notificationAliases[index].equals(language)){
                    break;
                }
            }
            if (index == notificationAliases.length) {
                index--; // fall back to the last entry
            }
            try {
                notificationPreference.setSummary(notificationTypes[index]);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            frequencyPreference = findPreference("notification_preference_updated_frequency");
            // Kept in the field rather than a local because every later reschedule divides a day
            // by it; with nothing stored it stays "1", one alarm a day.
            frequencyValue = prefs.getString("notification_preference_updated_frequency", "1");
            for (index = 0; index<frequencyAliases.length; index++){
                if (frequencyAliases[index].equals(frequencyValue)){
                    break;
                }
            }
            if (index == frequencyAliases.length) {
                index--; // fall back to the last entry
            }
            try {
                frequencyPreference.setSummary(frequencyLabels[index]);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            timeAlarmPreference = findPreference("TimeAlarmSetting");
             alarmSwitchPreference= findPreference("isEnableAlarm");
            // The static flag defaults to true, so a fresh install shows the switch on. Any write
            // that setChecked makes to the switch's own key happens before the listener is
            // registered below, so building the screen does not reschedule the alarm.
            alarmEnabled = PrefsHelper.getBoolean(activity, "pref_enable_alrarm", true);
            alarmSwitchPreference.setChecked(alarmEnabled);
            // set initial time alarm
            String timeEntry = PrefsHelper.getString(activity, "pref_alarm_time", "08:00");
            // The stored time has the form "hour:minute", padded or not (the time picker writes
            // "9:5" for 9:05). parseInt reads both forms, but a value with no colon or with
            // non-digits throws out of this method.
            String[] nums = timeEntry.split(":");

            int temHour = Integer.parseInt(nums[0]);
            int temMinute = Integer.parseInt(nums[1]);
            // These replace the 7:00 field defaults, so the fields match the stored time as soon
            // as the screen is built.
            alarmHour = temHour;
            alarmMinute = temMinute;

            // Shown on a 12-hour clock: 0 to 11 get "AM" and 12 to 23 get "PM", so 0:05 shows as
            // "12:05 AM" and 14:05 as "02:05 PM".
            if (temHour >= 0 && temHour < 12) {
                setPreferenceSummary("TimeAlarmSetting", String.format("%02d", (temHour + 11) % 12 + 1) + ":" + String.format("%02d", temMinute) + " AM");
            } else {
                setPreferenceSummary("TimeAlarmSetting", String.format("%02d", (temHour + 11) % 12 + 1) + ":" + String.format("%02d", temMinute) + " PM");
            }
            consentPreference = findPreference("consent_setting");
            consentPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showConsentDialog();

                    // Returning false marks the click as not handled, so the preference's default
                    // click handling still runs after the dialog opens.
                    return false;
                }
            });

            boolean isEU = PrefsHelper.getBoolean(activity, "PREF_CONSENT_IS_EU", false);
            setPreferenceSummary("consent_setting", isEU ? "Non-Personalized Ads" : "Personalized Ads");

            // Initialise the TimePickerDialog once the report preference is clicked.
            timeAlarmPreference.setOnPreferenceClickListener(timePickerClickListener);

            // Registered last, after every summary and the switch are set, so none of the setup
            // above reaches the listener.
            prefs.registerOnSharedPreferenceChangeListener(preferenceListener);

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // A fragment that is gone no longer reacts to changed preferences.
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);

        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        /**
         * 7:00 is only a starting value; onActivityCreated and each reschedule overwrite these
         * fields with the stored alarm time.
         */
        int alarmHour = 7;
        int alarmMinute = 0;
        /**
         * A new dialog is built on every click of the time preference, and this field holds the
         * latest one.
         */
        TimePickerDialog timePickerDialog;
        // Preference listener for detecting changes.
        SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    // findPreference returns null for keys with no preference on this screen, and
                    // null fails both instanceof tests, so such writes are ignored. List keys are
                    // told apart by name, while a change to any SwitchPreference, whatever its
                    // key, runs the alarm branch.
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                        Preference reportPref = findPreference(key);
                        if (reportPref instanceof ListPreference){
                            // Both language and theme relaunch the app through restartApp, so the
                            // summary set below is seen only if the relaunch fails.
                            if (    key.equals("language_preference") ||
                                    key.equals("theme_preference_updated")) {

                                ListPreference listPreference = (ListPreference) reportPref;
                                prefs.edit().putString(key, key);
                                prefs.edit().commit();
                                reportPref.setSummary(listPreference.getValue());
                                // restart app to take effects
                                restartApp();
                            }
                            else if (key.equals("soft_preference_updated")){
                                ListPreference listPreference = (ListPreference) reportPref;
                                // Only the values "0" and "1" get a summary; any other value
                                // returns early and leaves the old summary in place.
                                if( listPreference.getValue().equals("0")){
                                    reportPref.setSummary("French");
                                }else if( listPreference.getValue().equals("1")){
                                    reportPref.setSummary("Translate");
                                }
                                else {
                                    return;

                                }

                            }
                            else if (key.equals("notification_preference_updated_frequency")){
                                // get frequency
                                ListPreference listPreference = (ListPreference) reportPref;
                                // Stored into the field before the reschedule below, so the new
                                // alarm already uses the new frequency.
                                frequencyValue = listPreference.getValue();
                                int index = 0;
                                 for(; index<frequencyAliases.length; index++){
                                    if (frequencyAliases[index].equals(listPreference.getValue())){
                                        break;
                                    }
                                }
                                if (index == frequencyAliases.length) {
                                    index--; // fall back to the last entry
                                }
                                try {
                                    reportPref.setSummary(frequencyLabels[index]);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                // try to update new time alarm
                                if(alarmEnabled){
                                    // cancel previous alarm
                                    MainActivity.alarmManager.cancel(MainActivity.alarmPendingIntent);
                                    // set alarm from alarm time
                                    String timeEntry = PrefsHelper.getString(activity, "pref_alarm_time", "08:00");
                                    String[] nums = timeEntry.split(":");

                                    alarmHour = Integer.parseInt(nums[0]);
                                    alarmMinute = Integer.parseInt(nums[1]) ;
                                    // set notification
                                    Calendar alertTime = Calendar.getInstance() ;
                                    // The calendar keeps today's date and only the hour, minute
                                    // and second change, so a time that has already passed today
                                    // gives a trigger time in the past; the milliseconds keep
                                    // their current value.
                                    alertTime.set(Calendar.HOUR_OF_DAY, alarmHour);
                                    alertTime.set(Calendar.MINUTE, alarmMinute );
                                    alertTime.set(Calendar.SECOND, 0);
                                    int delayTime = 0;
                                    long requestedTime = alertTime.getTimeInMillis();
                                    // A day in milliseconds, 86,400,000, fits in an int. Dividing
                                    // it by the frequency gives the interval: "3" gives 28,800,000
                                    // ms (eight hours), and "7" truncates to 12,342,857 ms.
                                    delayTime = (1000 * 60 * 60 * 24) /  Integer.parseInt(frequencyValue);
                                    // RTC counts wall-clock time and does not wake a sleeping
                                    // device; the alarm repeats at the interval from the trigger
                                    // time.
                                    MainActivity.alarmManager.setRepeating(AlarmManager.RTC, requestedTime,
                                            delayTime,
                                            MainActivity.alarmPendingIntent);

                                }
                            }else if (key.equals("notification_preference_updated")){
                                // get notification type
                                ListPreference listPreference = (ListPreference) reportPref;
                                int index = 0;
                                 for(; index<notificationAliases.length; index++){
                                    if (notificationAliases[index].equals(listPreference.getValue())){
                                        break;
                                    }
                                }
                                if (index == notificationAliases.length) {
                                    index--; // fall back to the last entry
                                }
                                try {
                                    reportPref.setSummary(notificationTypes[index]);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        }
                        else if (reportPref instanceof SwitchPreference){
                            // The preference has already saved its new state when this runs, so
                            // isChecked gives the value the user just chose.
                            SwitchPreference switchPreference = (SwitchPreference) reportPref;

                            // to update new mode
                            if(switchPreference.isChecked()){
                                // cancel previous alarm
                                MainActivity.alarmManager.cancel(MainActivity.alarmPendingIntent);
                                // set alarm from alarm time
                                String timeEntry = PrefsHelper.getString(activity, "pref_alarm_time", "08:00");
                                String[] nums = timeEntry.split(":");

                                alarmHour = Integer.parseInt(nums[0]);
                                alarmMinute = Integer.parseInt(nums[1]) ;
                                // set notification
                                Calendar alertTime = Calendar.getInstance() ;
                                alertTime.set(Calendar.HOUR_OF_DAY, alarmHour);
                                alertTime.set(Calendar.MINUTE, alarmMinute );
                                alertTime.set(Calendar.SECOND, 0);
                                int delayTime = 0;
                                long requestedTime = alertTime.getTimeInMillis();
                                // frequencyValue is the field, loaded in onActivityCreated or set
                                // by the last frequency change, so the switch and the list use the
                                // same interval.
                                delayTime = (1000 * 60 * 60 * 24) /  Integer.parseInt(frequencyValue);
                                MainActivity.alarmManager.setRepeating(AlarmManager.RTC, requestedTime,
                                        delayTime,
                                        MainActivity.alarmPendingIntent);
                                // The static flag is updated in both branches before it is saved
                                // below, so the frequency branch and the time picker see the new
                                // state at once.
                                alarmEnabled = true;
                            }else{
                                // cancel previous alarm
                                MainActivity.alarmManager.cancel(MainActivity.alarmPendingIntent);
                                alarmEnabled = false;

                            }

                            // Written through the static appContext under the same key that onActivityCreated
                            // reads.
                            PrefsHelper.putBoolean(appContext, "pref_enable_alrarm", alarmEnabled);

                        }

                    }
                };

        /**
         * Saves the picked time unpadded (9:05 becomes "9:5"), updates the summary, and, if alarms
         * are on, re-creates the repeating alarm from the saved value. Everything sits in one try,
         * so a failure is printed rather than thrown to the dialog.
         */
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                try{

                    PrefsHelper.putString(activity, "pref_alarm_time", hourOfDay + ":" + minute);
                    // to update time alarm
                    if (hourOfDay >= 0 && hourOfDay < 12) {
                        // For 9:05, (9 + 11) % 12 + 1 is 9, which gives "09:05 AM".
                        setPreferenceSummary("TimeAlarmSetting", String.format("%02d", (hourOfDay + 11) % 12 + 1) + ":" + String.format("%02d", minute) + " AM");
                    } else {
                        // For 12:30, (12 + 11) % 12 + 1 is 12, which gives "12:30 PM"; an hour of
                        // 13 gives 1.
                        setPreferenceSummary("TimeAlarmSetting", String.format("%02d", (hourOfDay + 11) % 12 + 1) + ":" + String.format("%02d", minute) + " PM");
                    }
                    // check service is run then stop and start again
                    if(alarmEnabled) {
                        // cancel old time
                        MainActivity.alarmManager.cancel(MainActivity.alarmPendingIntent);
                        // set new time
                        String timeEntry = PrefsHelper.getString(activity, "pref_alarm_time", "08:00");
                        // The time is read back from the value just saved, which parses to the
                        // same hour and minute the picker passed in.
                        String[] nums = timeEntry.split(":");

                        alarmHour = Integer.parseInt(nums[0]);
                        int newMinute = Integer.parseInt(nums[1]);
                        // set notification
                        Calendar alertTime = Calendar.getInstance();
                        alertTime.set(Calendar.HOUR_OF_DAY, alarmHour);
                        alertTime.set(Calendar.MINUTE, newMinute);
                        alertTime.set(Calendar.SECOND, 0);
                        int delayTime = 0;
                        long requestedTime = alertTime.getTimeInMillis();
                        delayTime = (1000 * 60 * 60 * 24) / Integer.parseInt(frequencyValue);
                        MainActivity.alarmManager.setRepeating(AlarmManager.RTC, requestedTime,
                                delayTime,
                                MainActivity.alarmPendingIntent);
                    }


                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };
        /**
         * Opens a time picker seeded with the stored alarm time (default 08:00), in 24-hour form
         * when the system uses it; the chosen time goes to timeSetListener.
         */
        Preference.OnPreferenceClickListener timePickerClickListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                try{

                    String timeEntry = PrefsHelper.getString(activity, "pref_alarm_time", "08:00");
                    String[] nums = timeEntry.split(":");

                    int hour = Integer.parseInt(nums[0]);
                    int minute = Integer.parseInt(nums[1]);

                    // Initialise a new timePickerDialog instance.
                    timePickerDialog = new TimePickerDialog(activity, timeSetListener, hour, minute, DateFormat.is24HourFormat(activity));

                    // The isFinishing check keeps the dialog from being shown over an activity
                    // that is closing.
                    if (timePickerDialog != null && !activity.isFinishing())
                        timePickerDialog.show();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Returning false leaves the click to the preference's default handling as well.
                return false;
            }
        };
        /**
         * Does nothing when no preference has the key, so callers need not check first.
         */
        private void setPreferenceSummary(String key, String value) {
            Preference reportPref = findPreference(key);
            if (reportPref != null) {
                // Set the summary on the preference.
                reportPref.setSummary( value);
            }
        }

    }
    /**
     * Static, so the flag outlives any single fragment and is shared by every SettingFragment. It
     * stays false until onActivityCreated loads the stored value.
     */
    static boolean alarmEnabled;
}
