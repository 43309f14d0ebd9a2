/*
 * Taps each of the info screen's buttons in turn and inspects the intent it starts. The checks
 * cover the version label, rate opening the app's store page, and share and feedback wrapped in
 * chooser intents. Return must finish the activity.
 */
package com.bratedex.app.verb.french.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bratedex.app.verb.french.AppTest;
import com.bratedex.app.verb.french.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InfoActivityTest extends AppTest {

    /**
     * Performs the tap and returns the next started intent, which the shadow then removes from its
     * queue, so each call sees only its own intent.
     */
    private Intent click(InfoActivity info, int id) {
        info.findViewById(id).performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void versionRateShareFeedbackAndReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        assertEquals("Version 1.2.13", ((TextView) info.findViewById(R.id.versionname)).getText().toString());

        Intent rate = click(info, R.id.btn5starrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.bratedex.app.verb.french", rate.getDataString());

        Intent share = click(info, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so it is unwrapped before its
        // action, type and text are checked.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.bratedex.app.verb.french"));

        Intent feedback = click(info, R.id.btnFeedback);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient array must hold exactly one address, the dev_email string resource.
        assertArrayEquals(new String[]{info.getString(R.string.dev_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        info.findViewById(R.id.btnReturn).performClick();
        // isFinishing shows that finish() was called, because Robolectric does not destroy the
        // activity on its own.
        assertTrue(info.isFinishing());
    }
}
