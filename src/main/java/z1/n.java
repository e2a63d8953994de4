package z1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading as the text appearance calls it, handed on to androidx.core's ResourcesCompat.
 */
public final class n {

    /** The scratch TypedValue of each thread (ResourcesCompat's own). */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private n() {
    }

    /** The font resource [id], loaded now (null when the context is restricted). */
    public static Typeface a(Context context, int id) throws Resources.NotFoundException {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * Loads the font resource [id] in [style]. With [cachedOnly] only an already-loaded font is
     * returned (null if there is none); with a [callback] the font is handed to it once loaded
     * (and null returned).
     */
    public static Typeface b(Context context, int id, TypedValue value, int style, b_2 callback,
            boolean fromLayoutInflater, boolean cachedOnly) throws Resources.NotFoundException {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback != null) {
            ResourcesCompat.getFont(context, id, callback, null);
            return null;
        }
        return ResourcesCompat.getFont(context, id, value, style, null);
    }
}
