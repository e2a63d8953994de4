/*
 * Forwards a font outcome to one of two receivers chosen by callbackKind. Kind 0 serves a
 * TextAppearance: it marks the appearance's font as loaded, applies the appearance's textStyle to
 * a delivered typeface and passes the result or the failure reason on to target through b0 or a0.
 * Kind 1 resumes a CancellableContinuation with the typeface, or cancels it with an
 * IllegalStateException naming the ResourceFont and the reason.
 */
package app.text;

import Hr.q_2;

import android.graphics.Typeface;

import com.google.common.reflect.e_2;

import androidx.compose.ui.text.font.ResourceFont;

import kotlinx.coroutines.CancellableContinuation;

public final class FontRequestCallback extends z1.b_2 {

    public final Object owner;
    public final Object target;
    // 0: loads the font of a TextAppearance, 1: resumes a suspended font request
    public final int callbackKind;

    /**
     * Kind 0: owner is the appearance to update and target receives the outcome.
     */
    public FontRequestCallback(TextAppearance owner, e_2 target) {
        this.callbackKind = 0;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Kind 1: owner is only used in the failure message, and target is the continuation to resume
     * or cancel.
     */
    public FontRequestCallback(CancellableContinuation target, ResourceFont owner) {
        this.callbackKind = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void h(int reason) {
        switch (this.callbackKind) {
            case 0:
                TextAppearance textAppearance = (TextAppearance) this.owner;
                // fontLoaded is set even on failure, so later loadTypeface calls return the
                // fallback typeface instead of trying again.
                textAppearance.fontLoaded = true;
                e_2 cb = (e_2) this.target;
                cb.a0(reason);
                return;
            // Both constructors set only 0 or 1, so this branch always handles kind 1.
            default:
                IllegalStateException exception = new IllegalStateException("Unable to load font " + ((ResourceFont) this.owner) + " (reason=" + reason + ")");
                CancellableContinuation cont = (CancellableContinuation) this.target;
                cont.cancel(exception);
                return;
        }
    }

    @Override
    public final void i(Typeface typeface) {
        Object qualifier = this.target;
        switch (this.callbackKind) {
            case 0:
                TextAppearance owner = (TextAppearance) this.owner;
                // Example: with textStyle 1 (Typeface.BOLD) a regular face is re-created in its
                // bold style before it is stored and passed on.
                owner.typeface = Typeface.create(typeface, owner.textStyle);
                owner.fontLoaded = true;
                Typeface localTypeface = owner.typeface;
                e_2 cb = (e_2) qualifier;
                cb.b0(localTypeface, false);
                return;
            default:
                q_2.a_2 companion = q_2.b;
                CancellableContinuation cont = (CancellableContinuation) qualifier;
                // The typeface is handed over unchanged as the continuation's result; no textStyle
                // is applied on this path.
                cont.resumeWith(typeface);
                return;
        }
    }
}
