/*
 * Checks what the notification job posts: the flagged verb when "notification_preference_updated"
 * is "2", a random verb translated into the chosen language otherwise, and nothing when there is
 * no flagged verb or the alarm preference is off. The first test follows the whole chain:
 * MainActivity schedules an alarm, firing it enqueues a NotificationService job, and running that
 * job's work posts to the shadow NotificationManager. The other tests skip the alarm and call
 * runWork directly, and details reads the verb a notification opens.
 */
package com.bratedex.app.verb.french.Services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.Activity.MainActivity;
import com.bratedex.app.verb.french.Activity.ShowVerbDetailsFromNotificationActivity;
import com.bratedex.app.verb.french.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbRepository;

public class NotificationServiceTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private void setting(String key, String value) {
        // commit() writes synchronously, so the value is stored before the service's work reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    /** Runs the job's work as JobScheduler would and returns what is posted. */
    private List<Notification> runWork() {
        // setupService creates the service, and onHandleWork is called directly instead of waiting
        // for JobScheduler to start it.
        Robolectric.setupService(NotificationService.class).onHandleWork(new Intent(app, NotificationService.class));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent details(Notification n) {
        // The content PendingIntent holds a back stack of intents, and its last entry is the
        // details screen, as the first test checks.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void alarmPostsBookmarkedVerbThatOpensItsDetails() {
        // With "2" and only verb 2 flagged, verb 2 is the only candidate, so the title and text
        // must be its French and English forms.
        setting("notification_preference_updated", "2");
        VerbRepository.setFlag(2, true, app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Setting up MainActivity is what schedules the alarm that is read through its static
        // alarmManager below.
        Robolectric.buildActivity(MainActivity.class, launcher).setup();

        ShadowAlarmManager alarms = shadowOf(MainActivity.alarmManager);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        // Firing the alarm only queues its broadcast; idling the main looper lets the receiver run
        // and enqueue the job.
        shadowOf(Looper.getMainLooper()).idle();
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(NotificationService.class.getName(), jobs.get(0).getService().getClassName());

        List<Notification> posted = runWork();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("être", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("be", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(n.getLargeIcon());
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        // Two intents put MainActivity under the details screen, so Back from the details screen
        // lands on the main screen.
        assertEquals(2, stack.length);
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(ShowVerbDetailsFromNotificationActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(2, stack[1].getIntExtra("VERB_ID", 0));
        assertEquals("être", stack[1].getStringExtra("VERB_French"));
        assertEquals("be", stack[1].getStringExtra("VERB_EN"));
    }

    @Test
    public void randomVerbShowsTranslationInChosenLanguage() {
        setting("language_preference", "German");
        // The draw is among ids 0..685 and only 0 has no verb: a second draw may be needed.
        List<Notification> posted = runWork();
        // This allows at most three runs in all, and a run posts nothing only when it drew the id
        // that has no verb.
        for (int i = 0; i < 2 && posted.isEmpty(); i++) {
            posted = runWork();
        }
        Notification n = posted.get(0);
        // The verb id comes from the details intent, and its French and German columns must match
        // the title and the text.
        Cursor verb = VerbDatabaseHelper.getInstance().getDatabase(app).rawQuery(
                "SELECT french, german FROM verb WHERE _id = " + details(n).getIntExtra("VERB_ID", 0), null);
        assertTrue(verb.moveToFirst());
        assertEquals(verb.getString(0), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(verb.getString(1), n.extras.getString(Notification.EXTRA_TEXT));
        verb.close();
    }

    @Test
    public void nothingPostedWhenAlarmOffOrNoBookmark() {
        setting("notification_preference_updated", "2");
        // Nothing is flagged yet, so with "2" there is no verb to post.
        assertTrue(runWork().isEmpty());
        VerbRepository.setFlag(2, true, app);
        // Verb 2 is now flagged, so an empty result can only come from the disabled alarm
        // preference.
        PrefsHelper.putBoolean(app, "pref_enable_alrarm", false);
        assertTrue(runWork().isEmpty());
    }
}
