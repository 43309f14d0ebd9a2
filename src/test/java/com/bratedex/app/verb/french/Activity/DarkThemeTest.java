/*
 * Stores theme value "2" and checks that each listed screen gives its content root the dark
 * background colour. For screens with a list, the first row must use that colour too. Verb 1 is
 * flagged and given a note first, so the bookmark and notes lists have a row to check. Every
 * screen gets the same extras, group 1 and verb id 1.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.verbs.VerbDatabaseHelper;

@Config(qualifiers = "w400dp-h2000dp")
public class DarkThemeTest extends AppTest {

    @Test
    public void screensAndRowsUseDarkLayouts() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before the first activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme_preference_updated", "2").commit();
        VerbDatabaseHelper.getInstance().getDatabase(app).execSQL("UPDATE verb SET flag = 1, note = 'n' WHERE _id = 1");
        int dark = app.getColor(R.color.dark_bg);
        // Each entry pairs an activity class with its list view id, or 0 when no row is checked.
        Object[][] screens = {
                {ReviewActivity.class, R.id.listview},
                {PractiveActivity.class, R.id.listview},
                {ReviewPhraseActivity.class, R.id.list},
                {Activity_Select_Game.class, 0},
                {YourWordActivity.class, R.id.listWord},
                {YourNotesActivity.class, R.id.listWord},
                {ShowVerbDetailsActivity.class, 0},
        };
        for (Object[] screen : screens) {
            Intent intent = new Intent(app, (Class<?>) screen[0]).putExtra("group", 1).putExtra("VERB_ID", 1);
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().get();
            // Advancing the looper by 200 ms lets work posted with a short delay run before views
            // are inspected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The class name is the failure message, so a failure names the screen; the background
            // must be a ColorDrawable or the cast fails.
            assertEquals(screen[0].toString(), dark, ((ColorDrawable) root.getBackground()).getColor());
            if ((int) screen[1] != 0) {
                View row = ((ListView) activity.findViewById((int) screen[1])).getChildAt(0);
                assertEquals(screen[0] + " row", dark, ((ColorDrawable) row.getBackground()).getColor());
            }
        }
    }
}
