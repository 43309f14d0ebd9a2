/*
 * Tests the verb details screens: the title, four tabs of conjugation tables decoded from the
 * database, the note tab, and the star, studied and exit buttons. Screens are opened either
 * directly from an intent with VERB_ID, VERB_EN and VERB_French extras (open) or from a
 * MainActivity that started them for a result (openAfterMain). Both routes go through start, which
 * builds the activity and drains the main looper. tab() switches the pager and flattens a tab's
 * list into "# title" and "pronoun form" strings, which headers() filters. Stored flags and notes
 * are read straight from the verb table.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.verbs.DesDecryptor;
import app.verbs.VerbDatabaseHelper;
import model.ConjugationItem;
import notification.VerbNotifier;

public class ShowVerbDetailsActivityTest extends AppTest {

    /**
     * The eight tense headers expected on the first tab, also all that tab holds when no
     * conjugation can be decoded.
     */
    private static final List<String> TAB1 = Arrays.asList("# Present", "# Passé composé", "# Imperfect",
            "# Pluperfect", "# Future", "# Future perfect", "# Simple past", "# Past anterior");

    /**
     * Runs before each test, so each starts from a key built from no codes rather than one left by
     * an earlier test, such as the three codes set in wrongKeyOrCorruptDataShowHeadersOnly.
     */
    @Before
    public void noKeyYet() {
        DesDecryptor.getInstance().setKeyFromCodes(new ArrayList<>());
    }

    @Test
    public void showsTitleAndDecodedTabs() {
        ShowVerbDetailsActivity a = openAfterMain(1, "speak", "parler").get();
        // The title is the French verb followed by the English one in parentheses.
        assertEquals("parler(speak)", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        List<String> t1 = tab(a, 0);
        assertEquals(TAB1, headers(t1));
        // 8 headers each followed by 6 forms gives 8 * 7 = 56 rows.
        assertEquals(8 * 7, t1.size());
        assertEquals(Arrays.asList("je parle", "tu parles"), t1.subList(1, 3));
        // The row right after a header is that tense's first form.
        assertEquals("j' eus parlé", t1.get(t1.indexOf("# Past anterior") + 1));
        List<String> t2 = tab(a, 1);
        assertEquals(Arrays.asList("# Present", "# Past", "# Imperfect", "# Pluperfect"), headers(t2));
        // Index 4 is the fourth form under the second tab's first header, Present.
        assertEquals("que nous parlions", t2.get(4));
        List<String> t3 = tab(a, 2);
        assertEquals(Arrays.asList("# Present", "# Past (first form)", "# Past (second form)"), headers(t3));
        assertEquals("je parlerais", t3.get(1));
        List<String> t4 = tab(a, 3);
        assertEquals(Arrays.asList("# Imperative", "# Infinitive", "# Participle"), headers(t4));
        assertEquals("(tu) parle", t4.get(1));
        // The row before "# Participle" is the last infinitive form.
        assertEquals("passé avoir parlé", t4.get(t4.indexOf("# Participle") - 1));
    }

    @Test
    public void starStudiedAndBookmarkAreStored() {
        ShowVerbDetailsActivity a = openAfterMain(1, "speak", "parler").get();
        ImageButton star = a.findViewById(R.id.btnFavorite);
        // Each click toggles the flag column for this verb and swaps the star icon between filled
        // and outlined.
        star.performClick();
        assertEquals(1, stored("flag", 1));
        assertEquals(R.drawable.ic_star_white_36dp, icon(star));
        star.performClick();
        assertEquals(0, stored("flag", 1));
        assertEquals(R.drawable.ic_star_border_white_36dp, icon(star));

        ImageButton studied = a.findViewById(R.id.btnremember);
        studied.performClick();
        assertEquals(1, stored("isremember", 1));
        // Marking as studied also shows a toast naming the verb as the title shows it.
        assertEquals("\"parler(speak)\" is set STUDIED!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_rememberd_white, icon(studied));
        studied.performClick();
        assertEquals(0, stored("isremember", 1));

        // After its work runs on the looper, the button with id audio leaves the verb starred
        // (flag back to 1, filled icon), and the screen stays open.
        a.findViewById(R.id.audio).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, stored("flag", 1));
        assertEquals(R.drawable.ic_star_white_36dp, icon(star));
        assertFalse(a.isFinishing());
    }

    @Test
    public void searchBackAndReturnFinish() {
        ShowVerbDetailsActivity a = openAfterMain(1, "speak", "parler").get();
        // Search finishes with RESULT_OK; Back and btnReturn finish with RESULT_CANCELED.
        a.findViewById(R.id.action_search).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        for (int id : new int[] {R.id.Back, R.id.btnReturn}) {
            // A new screen is opened for each button because the previous one is already
            // finishing.
            Activity b = open(ShowVerbDetailsActivity.class, 1, "speak", "parler").get();
            b.findViewById(id).performClick();
            assertTrue(b.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        }
    }

    @Test
    public void noteIsStoredWhenTabIsLeftAndCleared() {
        ActivityController<ShowVerbDetailsActivity> c = openAfterMain(1, "speak", "parler");
        ViewPager pager = c.get().findViewById(R.id.pager);
        // Page 4 holds the note input; the text typed there is stored when the pager leaves that
        // page, here for page 3.
        pager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        ((EditText) c.get().findViewById(R.id.editInputNote)).setText("avoir la parole");
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals("avoir la parole", storedNote(1));
        // Destroying the screen and opening a new one shows that the note comes back from the
        // database and not from the old views.
        c.pause().stop().destroy();

        ShowVerbDetailsActivity again = open(ShowVerbDetailsActivity.class, 1, "speak", "parler").get();
        ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        EditText input = again.findViewById(R.id.editInputNote);
        assertEquals("avoir la parole", input.getText().toString());
        // Clearing empties both the field and the stored note at once, with no tab change needed.
        again.findViewById(R.id.btnClearText).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", storedNote(1));
    }

    @Test
    public void notificationDetailsShowDecodedTables() {
        // The notification's details screen is opened directly and still decodes all four tabs.
        FragmentActivity a = open(ShowVerbDetailsFromNotificationActivity.class, 6, "finish", "finir").get();
        assertEquals("finir(finish)", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        List<String> t1 = tab(a, 0);
        assertEquals(TAB1, headers(t1));
        assertEquals("je finis", t1.get(1));
        assertEquals("que je finisse", tab(a, 1).get(1));
        assertEquals("je finirais", tab(a, 2).get(1));
        assertEquals("(tu) finis", tab(a, 3).get(1));
    }

    @Test
    public void wrongKeyOrCorruptDataShowHeadersOnly() {
        // With a key built from other codes, tab 0 holds only the headers, with no conjugation
        // rows.
        DesDecryptor.getInstance().setKeyFromCodes(new ArrayList<>(Arrays.asList(1, 2, 3)));
        assertEquals(TAB1, tab(open(ShowVerbDetailsActivity.class, 1, "speak", "parler").get(), 0));

        for (String bad : new String[] {"%%not base64%%", "AAAAAAAAAAA="}) {
            // Replaces the stored conjugation text of verb 1 with data that is not valid encoded
            // text; the value is bound as an argument.
            VerbDatabaseHelper.getInstance().getDatabase(RuntimeEnvironment.getApplication())
                    .execSQL("UPDATE conjugation SET verb = ? WHERE verbid = 1", new Object[] {bad});
            // Each bad value must still give a screen with only the headers.
            assertEquals(TAB1, tab(openAfterMain(1, "speak", "parler").get(), 0));
        }
    }

    @Test
    public void mainStillOpensDecodedVerbAfterNotificationRan() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        // NotificationService's work.
        VerbNotifier.showVerbNotification(RuntimeEnvironment.getApplication());
        int row = 0;
        // Walks the list positions until the row whose item id is 1, since that verb's position in
        // the list is not fixed.
        while (main.verbList.getItemIdAtPosition(row) != 1) {
            row++;
        }
        // Clicking that row starts the details intent, and decoding must still give "je parle"
        // after the notification has run.
        main.verbList.performItemClick(null, row, 1);
        ShowVerbDetailsActivity a = start(ShowVerbDetailsActivity.class, shadowOf(main).getNextStartedActivity()).get();
        assertEquals("je parle", tab(a, 0).get(1));
    }

    /** A note leaves the star as stored, and studied is stored whichever tab was shown. */
    @Test
    public void noteAndTabLeaveStarAndStudiedWorking() {
        // Verb 8 starts starred with a note, so the star must show the stored flag and not be
        // changed by the note.
        VerbDatabaseHelper.getInstance().getDatabase(RuntimeEnvironment.getApplication())
                .execSQL("UPDATE verb SET flag = 1, note = 'il chante faux' WHERE _id = 8");
        for (Class<? extends FragmentActivity> type : Arrays.asList(ShowVerbDetailsActivity.class,
                ShowVerbDetailsFromNotificationActivity.class)) {
            FragmentActivity a = open(type, 8, "sing", "chanter").get();
            ImageButton star = a.findViewById(R.id.btnFavorite);
            assertEquals(R.drawable.ic_star_white_36dp, icon(star));
            star.performClick();
            assertEquals(0, stored("flag", 8));
            // The second click stores the star again, so the next activity type in the loop also
            // starts from a starred verb.
            star.performClick();

            // Only switches to tab 1, so studied is checked while a tab other than the first is
            // shown.
            tab(a, 1);
            ImageButton studied = a.findViewById(R.id.btnremember);
            studied.performClick();
            assertEquals(1, stored("isremember", 8));
            studied.performClick();
            assertEquals(0, stored("isremember", 8));
        }
    }

    @Test
    public void verbWithoutConjugationsShowsHeadersOnly() {
        // Verb 3 has no conjugation rows, so each tab holds only its headers.
        ShowVerbDetailsActivity a = openAfterMain(3, "have", "avoir").get();
        assertEquals(TAB1, tab(a, 0));
        assertEquals(Arrays.asList("# Imperative", "# Infinitive", "# Participle"), tab(a, 3));
    }

    /** Opens the details as the main screen does, through its startActivityForResult. */
    private static ActivityController<ShowVerbDetailsActivity> openAfterMain(int id, String en, String fr) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 100 makes the details screen a started-for-result child of MainActivity, as
        // a click in its list would.
        main.startActivityForResult(intent(ShowVerbDetailsActivity.class, id, en, fr), 100);
        return start(ShowVerbDetailsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static Intent intent(Class<?> type, int id, String en, String fr) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("VERB_ID", id).putExtra("VERB_EN", en).putExtra("VERB_French", fr);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, int id, String en, String fr) {
        // Opens without MainActivity, from an intent carrying the same three extras.
        return start(type, intent(type, id, en, fr));
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; idling then runs the work these posted so that
        // tabs and lists are filled.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** Rows of a tab's list: "# title" for a header, "pronoun form" for a conjugation. */
    private static List<String> tab(FragmentActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        // The tag is the one a FragmentPagerAdapter gives the page at that position; requireView
        // throws if that page has no view yet.
        ListView list = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .requireView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ConjugationItem item = (ConjugationItem) list.getAdapter().getItem(i);
            // A space joins pronoun and form, so "j'" and "eus parlé" give "j' eus parlé".
            rows.add(item.isHeader() ? "# " + item.getTitle() : item.getPronoun() + " " + item.getVerb());
        }
        return rows;
    }

    private static List<String> headers(List<String> rows) {
        List<String> titles = new ArrayList<>();
        for (String row : rows) {
            if (row.startsWith("# ")) titles.add(row);
        }
        return titles;
    }

    private static int icon(ImageButton button) {
        // The drawable resource the button's image was created from, as Robolectric's shadow
        // records it.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static Cursor row(int id) {
        Cursor cursor = VerbDatabaseHelper.getInstance().getDatabase(RuntimeEnvironment.getApplication())
                .rawQuery("SELECT flag, isremember, note FROM verb WHERE _id = " + id, null);
        // The cursor is left on the verb's row; callers read it and close it in
        // try-with-resources.
        cursor.moveToFirst();
        return cursor;
    }

    private static int stored(String column, int id) {
        try (Cursor cursor = row(id)) {
            return cursor.getInt(cursor.getColumnIndex(column));
        }
    }

    private static String storedNote(int id) {
        try (Cursor cursor = row(id)) {
            return cursor.getString(2);
        }
    }
}
