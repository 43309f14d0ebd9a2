package app.verbs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.bratedex.app.verb.french.R;

public class InterstitialAdManager {

    /**
     * All state sits in static fields, so it is shared no matter how the instance is reached.
     */
    private static final InterstitialAdManager instance = new InterstitialAdManager();

    static f2.a_2 interstitialAd;

    static w1.e_2 adRequest;

    /**
     * Kept statically so the dismissal callback can request the next ad without an activity being
     * passed in.
     */
    static Activity currentActivity;

    //This is just a singleton constructor.
    private InterstitialAdManager() {}

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity _activity)
    {
        try {
            currentActivity = _activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(final Activity _activity) {
        try {
            // Defaults to true when the preference was never stored, so the "npa" extra is added
            // unless false has been saved.
            Boolean consentIsEu =  (PrefsHelper.getBoolean2(_activity, "PREF_CONSENT_IS_EU", true));
            Bundle extras = new Bundle();
            if(consentIsEu){
                extras.putString("npa", "1");
            }

            adRequest = new w1.e_2.a_2().b(AdMobAdapter.class, extras).c();

            // Loading is asynchronous; interstitialAd keeps its earlier value until one of the
            // callbacks runs.
            f2.a_2.a(_activity,
                    _activity.getString(R.string.interstitia_ad_unit_id),
                    adRequest, new f2.b_2() {
                        @Override
                        public void a(w1.j_2 loadAdError) {

                            // Handle the error
                            Log.i("TN", loadAdError.c());
                            // Cleared on failure so showAd logs instead of showing a stale ad.
                            interstitialAd = null;
                        }

                        @Override
                        public void b(f2.a_2 interstitialAd) {

                            InterstitialAdManager.interstitialAd = interstitialAd;
                            interstitialAd.b(fullScreenCallback);
                            Log.i("TN", "onAdLoaded");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whether or not an ad was shown, so callers cannot tell the two apart.
     */
    public boolean showAd(Activity _activity) {

        try {
            if (interstitialAd != null) {
                interstitialAd.d(_activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * One callback object is attached to every loaded ad. Its dismissal path reloads using
     * currentActivity.
     */
    w1.i_2 fullScreenCallback =
            new w1.i_2() {
                @Override
                public void a() {
                    //The ad was dismissed. Load a new one to be ready for the next showing event.
                    Log.d("TN", "The ad was dismissed.");
                    try {
                        Activity mainActivity = currentActivity;
                        if (mainActivity != null) {
                            loadAd(mainActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void b(w1.a_2 adError) {
                    //The ad failed to show. No need to reload.
                    Log.d("TN", "The ad failed to show.");
                }

                @Override
                public void d() {
                    //The ad has been shown.
                    //Make sure to set interstitialAd to null.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            };
}
