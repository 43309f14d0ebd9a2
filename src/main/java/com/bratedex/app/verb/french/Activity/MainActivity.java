package com.bratedex.app.verb.french.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.app.verb.french.Alarm.MyReceiver;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.verb.ui.SearchResultAdapter;
import app.verb.ui.SlangListAdapter;
import app.verb.ui.VerbCursorAdapter;
import app.verbs.DesDecryptor;
import app.verbs.InterstitialAdManager;
import app.verbs.LocaleHelper;
import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

/**
 * The launcher screen: the verb list with its letter filter and search, and the way to every
 * other screen. It also sets the daily notification alarm.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared with SettingActivity, which reschedules the same alarm.
     */
    public static AlarmManager alarmManager;
    public static PendingIntent alarmPendingIntent;

    ListView verbList;
    VerbCursorAdapter verbAdapter;
    AutoCompleteTextView searchView;
    String languageColumn;
    /**
     * The French prefix the list is filtered by; "" shows every verb.
     */
    String letter = "";

    /**
     * A filter card sends its text, VerbCursorAdapter sends "XXX" after a change to a row; both
     * run the query again.
     */
    BroadcastReceiver filterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String slang = intent.getStringExtra("_slangid");
            if (slang.equals("All")) {
                letter = "";
            } else if (!slang.equals("XXX")) {
                letter = slang;
            }
            loadVerbs();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getString("theme_preference_updated", "1").equals("2")) {
            setTheme(R.style.AppThemeDark);
        }
        setContentView(R.layout.activity_main);

        InterstitialAdManager.getInstance().setCurrentActivity(this);
        InterstitialAdManager.getInstance().loadAd(this);
        setAlarm();

        languageColumn = prefs.getString("language_preference", "English").toLowerCase();
        if (languageColumn.equals("french")) {
            languageColumn = "english";
        }
        verbList = findViewById(R.id.verb_list);
        verbAdapter = new VerbCursorAdapter(this, null, 0, languageColumn);
        verbList.setAdapter(verbAdapter);

        ArrayList<String> filters = new ArrayList<>();
        filters.add("All");
        for (char c = 'A'; c <= 'Z'; c++) {
            filters.add(String.valueOf(c));
        }
        RecyclerView slangList = findViewById(R.id.slang_list);
        slangList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slangList.setAdapter(new SlangListAdapter(this, filters));
        LocalBroadcastManager.getInstance(this).registerReceiver(filterReceiver, new IntentFilter("BROADCAST_COLOR"));

        searchView = findViewById(R.id.search_view);
        searchView.setAdapter(new SearchResultAdapter(this, null, languageColumn));
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion rows are _id, translation, french.
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                openVerb(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                searchView.setText("");
            }
        });
        // A row opens its verb as the row popup's Detail does; the rows are _id, french, translation.
        verbList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                openVerb(cursor.getInt(0), cursor.getString(2), cursor.getString(1));
            }
        });

        int[] buttons = {R.id.btnReview, R.id.btnPractice, R.id.btnBookmark, R.id.btnNotes,
                R.id.btnSetting, R.id.btnInfo, R.id.btnMoreApps};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
    }

    /**
     * Runs on start and on every return, so changes made on other screens show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadVerbs();
    }

    private void openVerb(int verbId, String translation, String french) {
        Intent intent = new Intent(this, ShowVerbDetailsActivity.class);
        intent.putExtra("VERB_ID", verbId);
        intent.putExtra("VERB_EN", translation);
        intent.putExtra("VERB_French", french);
        startActivityForResult(intent, 100);
    }

    /**
     * Every screen opened from here, a verb's details among them, starts with the data's key:
     * VerbNotifier sets the shared key to its own whenever the daily notification runs. The same
     * codes as ShowVerbDetailsFromNotificationActivity.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        DesDecryptor.getInstance().setKeyFromCodes(new ArrayList<>(Arrays.asList(
                234, 43, 67, 7872, 74, 934, 894, 754, 854, 7658, 876, 278, 1478, 325, 756)));
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(filterReceiver);
        verbAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Ordered by French, or by the translation when soft_preference_updated is "1".
     */
    void loadVerbs() {
        String order = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("soft_preference_updated", "0").equals("1") ? languageColumn : "french";
        Cursor cursor = VerbDatabaseHelper.getInstance().getDatabase(this).rawQuery(
                "SELECT _id, french, " + languageColumn + ", flag, isremember FROM verb WHERE french LIKE ? ORDER BY " + order,
                new String[]{letter + "%"});
        verbAdapter.changeCursor(cursor);
    }

    /**
     * Today at pref_alarm_time, repeated frequency times a day: the schedule SettingActivity sets.
     */
    void setAlarm() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, MyReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (PrefsHelper.getBoolean(this, "pref_enable_alrarm", true)) {
            String[] nums = PrefsHelper.getString(this, "pref_alarm_time", "08:00").split(":");
            Calendar alertTime = Calendar.getInstance();
            alertTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(nums[0]));
            alertTime.set(Calendar.MINUTE, Integer.parseInt(nums[1]));
            alertTime.set(Calendar.SECOND, 0);
            String frequency = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("notification_preference_updated_frequency", "1");
            alarmManager.setRepeating(AlarmManager.RTC, alertTime.getTimeInMillis(),
                    (1000 * 60 * 60 * 24) / Integer.parseInt(frequency), alarmPendingIntent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReview:
                startActivityForResult(new Intent(this, ReviewActivity.class), 100);
                break;
            case R.id.btnPractice:
                startActivity(new Intent(this, PractiveActivity.class));
                break;
            case R.id.btnBookmark:
                startActivityForResult(new Intent(this, YourWordActivity.class), 100);
                break;
            case R.id.btnNotes:
                startActivityForResult(new Intent(this, YourNotesActivity.class), 100);
                break;
            case R.id.btnSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btnInfo:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.btnMoreApps:
                startActivity(new Intent(this, AdsLearnEnglishActivity.class));
                break;
        }
    }

    /**
     * The details screen's search item, passed up by the bookmark, notes and review screens,
     * comes back as RESULT_OK: the search box takes the focus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            searchView.requestFocus();
        }
    }
}
