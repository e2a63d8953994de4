/*
 * Restarts a parameterless placeholder when Compose recomposes it. Each call ignores the integer
 * Compose passes, rebuilds the flags from the ones stored at construction, and draws the
 * composable that kind selects.
 */
package Fa;

import app.ui.util.AppUiUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a parameterless placeholder: kind 25 the highlight pulse, else the games grid placeholder. */
public final class h_2 implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;

    public h_2(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 1 forces the restarted call to run its body instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 25) {
            AppUiUtils.HighlightPulse(flags, composer);
        } else {
            AppUiUtils.GamesGridPlaceholder(flags, composer);
        }
        return Unit.INSTANCE;
    }
}
