package z1;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * androidx.core's font callback under the names its subclasses answer by: [i] gets the retrieved
 * font, [h] the failure reason.
 */
public abstract class b_2 extends ResourcesCompat.FontCallback {

    /** The font could not be retrieved, for [reason] (FontsContractCompat's codes). */
    public abstract void h(int reason);

    /** The font arrived. */
    public abstract void i(Typeface typeface);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        i(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        h(reason);
    }

    /** Reports the failure [reason] on the main thread. */
    public final void a(int reason) {
        callbackFailAsync(reason, null);
    }
}
