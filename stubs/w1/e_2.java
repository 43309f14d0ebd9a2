// Stand-in for the Google Mobile Ads request (not served here): it carries the network extras
// set through its builder, a_2.
package w1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {

    final Map<Class<?>, Bundle> networkExtras;

    e_2(a_2 builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class a_2 {

        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a_2 b(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public e_2 c() {
            return new e_2(this);
        }
    }
}
