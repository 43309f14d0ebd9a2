/*
 * Caches one Typeface per asset path in a process-wide table, so each font file is loaded from
 * assets once; lookups and loads run under the table's lock.
 */
package app.verbs;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface getTypeface(Context _context, String _fontPath) {

        Typeface tf = null;
        synchronized (typefaceCache) {

            if (!typefaceCache.containsKey(_fontPath)) {
                try {

                    tf = Typeface.createFromAsset(_context.getAssets(), _fontPath);
                    typefaceCache.put(_fontPath, tf);

                } catch (Exception e) {
                    // Nothing is cached on failure, so a later call retries the load.
                    return null;
                }
            }

            return typefaceCache.get(_fontPath);
        }
    }

}
