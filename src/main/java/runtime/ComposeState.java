package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The compose runtime's changed-flag step, as the app's hand-built composable lambdas call it on a redraw. */
public final class ComposeState {

    private ComposeState() {
    }

    /** The changed mask a recomposition hands to the composable again (the runtime's own update). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
