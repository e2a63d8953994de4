/*
 * Pushes a font result into the FontLoadState held by fontHolder.target unless cancelled is set.
 * b0 stores the typeface it is handed, while a0, the path TextAppearance takes with a reason code
 * when loading fails, stores the fallback typeface given to the constructor, so the state still
 * receives a typeface.
 */
package app.text;

import android.graphics.Typeface;

import com.google.common.reflect.e_2;

import app.emptystate.MultiplexedHandler;
import fontstate.FontLoadState;

public final class FontCallbackAdapter extends e_2 {

    public final Typeface typeface;
    public final MultiplexedHandler fontHolder;
    /**
     * Once true, both callbacks return without touching the font state.
     */
    public boolean cancelled;

    public FontCallbackAdapter(MultiplexedHandler fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override
    public final void b0(Typeface typeface, boolean synthetic) {
        if (!cancelled) {
            FontLoadState fLoadState = (FontLoadState) fontHolder.target;
            // setLoading(false) is called only when updateTypeface returns true.
            if (fLoadState.updateTypeface(typeface)) {
                fLoadState.setLoading(false);
            }
        }
    }

    @Override
    public final void a0(int reason) {
        if (!cancelled) {
            FontLoadState fLoadState = (FontLoadState) fontHolder.target;
            // The reason code is not used; the constructor's typeface is applied instead.
            if (fLoadState.updateTypeface(typeface)) {
                fLoadState.setLoading(false);
            }
        }
    }
}
