// Stand-in for the Google Mobile Ads interstitial load callback (not served here): a() failed,
// b() loaded.
package f2;

public abstract class b_2 {

    public abstract void a(w1.j_2 loadAdError);

    public abstract void b(a_2 interstitialAd);
}
