/*
 * Posts a notification for one verb read from a local SQLite table. The verb is a random row
 * chosen by id, or a random row among flagged ones, depending on a preference. The French text
 * becomes the title and the translation in the chosen language becomes the body. Tapping opens the
 * verb details screen with a back stack. Any exception is printed and no notification is posted.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.Activity.ShowVerbDetailsFromNotificationActivity;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;
import java.util.Random;

import app.verbs.DesDecryptor;
import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

public class VerbNotifier {


    /**
     * Shared by the channel created on Android 8+ and the builder there, so both must use this
     * same value.
     */
    static String channelId = "channel_notify_german_verbs";

    public static void showVerbNotification(Context context) {

        ArrayList<Integer> codes = new ArrayList<>();
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        codes.add(0);
        
        // Runs before the database helper is fetched below.
        DesDecryptor.getInstance().setKeyFromCodes(codes);

        // Uniform id from 0 to 685 inclusive: nextInt(686) yields 0..685 and adding 0 changes
        // nothing.
        int ran = new Random().nextInt(685 - 0 + 1) + 0;
        // When this preference is false the method does nothing, not even a database query.
        boolean pref_enable_alarm = PrefsHelper.getBoolean(context, "pref_enable_alrarm", true);
        if (pref_enable_alarm) {
            // do notify
            try {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                String lang = sharedPreferences.getString("language_preference", "English");
                // French is already the title column, so choosing it as the display language falls
                // back to english; the lowercased value is later used as a column name.
                if (lang.toLowerCase().equals("french".toLowerCase())) {
                    lang = "English".toLowerCase();
                }
                Cursor cursor = null;
                String rawQuery;
                // fetch the notification verb
                final VerbDatabaseHelper databaseHelper = VerbDatabaseHelper.getInstance();
                final SQLiteDatabase db = databaseHelper.getDatabase(context);
                String notificationPrefUpdated = sharedPreferences.getString("notification_preference_updated", "1");

                // The default "1" picks a row by random id; any other value picks among rows whose
                // flag is 1.
                if (notificationPrefUpdated.equals("1")) {
                    rawQuery = "SELECT * FROM  " + "verb" + " where " + "_id" + " = " + ran;
                    cursor = db.rawQuery(rawQuery, null);
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                    } else {
                        cursor.close();
                        return;
                    }
                } else {
                    rawQuery = "SELECT * FROM  " + "verb" + " where " + "flag" + " = 1 ";
                    cursor = db.rawQuery(rawQuery, null);
                    if (cursor.getCount() > 0) {
                        int count = cursor.getCount();
                        if (count == 1) {
                            cursor.moveToFirst();
                        } else {
                            // Picks an offset in 0..count-1 and steps forward that many rows; with
                            // 4 flagged rows and offset 3, three moveToNext calls reach the last
                            // row. The isAfterLast check stops the walk at the end.
                            int min = 0;
                            int max = cursor.getCount() - 1;
                            int randomNumberInRange = new Random().nextInt(max - min + 1) + min;
                            cursor.moveToFirst();
                            int i = randomNumberInRange;
                            while (i > 0 && !cursor.isAfterLast()) {
                                cursor.moveToNext();
                                i--;
                            }
                        }
                    } else {
                        cursor.close();
                        return;
                    }
                }

                // getColumnIndex gives -1 for a missing column, making the getter throw; the catch
                // below then drops the notification.
                final String verbFrench = cursor.getString(cursor.getColumnIndex("french"));
                final String verbLang = cursor.getString(cursor.getColumnIndex(lang.toLowerCase()));
                final int verbId = cursor.getInt(cursor.getColumnIndex("_id"));

                cursor.close();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                //version 8 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Registers the channel before the builder refers to it; creating it again
                    // with the same id does not add a second channel.
                    CharSequence name = context.getString(R.string.notify_channel_name);
                    NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(mChannel);
                }

                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(context.getApplicationContext(), channelId);
                    builder.setContentTitle(verbFrench);
                    builder.setContentText(verbLang);
                } else {
                    builder = new Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(verbFrench)
                            .setContentText(verbLang);
                }

                // Replaces any small icon set above: Lollipop and later use the _ll drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.ic_notification_ll);
                } else {
                    builder.setSmallIcon(R.drawable.ic_notification);
                }

                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));

                final Intent detailsIntent = new Intent(context, ShowVerbDetailsFromNotificationActivity.class);

                final Bundle bundle = new Bundle();
                bundle.putInt("VERB_ID", verbId);
                // Holds the text in the chosen language, which need not be English.
                bundle.putString("VERB_EN", verbLang);
                bundle.putString("VERB_French", verbFrench);
                detailsIntent.putExtras(bundle);

                // With the parent stack, Back from the details screen goes to its declared parent
                // activity.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // Adds the back stack for the Intent (but not the Intent itself).
                stackBuilder.addParentStack(ShowVerbDetailsFromNotificationActivity.class);
                // Adds the Intent that starts the Activity to the top of the stack.
                stackBuilder.addNextIntent(detailsIntent);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras, so a tap opens the latest verb; FLAG_IMMUTABLE is required from
                // Android 12.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The notification id below is fixed at 0, so each new verb replaces the one
                // already shown.
                builder.setContentIntent(resultPendingIntent);

                // Notify
                notificationManager.notify(0, builder.build());
            } catch (Exception e) {
                // Errors such as a missing column or a database failure end here, so nothing is
                // posted on this call.
                e.printStackTrace();
            }
        }
    }

}
