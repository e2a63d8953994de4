/*
 * Wraps another callback so that a loaded typeface is first applied to a TextPaint through the
 * TextAppearance and then forwarded unchanged; failure reasons pass straight to the delegate.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.common.reflect.e_2;

public final class PaintFontCallback extends e_2 {

    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final e_2 delegate;

    public PaintFontCallback(TextAppearance appearance, Context appContext, TextPaint textPaint, e_2 delegate) {
        this.appearance = appearance;
        this.context = appContext;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void a0(int reason) {
        this.delegate.a0(reason);
    }

    @Override
    public final void b0(Typeface typeface, boolean synthetic) {
        TextPaint paint = this.paint;
        // Applying before forwarding means the delegate already sees the paint carrying the new
        // typeface, size and skew.
        this.appearance.applyTypeface(this.context, paint, typeface);
        this.delegate.b0(typeface, synthetic);
    }
}
