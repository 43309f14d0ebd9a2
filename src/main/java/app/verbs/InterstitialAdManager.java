/*
 * Loads and shows one interstitial ad at a time through Google Mobile Ads, keeping its state in
 * static fields shared by the singleton. loadAd requests an ad asynchronously and stores it when
 * it arrives, and showAd displays the stored ad if there is one. Once an ad has been shown it is
 * cleared. When it is dismissed, the callback loads the next ad using the activity last passed to
 * setCurrentActivity, so that call is needed for reloading to happen.
 */
package app.verbs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bratedex.app.verb.french.R;

public class InterstitialAdManager {

    private static final InterstitialAdManager instance = new InterstitialAdManager();

    /**
     * Null until a load succeeds, and reset on a failed load and once shown, so each loaded ad is
     * shown at most once.
     */
    static InterstitialAd interstitialAd;

    static AdRequest adRequest;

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
            // Defaulting to true means that with no saved preference the request asks for
            // non-personalised ads.
            boolean consentIsEu = PrefsHelper.getBoolean(_activity, "PREF_CONSENT_IS_EU", true);
            Bundle extras = new Bundle();
            if(consentIsEu){
                // The npa extra set to 1 is the AdMob setting that requests non-personalised ads.
                extras.putString("npa", "1");
            }

            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            // The load completes later on a callback, so showAd called right after loadAd can
            // still find no ad.
            InterstitialAd.load(_activity,
                    _activity.getString(R.string.interstitia_ad_unit_id),
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Handle the error
                            Log.i("TN", loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // The parameter shadows the static field, hence the class-qualified
                            // assignment.
                            InterstitialAdManager.interstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                            Log.i("TN", "onAdLoaded");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showAd(Activity _activity) {

        try {
            if (interstitialAd != null) {
                interstitialAd.show(_activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not an ad was shown.
        return true;
    }

    FullScreenContentCallback fullScreenCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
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

                // The ad stays stored here, so a later showAd tries it again.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    //The ad failed to show. No need to reload.
                    Log.d("TN", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    //The ad has been shown.
                    //Make sure to set interstitialAd to null.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            };
}
