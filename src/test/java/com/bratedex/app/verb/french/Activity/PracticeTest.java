/*
 * Plays the practice quiz end to end. The path runs from the main screen to the block list and
 * into block 2's game, scoring right, wrong and timed-out answers. It then checks the result
 * dialog, the colours in the per-answer list and the Practice table's done flag. Other tests open
 * the game directly for one group to check the language swap, the five-verb minimum for the
 * bookmark block, and that the right choice's place varies. Helpers read the four choices without
 * their first four characters and look up the asked French in the verb table to find the right
 * English.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.verbs.VerbDatabaseHelper;

@Config(qualifiers = "w400dp-h2000dp")
public class PracticeTest extends AppTest {

    /**
     * The answer views A to D; an index into this array is the place counted in the shuffle test.
     */
    private static final int[] CHOICES = {R.id.Answer_A, R.id.Answer_B, R.id.Answer_C, R.id.Answer_D};
    /**
     * Each test sets this before the answer, text and choices helpers read from it.
     */
    private Activity_Select_Game game;

    @Before
    public void runTasksAtOnce() {
        // Any AsyncTask the screens start runs at once on the test thread instead of being queued.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void blockQuizScoresTimesOutAndStoresDone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPractice).performClick();
        PractiveActivity blocks = Robolectric.buildActivity(PractiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(0);
        ListView list = blocks.findViewById(R.id.listview);
        // Row 0 is the bookmark block, so row n covers ids 10(n−1)+1 to 10n; for row 2 that is 11
        // to 20.
        assertEquals("Verbs 11 to 20", ((TextView) list.getChildAt(2).findViewById(R.id.tv_item_name)).getText());
        shadowOf(list).performItemClick(2);
        game = Robolectric.buildActivity(Activity_Select_Game.class, shadowOf(blocks).getNextStartedActivity())
                .setup().get();
        idle(0);
        game.findViewById(R.id.btn_start).performClick();
        assertEquals("goûter", text(R.id.questionContentTextView));
        TextView score = game.findViewById(R.id.text_percent);

        answer(true);
        // The label reads correct/asked/percent with a green or red background for the last
        // answer: one right of one gives 1/1/100.00%, then a wrong tap gives 1/2/50.00%.
        assertEquals("1/1/100.00%", score.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) score.getBackground()).getColor());
        answer(false);
        assertEquals("1/2/50.00%", score.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) score.getBackground()).getColor());
        // Five seconds in, the timer reads 00:10; after ten more seconds with no tap, the question
        // counts as asked but not correct, giving 1/3 or 33.33%.
        idle(5000);
        assertEquals("00:10", text(R.id.time_counter));
        idle(10000);
        assertEquals("1/3/33.33%", score.getText().toString());
        // Group 2 asks its own ten verbs, ids 11..20: seven more questions.
        for (int i = 0; i < 7; i++) {
            answer(true);
        }
        // One right, seven more right, one wrong and one timeout give 8 correct and 2 incorrect
        // over ten questions.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("8", ((TextView) result.findViewById(R.id.tv_number_correct)).getText());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_number_incorrect)).getText());
        // Finishing block 2 sets flag 1 on Practice row 2 and leaves row 1 at 0.
        assertEquals(1, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Practice WHERE _id = 2", null));
        assertEquals(0, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Practice WHERE _id = 1", null));

        result.findViewById(R.id.btn_detail).performClick();
        ListView answers = ShadowDialog.getLatestDialog().findViewById(R.id.listanswer);
        assertEquals(10, answers.getAdapter().getCount());
        int[] colours = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each row is built fresh with a null convertView, so its colour comes from binding
            // that position alone.
            View row = answers.getAdapter().getView(i, null, answers);
            colours[i] = ((TextView) row.findViewById(R.id.question)).getCurrentTextColor();
        }
        // Row 0 was answered right and uses #303F9F; rows 1 and 2, the wrong tap and the timeout,
        // are red.
        assertEquals(Color.parseColor("#303F9F"), colours[0]);
        assertEquals(Color.RED, colours[1]);
        assertEquals(Color.RED, colours[2]);
    }

    @Test
    public void languageButtonSwapsSides() {
        game = open(1);
        // The toggle comes before start, so the question is in English ("speak") and the choices
        // are in French, including "parler".
        game.findViewById(R.id.btnTogleLanguage).performClick();
        game.findViewById(R.id.btn_start).performClick();
        assertEquals("speak", text(R.id.questionContentTextView));
        Set<String> choices = choices();
        assertTrue(choices.toString(), choices.contains("parler"));
    }

    @Test
    public void bookmarkBlockNeedsFiveVerbs() {
        // With only four verbs flagged, start shows the toast and keeps the quiz area hidden.
        db().execSQL("UPDATE verb SET flag = 1 WHERE _id <= 4");
        game = open(0);
        game.findViewById(R.id.btn_start).performClick();
        assertEquals("The items in bookmark should greater than 4, please add more", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.findViewById(R.id.scrollview).getVisibility());

        // Flagging verb 30 makes five, and a freshly opened game then starts and shows four
        // distinct choices.
        db().execSQL("UPDATE verb SET flag = 1 WHERE _id = 30");
        game = open(0);
        game.findViewById(R.id.btn_start).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.scrollview).getVisibility());
        assertEquals(4, choices().size());
    }

    @Test
    public void rightChoiceIsNotPlacedByItsIndex() {
        // The first question is the first loaded verb, the lowest of the four picks; over twelve
        // rounds its right answer must not always stand in the same place.
        Set<Integer> places = new HashSet<>();
        // Each round opens a new game and records where the right translation stands; more than
        // one distinct place over twelve rounds passes.
        for (int round = 0; round < 12; round++) {
            game = open(1);
            game.findViewById(R.id.btn_start).performClick();
            String translation = rightAnswer();
            for (int place = 0; place < CHOICES.length; place++) {
                // substring(4) drops the four characters that come before each choice's
                // translation.
                if (text(CHOICES[place]).substring(4).equals(translation)) {
                    places.add(place);
                }
            }
        }
        assertTrue(places.toString(), places.size() > 1);
    }

    /**
     * Opens the game for one group with flag 0, then idles so its data is ready before start is
     * tapped.
     */
    private Activity_Select_Game open(int group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Select_Game.class)
                .putExtra("group", group).putExtra("flag", 0);
        Activity_Select_Game activity = Robolectric.buildActivity(Activity_Select_Game.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Taps the right choice, or a wrong one; checks the four choices are different first. */
    private void answer(boolean right) {
        // The right answer comes from the database rather than the screen, so the choices must
        // really contain it.
        String translation = rightAnswer();
        assertEquals(4, choices().size());
        assertTrue(choices().contains(translation));
        for (int id : CHOICES) {
            // For a right answer the first matching choice is tapped, and for a wrong one the
            // first non-matching choice; if none qualifies, nothing is tapped.
            if (text(id).substring(4).equals(translation) == right) {
                game.findViewById(id).performClick();
                idle(0);
                return;
            }
        }
    }

    /** The English of the French verb asked. */
    private String rightAnswer() {
        // stringForQuery returns the first row's value and throws when no row matches the shown
        // French.
        return DatabaseUtils.stringForQuery(db(), "SELECT english FROM verb WHERE french = ?",
                new String[]{text(R.id.questionContentTextView)});
    }

    /**
     * A set collapses duplicates, so a size of 4 shows that the four choices differ.
     */
    private Set<String> choices() {
        Set<String> out = new HashSet<>();
        for (int id : CHOICES) {
            out.add(text(id).substring(4));
        }
        return out;
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static SQLiteDatabase db() {
        return VerbDatabaseHelper.getInstance().getDatabase(RuntimeEnvironment.getApplication());
    }

}
