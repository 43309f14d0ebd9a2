/*
 * Drives the bookmarks and notes list screens as a user reaches them. Each test marks rows in the
 * verb database, opens the screen from MainActivity's button, and checks the rows shown against
 * the database after each action. A list shows 12 rows first and loads the rest after the looper
 * runs for 200 ms. Edits made on ShowVerbDetailsActivity are checked by pausing the list, running
 * a details activity built from the list's own started intent, and resuming the list so it
 * reloads. Each test ends by clearing everything through the confirm dialog.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


import app.verbs.VerbDatabaseHelper;

/** The bookmarks and notes screens, opened from the main screen. */
@Config(qualifiers = "w400dp-h2000dp")
public class SavedListsTest extends AppTest {

    /**
     * Application context, used for the clipboard service and to open the database.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bookmarksPageUnstarPopupReturnAndClear() {
        // Bookmarks ids 1 to 15, so 15 rows exist: 12 on the first page and 3 more once the next
        // page loads.
        db().execSQL("UPDATE verb SET flag = 1 WHERE _id <= 15");
        ActivityController<YourWordActivity> screen = open(R.id.btnBookmark, YourWordActivity.class);
        ListView list = screen.get().findViewById(R.id.listWord);
        assertEquals(12, texts(list, R.id.verb).size());
        // The footer is in view (tall window): the next page follows.
        idle(200);
        // After the second page loads, index 14 is the fifteenth and last bookmarked row.
        assertEquals(15, texts(list, R.id.verb).size());
        assertEquals("manger", texts(list, R.id.verb).get(14));

        // Unstarring the first row (id 1) clears its flag at once, and the row leaves the list, so
        // être (id 2) moves to the top.
        list.getChildAt(0).findViewById(R.id.bookmark).performClick();
        idle(0);
        assertEquals(0, number("SELECT flag FROM verb WHERE _id = 1"));
        assertEquals("être", texts(list, R.id.verb).get(0));

        // The three-dot button of être's row; each pick below reopens its popup menu.
        View dots = list.getChildAt(0).findViewById(R.id.threedot);
        pick(dots, R.id.id_remember);
        assertEquals(1, number("SELECT isremember FROM verb WHERE _id = 2"));
        pick(dots, R.id.id_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("être\n - be", clip.getPrimaryClip().getItemAt(0).getText().toString());
        pick(dots, R.id.id_detail);
        // The details item starts the details screen for a result, with the verb's id in the
        // VERB_ID extra.
        assertEquals(2, shadowOf(screen.get()).getNextStartedActivityForResult().intent.getIntExtra("VERB_ID", 0));
        // Unbookmarking from the popup also drops the row, leaving avoir first and 13 bookmarks.
        pick(dots, R.id.id_bookmark);
        assertEquals(0, number("SELECT flag FROM verb WHERE _id = 2"));
        assertEquals("avoir", texts(list, R.id.verb).get(0));

        // avoir unstarred on its details screen is gone on return.
        shadowOf(list).performItemClick(0);
        // Pausing before the details screen runs, and resuming after, matches the lifecycle of a
        // real return, which triggers the reload.
        screen.pause();
        Intent detail = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        ShowVerbDetailsActivity details = Robolectric.buildActivity(ShowVerbDetailsActivity.class, detail).setup().get();
        details.findViewById(R.id.btnFavorite).performClick();
        screen.resume();
        idle(0);
        // 15 bookmarks minus three removed this way (id 1, être, avoir) leaves 12.
        assertEquals(12, texts(list, R.id.verb).size());
        assertEquals("aller", texts(list, R.id.verb).get(0));

        // Clears the 12 remaining rows after checking that the dialog alone removed none.
        confirm(screen.get(), 12);
        assertEquals(0, number("SELECT COUNT(*) FROM verb WHERE flag = 1"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void notesPageDeleteReturnAndClear() {
        // Gives ids 1 to 14 the notes n1 to n14, so 14 rows exist, 12 on the first page.
        db().execSQL("UPDATE verb SET note = 'n' || _id WHERE _id <= 14");
        ActivityController<YourNotesActivity> screen = open(R.id.btnNotes, YourNotesActivity.class);
        ListView list = screen.get().findViewById(R.id.listWord);
        assertEquals(12, texts(list, R.id.txtnote).size());
        // A tap on the load-more row opens nothing.
        tap(list, list.getChildAt(list.getChildCount() - 1));
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        idle(200);
        assertEquals(14, texts(list, R.id.txtnote).size());

        // The delete button only asks first: n1 is still on top until the dialog's positive button
        // is pressed.
        list.getChildAt(0).findViewById(R.id.btnbookmark).performClick();
        assertEquals("n1", texts(list, R.id.txtnote).get(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Deleting stores an empty note rather than removing the verb, and the row disappears from
        // the list.
        assertEquals("", DatabaseUtils.stringForQuery(db(), "SELECT note FROM verb WHERE _id = 1", null));
        assertEquals("n2", texts(list, R.id.txtnote).get(0));

        // être's note emptied on its details screen is gone on return.
        tap(list, list.getChildAt(0));
        screen.pause();
        Intent detail = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The first row is now être, id 2, since id 1 lost its note.
        assertEquals(2, detail.getIntExtra("VERB_ID", 0));
        ActivityController<ShowVerbDetailsActivity> details = Robolectric.buildActivity(ShowVerbDetailsActivity.class, detail).setup();
        details.get().findViewById(R.id.btnEditNote).performClick();
        idle(0);
        details.get().findViewById(R.id.btnClearText).performClick();
        // Pausing the details screen lets it store the cleared note before the list resumes and
        // reloads.
        details.pause();
        screen.resume();
        idle(0);
        // With the notes of ids 1 and 2 gone, n3 leads and 12 of the 14 notes remain.
        assertEquals("n3", texts(list, R.id.txtnote).get(0));

        confirm(screen.get(), 12);
        // Only notes with a length above zero count, so the empty notes left by clearing count as
        // gone.
        assertEquals(0, number("SELECT COUNT(*) FROM verb WHERE LENGTH(note) > 0"));
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Opens the screen through MainActivity rather than directly, checking that the button's
     * intent names the expected activity. The 200 ms idle lets the first page of rows load before
     * the caller inspects the list.
     */
    private <T extends android.app.Activity> ActivityController<T> open(int button, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, started).setup();
        idle(200);
        return screen;
    }

    /** A finger's tap on the row, through the list's own touch handling. */
    private static void tap(ListView list, View row) {
        // The row's left and top are in the list's coordinates, which is the frame that
        // dispatchTouchEvent on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same spot, so the list sees a tap and not
        // a long press or scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the clock by the pressed-state duration lets the click the list posts with
        // that delay run.
        idle(ViewConfiguration.getPressedStateDuration());
    }

    /** Clear all asks first; nothing changes until the answer is yes. */
    private void confirm(android.app.Activity screen, int rows) {
        // The dialog is checked before it is answered: the list still holds all the given rows,
        // which proves clearing waits for the answer.
        screen.findViewById(R.id.btnClear).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(rows, ((ListView) screen.findViewById(R.id.listWord)).getAdapter().getCount());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Uses the same handle the app uses; AppTest closes it after each test.
     */
    private SQLiteDatabase db() {
        return VerbDatabaseHelper.getInstance().getDatabase(app);
    }

    /**
     * Returns the first column of the first result row as a long, e.g. a flag or a COUNT(*).
     */
    private long number(String sql) {
        return DatabaseUtils.longForQuery(db(), sql, null);
    }
}
