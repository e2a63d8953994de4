package shared;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Compose foundation's interaction state, for the hand-built composables that pass their composer and change flags. */
public final class Common {

    private Common() {
    }

    /** Whether [source] holds a focus interaction now, as state that updates with it. */
    public static State<Boolean> collectIsFocusedAsState(InteractionSource source, Composer composer, int changed) {
        return FocusInteractionKt.collectIsFocusedAsState(source, composer, changed);
    }
}
