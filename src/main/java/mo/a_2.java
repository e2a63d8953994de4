/*
 * Reruns SectionContent when Compose recomposes it, passing back the UI state, callback, modifier
 * and defaults mask captured when it was first composed; the Integer argument is ignored.
 */
package mo;

import androidx.compose.ui.Modifier;
import app.core.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the section content (kind 4) with the arguments it was first composed with. */
public final class a_2 implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int defaults;
    private final int kind;
    private final Modifier modifier;
    private final Object uiState;
    private final Object callback;

    public a_2(int changed, int defaults, int kind, Modifier modifier, Object uiState, Object callback) {
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
        this.modifier = modifier;
        this.uiState = uiState;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer ignored) {
        // ORs in bit 1, the force-recompose bit, then updateChangedFlags turns the captured flags
        // into ones valid for this rerun.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        UiHelpers.SectionContent((ko.s_2) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
