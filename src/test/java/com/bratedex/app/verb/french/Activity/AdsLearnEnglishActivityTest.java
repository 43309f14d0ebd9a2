/*
 * Opens the more-apps screen and checks that its list has four entries and that the second row
 * shows the expected name and icon. It also checks that the row's arrow toggles the description
 * between shown and gone. Tapping that row must start a view intent for the app's store page,
 * built from its package string resource.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall window lets getChildAt reach rows without any scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class AdsLearnEnglishActivityTest extends AppTest {

    @Test
    public void listsAppsExpandsTextAndOpensStorePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsLearnEnglishActivity.class);
        AdsLearnEnglishActivity screen = Robolectric.buildActivity(AdsLearnEnglishActivity.class, intent).setup().get();
        // Draining the main looper lets posted adapter work finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.listApps);
        assertEquals(4, list.getAdapter().getCount());

        // getChildAt indexes visible views; child 1 equals adapter position 1 only because the
        // list is not scrolled.
        View row = list.getChildAt(1);
        assertEquals(screen.getString(R.string.FrenchGrammar),
                ((TextView) row.findViewById(R.id.appName)).getText().toString());
        assertEquals(R.drawable.icon_frenchgrammar,
                shadowOf(((ImageView) row.findViewById(R.id.img_logo)).getDrawable()).getCreatedFromResId());

        View description = row.findViewById(R.id.appDes);
        row.findViewById(R.id.img_narrow).performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        row.findViewById(R.id.img_narrow).performClick();
        assertEquals(View.GONE, description.getVisibility());

        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getString(R.string.FrenchGrammarPkg), store.getDataString());
    }
}
