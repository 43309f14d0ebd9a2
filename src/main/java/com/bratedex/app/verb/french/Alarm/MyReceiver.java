/*
 * Takes any received broadcast, retargets the same intent at NotificationService and hands it to
 * that service's enqueueWork. Any exception is printed and swallowed.
 */
package com.bratedex.app.verb.french.Alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratedex.app.verb.french.Services.NotificationService;

public class MyReceiver extends BroadcastReceiver {
    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent i) {
        try {
            i.setClass(context, NotificationService.class);
            NotificationService.enqueueWork(context, i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
