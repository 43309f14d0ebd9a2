package v4;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.app.verb.french.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.verbs.InterstitialAdManager;

/**
 * Base of the screens that carry ads: the banner in R.id.adView, when the layout has one, and
 * the shared interstitial.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The type passed to the shown hooks for the banner.
     */
    public static final int AD_BANNER = 1;

    AdView adView;

    /**
     * Finds the banner of the layout set and listens to it. Call after setContentView.
     */
    public void initAD() {
        adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    onAdShown(AD_BANNER);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    onAdHidden();
                }
            });
        }
    }

    public void loadAds() {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Starts the banner.
     */
    public void initialize() {
        initAD();
        loadAds();
    }

    /**
     * Points the shared interstitial at the activity and loads one for it.
     */
    public void attachActivity(Activity _activity) {
        InterstitialAdManager.getInstance().setCurrentActivity(_activity);
        InterstitialAdManager.getInstance().loadAd(_activity);
    }

    public void completeSetup() {
        initialize();
        attachActivity(this);
    }

    /**
     * A new round opens with the interstitial loaded for the activity.
     */
    public void prepareRound(Activity _activity) {
        InterstitialAdManager.getInstance().showAd(_activity);
    }

    protected void onAdHidden() {
        adView.setVisibility(View.GONE);
    }

    protected void onAdShown(int type) {
        adView.setVisibility(View.VISIBLE);
    }
}
