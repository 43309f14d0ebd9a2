package com.bratedex.app.verb.french.Services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import notification.VerbNotifier;

/**
 * Runs the daily notification work that MyReceiver hands over when the alarm fires.
 */
public class NotificationService extends JobIntentService {

    static final int JOB_ID = 1001;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificationService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        VerbNotifier.showVerbNotification(this);
    }
}
