/*
 * Keeps every argument of one contract screen call: the contract, the loading, reload and content
 * parts, the surface, the modifier and the transition spec. On restart it replays them, with the
 * composer it is handed, to redraw the screen.
 */
package Cd;

import androidx.compose.ui.Modifier;
import app.core.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Recomposes the contract screen with the contract, contents, modifier and transition it was first composed with. */
public final class b_2 implements Function2<Composer, Integer, Unit> {
    private final xc.b_2 contract;
    private final Eb.f_2 loading;
    private final Eb.j_2 transition;
    private final Eb.g_2 loaded;
    private final Eb.i_2 error;
    private final Modifier modifier;
    private final Function4<?, ?, ?, ?, ?> transitionSpec;
    private final int changed;
    private final int defaults;

    public b_2(xc.b_2 contract, Eb.f_2 loading, Eb.j_2 transition, Eb.g_2 loaded, Eb.i_2 error, Modifier modifier,
            Function4<?, ?, ?, ?, ?> transitionSpec, int changed, int defaults) {
        this.contract = contract;
        this.loading = loading;
        this.transition = transition;
        this.loaded = loaded;
        this.error = error;
        this.modifier = modifier;
        this.transitionSpec = transitionSpec;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 set in the saved flags forces the screen to run again instead of skipping, while
        // defaults is handed on exactly as it was saved so the same arguments count as omitted.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        UiHelpers.ContractScreen(contract, loading, transition, loaded, error, modifier, transitionSpec, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
