// Stand-in for the Google Mobile Ads interstitial (not served here). Offline and synchronous: a
// load completes at once with a blank ad, and showing it reports shown, then dismissed.
package f2;

import android.app.Activity;
import android.content.Context;

public class a_2 {

    private w1.i_2 callback;

    public static void a(Context context, String adUnitId, w1.e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(w1.i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
