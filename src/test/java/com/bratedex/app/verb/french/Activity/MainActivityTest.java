/*
 * Tests the main verb screen end to end: the 685-row list and its two sort orders, the letter
 * filter cards, and the star and popup actions that write back to the verb table. It also covers
 * the search suggestions, the buttons that start other screens with their request codes, and the
 * daily reminder alarm taken from preferences. Helpers start the launcher activity and drain the
 * main looper, read texts from visible rows, and query stored columns straight from the database.
 * Preferences are written before start() whenever the activity must read them during creation.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Calendar;
import java.util.List;

import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity from the package's launch intent, as the launcher does, then drains the
     * looper so the list and card adapters have filled.
     */
    private MainActivity start() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * row is a visible child index, which matches the adapter position only while the list is
     * unscrolled.
     */
    private static String text(MainActivity main, int row, int id) {
        return ((TextView) main.verbList.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Reads the first column of the row with that _id; with no such row moveToFirst returns false
     * and getInt throws.
     */
    private int stored(String column, int id) {
        Cursor c = VerbDatabaseHelper.getInstance().getDatabase(app)
                .rawQuery("SELECT " + column + " FROM verb WHERE _id = " + id, null);
        c.moveToFirst();
        int value = c.getInt(0);
        c.close();
        return value;
    }

    /**
     * The RecyclerView binds holders only near its visible range, so it must scroll and idle
     * before findViewHolderForAdapterPosition, which otherwise returns null.
     */
    private void clickCard(MainActivity main, int position) {
        RecyclerView cards = main.findViewById(R.id.slang_list);
        cards.scrollToPosition(position);
        idle();
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Opens the popup of the list's first row and clicks its item at the given position. */
    private void popupItem(MainActivity main, int position) {
        main.verbList.getChildAt(0).findViewById(R.id.threedot).performClick();
        // The popup's content view is a ListView, and clicking by position picks an item without a
        // real child view, hence the null view and id 0.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, 0);
        idle();
    }

    /** Types the text, waits for the suggestions (filtered on a worker thread) and shows them. */
    private static Adapter search(MainActivity main, String typed) {
        main.searchView.setText(typed);
        Adapter adapter = main.searchView.getAdapter();
        // Polls up to 40 times with 50 ms sleeps, about two seconds in all, and stops as soon as
        // suggestions arrive; an interrupt becomes a test failure.
        for (int i = 0; i < 40 && adapter.getCount() == 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // The window reports itself GONE under Robolectric, so the box does not open its list.
        main.searchView.showDropDown();
        idle();
        return adapter;
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(MainActivity.alarmManager).getScheduledAlarms();
    }

    @Test
    public void listShowsVerbsOrderedByFrench() {
        MainActivity main = start();
        assertEquals(685, main.verbList.getCount());
        assertEquals("abaisser", text(main, 0, R.id.verb));
        assertEquals("lower", text(main, 0, R.id.verbtranslate));
        assertEquals("abandonner", text(main, 1, R.id.verb));
    }

    @Test
    public void filterCardNarrowsListAndAllRestoresIt() {
        MainActivity main = start();
        // Card 0 is the All card, so a letter's card sits one past its alphabet offset: for P, 15
        // + 1 = 16.
        clickCard(main, 'P' - 'A' + 1);
        assertEquals(65, main.verbList.getCount());
        assertEquals("paraître", text(main, 0, R.id.verb));
        assertEquals("pardonner", text(main, 1, R.id.verb));
        clickCard(main, 0);
        assertEquals(685, main.verbList.getCount());
    }

    @Test
    public void starFlipsStoredFlagAndRow() {
        MainActivity main = start();
        ImageView star = main.verbList.getChildAt(0).findViewById(R.id.bookmark);
        star.performClick();
        idle();
        // The first row, abaisser, has _id 31, so its star writes flag 1 to that id and a second
        // tap writes 0 back.
        assertEquals(1, stored("flag", 31));
        // The star is looked up again after each tap because the row may have been rebound with a
        // new image.
        star = main.verbList.getChildAt(0).findViewById(R.id.bookmark);
        assertEquals(R.drawable.ic_star_black_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        idle();
        assertEquals(0, stored("flag", 31));
        star = main.verbList.getChildAt(0).findViewById(R.id.bookmark);
        assertEquals(R.drawable.ic_star_border_black_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowPopupItemsDoTheirWork() {
        MainActivity main = start();
        // Popup positions map to actions: 0 marks the verb remembered, 1 opens details, 2 flags it
        // and 3 copies it to the clipboard.
        popupItem(main, 0);
        assertEquals(1, stored("isremember", 31));

        popupItem(main, 1);
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        // Details are started for a result with request code 100 and carry the id, French and
        // English as extras.
        assertEquals(100, detail.requestCode);
        assertEquals(ShowVerbDetailsActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(31, detail.intent.getIntExtra("VERB_ID", 0));
        assertEquals("abaisser", detail.intent.getStringExtra("VERB_French"));
        assertEquals("lower", detail.intent.getStringExtra("VERB_EN"));

        // A tap on the row itself opens the same details.
        main.verbList.performItemClick(main.verbList.getChildAt(0), 0, 31);
        ShadowActivity.IntentForResult tapped = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, tapped.requestCode);
        assertEquals(detail.intent.getComponent(), tapped.intent.getComponent());
        assertEquals(31, tapped.intent.getIntExtra("VERB_ID", 0));
        assertEquals("abaisser", tapped.intent.getStringExtra("VERB_French"));
        assertEquals("lower", tapped.intent.getStringExtra("VERB_EN"));

        popupItem(main, 2);
        assertEquals(1, stored("flag", 31));

        popupItem(main, 3);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abaisser\n - lower", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void searchOffersParlerAndPickingItOpensDetails() {
        MainActivity main = start();
        // "parl" matches only parler, id 1, so the single suggestion opens details for id 1 with
        // "speak".
        Adapter adapter = search(main, "parl");
        assertEquals(1, adapter.getCount());
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, detail.requestCode);
        assertEquals(ShowVerbDetailsActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(1, detail.intent.getIntExtra("VERB_ID", 0));
        assertEquals("parler", detail.intent.getStringExtra("VERB_French"));
        assertEquals("speak", detail.intent.getStringExtra("VERB_EN"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start();
        int[] buttons = {R.id.btnReview, R.id.btnPractice, R.id.btnBookmark, R.id.btnNotes,
                R.id.btnSetting, R.id.btnInfo, R.id.btnMoreApps};
        Class<?>[] screens = {ReviewActivity.class, PractiveActivity.class, YourWordActivity.class,
                YourNotesActivity.class, SettingActivity.class, InfoActivity.class, AdsLearnEnglishActivity.class};
        // Here -1 marks screens started without a request code, while review, bookmark and notes
        // use 100; each entry lines up by index with buttons and screens.
        int[] requests = {100, -1, 100, 100, -1, -1, -1};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(requests[i], started.requestCode);
        }
    }

    @Test
    public void alarmIsSetForStoredTime() {
        // "14:05" is expected as 14 hours and 5 minutes today; both sides are divided by 1000, so
        // only whole seconds are compared.
        PrefsHelper.putString(app, "pref_alarm_time", "14:05");
        start();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 14);
        today.set(Calendar.MINUTE, 5);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(1, alarms().size());
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(today.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        // 86400000 ms is one day, so the alarm repeats daily, and assertSame requires the very
        // PendingIntent the activity keeps in its static field.
        assertEquals(86400000L, alarm.interval);
        assertSame(MainActivity.alarmPendingIntent, alarm.operation);
    }

    @Test
    public void orderOneSortsByTranslation() {
        // Order "1" sorts by English, so "abandon" comes first and its French, abandonner, heads
        // the list.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("soft_preference_updated", "1").commit();
        MainActivity main = start();
        assertEquals("abandonner", text(main, 0, R.id.verb));
        assertEquals("abandon", text(main, 0, R.id.verbtranslate));
        assertEquals("absorb", text(main, 1, R.id.verbtranslate));
    }

    @Test
    public void emptySearchOffersNothing() {
        MainActivity main = start();
        // The cast reaches the CursorAdapter's filter query provider for the null check below.
        CursorAdapter adapter = (CursorAdapter) search(main, "par");
        assertTrue(main.searchView.isPopupShowing());
        main.searchView.setText("");
        idle();
        assertFalse(main.searchView.isPopupShowing());
        // A null constraint makes the provider return null rather than a cursor, so there are no
        // suggestions.
        assertNull(adapter.getFilterQueryProvider().runQuery(null));
    }

    @Test
    public void alarmOffSchedulesNothing() {
        // With the reminder preference false, start() must schedule no alarm at all.
        PrefsHelper.putBoolean(app, "pref_enable_alrarm", false);
        start();
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void resultOkFromDetailsFocusesSearch() {
        MainActivity main = start();
        // Focus moves to the list first, so the later assertion passes only if the result handler
        // focused the search box.
        main.verbList.requestFocus();
        assertFalse(main.searchView.hasFocus());
        main.findViewById(R.id.btnBookmark).performClick();
        // The bookmark screen's intent is taken, and RESULT_OK is delivered for it as if that
        // screen had finished.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(main.searchView.hasFocus());
    }
}
