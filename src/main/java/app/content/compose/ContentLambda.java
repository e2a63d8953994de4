/*
 * Composable callback that calls EligibilityChecker.display with the stored elevation and label
 * and with flags converted through ComposeState.changedFlags.
 */
package app.content.compose;

import eligibility.EligibilityChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final String label;
    public final float elevation;
    public final int flags;

    public ContentLambda(String str, int i, float f) {
        this.elevation = f;
        this.label = str;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit whatever flags holds; for example, flags 4 becomes 5 before
        // conversion.
        int changedFlags = ComposeState.changedFlags(this.flags | 1);
        EligibilityChecker.display(this.elevation, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
