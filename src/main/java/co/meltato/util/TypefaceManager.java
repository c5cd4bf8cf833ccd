/*
 * Loads fonts from the "fonts/" asset folder and keeps each Typeface in a static cache keyed by
 * file name, so each font is read from assets once per process.
 */
package co.meltato.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceManager {
    private static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(Context c, String name) {
        // The lock spans both the check and the put, so two threads cannot load the same font
        // twice.
        synchronized (fontCache) {
            if (!fontCache.containsKey(name)) {
                Typeface tf = Typeface.createFromAsset(c.getAssets(), String.format("fonts/%s", name));
                fontCache.put(name, tf);
            }
            return fontCache.get(name);
        }
    }
}
