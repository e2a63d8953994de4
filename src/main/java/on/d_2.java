package on;

import app.core.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a one-state composable with the state it was first composed with: kind 14 the levels row, else the level badge. */
public final class d_2 implements Function2<Composer, Integer, Unit> {
    private final Object uiState;
    private final int changed;
    private final int kind;

    public d_2(Object uiState, int changed, int kind) {
        this.uiState = uiState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 14) {
            UiHelpers.LevelsRow((wa.i_2) uiState, composer, flags);
        } else {
            UiHelpers.LevelBadge((wa.o_2) uiState, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
