// Stand-in for the Google consent SDK (not served here). reset() clears the stored consent, so the
// user is asked again; the status lives in the app's private preferences.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public void reset() {
        context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).edit()
                .putString("consent_status", "UNKNOWN").apply();
    }
}
