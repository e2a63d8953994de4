/*
 * Captures a UI state, its callback and the changed flags of one call, and on restart calls the
 * composable that kind selects, with the composer it is handed.
 */
package Ad;

import app.core.UiHelpers;
import app.ui.util.AppUiUtils;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a state-and-callback row with the arguments it was first composed with: kind 12 the warning alert, else the toggle row. */
public final class f_2 implements Function2<Composer, Integer, Unit> {
    private final Object uiState;
    private final Function1<Object, Unit> callback;
    private final int changed;
    private final int kind;

    public f_2(Object uiState, Function1<Object, Unit> callback, int changed, int kind) {
        this.uiState = uiState;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Computed once before the branch, so both calls get the saved flags with bit 0 set, which
        // forces the rerun.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 12) {
            UiHelpers.WarningAlert((ko.v_2) uiState, callback, composer, flags);
        } else {
            AppUiUtils.ToggleRow((Pg.a_2) uiState, callback, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
