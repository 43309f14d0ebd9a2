/*
 * Walks the review path from the main screen to the block list and into block 2's verbs. It checks
 * the language toggle and its stored preference, the row tooltip, and the done button setting and
 * clearing the Review flag, shown green after a resume. A second test opens block 1 directly to
 * check the row star and popup actions against the verb table, the studied and not-studied filters
 * with their stored display type, and the empty-list messages. Helpers read one integer from a
 * named table or column.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

@Config(qualifiers = "w400dp-h2000dp")
public class ReviewTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void blockListsItsVerbsAndStoresDone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnReview).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<ReviewActivity> screen = Robolectric.buildActivity(ReviewActivity.class, started).setup();
        ReviewActivity review = screen.get();
        ListView blocks = review.findViewById(R.id.listview);
        idle(0);
        // Row 0 is the bookmark block and row n lists ids 10(n−1)+1 to 10n; the 70 rows match the
        // Review table's ids 0 to 69.
        assertEquals(Arrays.asList("Bookmark Verbs ", "Verbs 1 to 10", "Verbs 11 to 20", "Verbs 21 to 30"),
                texts(blocks, R.id.tv_item_name).subList(0, 4));
        assertEquals(70, blocks.getAdapter().getCount());

        shadowOf(blocks).performItemClick(2);
        Intent block = shadowOf(review).getNextStartedActivityForResult().intent;
        // A click at position 2 passes group 2 to the verb screen.
        assertEquals(2, block.getIntExtra("group", -1));
        ReviewPhraseActivity phrases = Robolectric.buildActivity(ReviewPhraseActivity.class, block).setup().get();
        idle(200);
        ListView list = phrases.findViewById(R.id.list);
        assertEquals(Arrays.asList("goûter", "habiter", "jouer", "lire", "manger", "nager", "ouvrir", "quitter",
                "rendre", "savoir"), texts(list, R.id.your_lang));

        // The language button shows the translations and the English flag.
        ImageView language = phrases.findViewById(R.id.btnTogleLanguage);
        language.performClick();
        idle(0);
        assertEquals("taste", texts(list, R.id.your_lang).get(0));
        assertEquals(R.drawable.flag_en, shadowOf(language.getDrawable()).getCreatedFromResId());
        // Turning to English stores false; the default true passed to getBoolean makes a missing
        // write fail the assertion.
        assertEquals(false, PrefsHelper.getBoolean(app, "pref_PREF_DISPLAY_IN_REVIEW", true));

        // A row tap shows that row's text in the tooltip.
        shadowOf(list).performItemClick(2);
        // Row 2 is jouer, and its tooltip must read "play".
        assertEquals("play", ((TextView) latestPopup().getContentView()).getText().toString());

        // Done stores the block's Review flag; the Review list shows it green on return, even
        // after a verb's details screen, opened from its row, has closed the shared handle.
        pick(list.getChildAt(0).findViewById(R.id.threedot), R.id.id_detail);
        Robolectric.buildActivity(ShowVerbDetailsActivity.class,
                shadowOf(phrases).getNextStartedActivityForResult().intent).setup();
        phrases.findViewById(R.id.btnIsDone).performClick();
        assertEquals(1, flag("Review", 2));
        assertEquals(0, flag("Review", 1));
        // Pausing and resuming the block list makes it show row 2's new flag as circle_green.
        screen.pause().resume();
        idle(0);
        View circle = blocks.getChildAt(2).findViewById(R.id.grammar_image);
        assertEquals(R.drawable.circle_green, shadowOf(circle.getBackground()).getCreatedFromResId());
        // A second tap clears the flag again, so done toggles.
        phrases.findViewById(R.id.btnIsDone).performClick();
        assertEquals(0, flag("Review", 2));
    }

    @Test
    public void rowStarPopupAndShowType() {
        Intent block = new Intent(app, ReviewPhraseActivity.class).putExtra("group", 1).putExtra("flag", 0);
        ReviewPhraseActivity phrases = Robolectric.buildActivity(ReviewPhraseActivity.class, block).setup().get();
        idle(200);
        ListView list = phrases.findViewById(R.id.list);
        // French order: SQLite compares bytes, so é comes after z.
        assertEquals(Arrays.asList("aller", "avoir", "boire", "chanter", "dormir", "faire", "finir", "parler",
                "écrire", "être"), texts(list, R.id.your_lang));
        // The star on row 0, aller with id 4, sets flag 1, and the popup's bookmark item then
        // clears it, so both paths toggle the same column.
        list.getChildAt(0).findViewById(R.id.bookmark).performClick();
        assertEquals(1, verb("flag", 4));
        View dots = list.getChildAt(0).findViewById(R.id.threedot);
        pick(dots, R.id.id_bookmark);
        assertEquals(0, verb("flag", 4));
        pick(dots, R.id.id_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy here joins French and English with a bare newline, unlike the " - " form the main
        // list uses.
        assertEquals("aller\ngo", clip.getPrimaryClip().getItemAt(0).getText().toString());
        pick(dots, R.id.id_detail);
        Intent detail = shadowOf(phrases).getNextStartedActivityForResult().intent;
        assertEquals(ShowVerbDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("VERB_ID", -1));
        pick(dots, R.id.id_remember);
        assertEquals(1, verb("isremember", 4));

        // Studied only, then not studied only: the list is reloaded from the stored type.
        pick(phrases.findViewById(R.id.btnMoreSetting), R.id.id_show_remembered);
        // The default 2 makes a missing write fail the assertion.
        assertEquals(0, PrefsHelper.getInt(app, "pref_display_type_deverb", 2));
        idle(200);
        assertEquals(Arrays.asList("aller"), texts(list, R.id.your_lang));
        pick(phrases.findViewById(R.id.btnMoreSetting), R.id.id_show_not_remembered);
        idle(200);
        assertEquals(9, texts(list, R.id.your_lang).size());
        assertEquals("avoir", texts(list, R.id.your_lang).get(0));

        // Each filter that finds nothing says so.
        VerbDatabaseHelper.getInstance().getDatabase(app).execSQL("UPDATE verb SET isremember = 1");
        pick(phrases.findViewById(R.id.btnMoreSetting), R.id.id_show_not_remembered);
        idle(200);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("All verbs here are studied", ((TextView) phrases.findViewById(R.id.empty_list)).getText());
        VerbDatabaseHelper.getInstance().getDatabase(app).execSQL("UPDATE verb SET isremember = 0");
        pick(phrases.findViewById(R.id.btnMoreSetting), R.id.id_show_remembered);
        idle(200);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("No studied verbs yet", ((TextView) phrases.findViewById(R.id.empty_list)).getText());
    }

    private PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private int flag(String table, int id) {
        return query("SELECT flag FROM " + table + " WHERE _id = " + id);
    }

    private int verb(String column, int id) {
        return query("SELECT " + column + " FROM verb WHERE _id = " + id);
    }

    /**
     * Returns the first column of the first row as an int; longForQuery throws when no row
     * matches.
     */
    private int query(String sql) {
        SQLiteDatabase db = VerbDatabaseHelper.getInstance().getDatabase(app);
        return (int) android.database.DatabaseUtils.longForQuery(db, sql, null);
    }
}
