package c0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Row child modifiers of the app's hand-built rows. */
public final class c0_2 {

    private c0_2() {
    }

    /** The child takes [weight] of the row's remaining width, filling it. */
    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
