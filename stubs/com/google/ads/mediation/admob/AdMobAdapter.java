// Stand-in for the AdMob adapter class (Google Mobile Ads, not served here): only its class
// object is used, as the key of the request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
