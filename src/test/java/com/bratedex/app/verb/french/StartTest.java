/*
 * Starts the app from its launcher intent and checks the result. The application the manifest
 * creates must be TitanApplication, and it has already stored "en" as the selected language. The
 * launcher must open MainActivity, whose verb list then holds 685 entries.
 */
package com.bratedex.app.verb.french;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.Activity.MainActivity;
import com.bratedex.app.verb.french.Application.TitanApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainActivityWithTheVerbList() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TitanApplication);
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("Locale.Helper.Selected.Language", null));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Idling runs the work queued on the main looper during setup before the list is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(685, ((ListView) main.findViewById(R.id.verb_list)).getAdapter().getCount());
    }
}
