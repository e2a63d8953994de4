/*
 * Captures an option, its modifier and the flag words of one call so that a restart of that option
 * row can redraw it with the composer it is handed.
 */
package Ad;

import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes an option row with the option it was first composed with. */
public final class e_2 implements Function2<Composer, Integer, Unit> {
    private final Object option;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public e_2(Object option, Modifier modifier, int changed, int defaults, int kind) {
        this.option = option;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The option is stored untyped and cast to ko.A_2 only here, so a wrong type fails on
        // restart rather than at construction; defaults passes through as saved, and kind is not
        // read.
        AppUiUtils.OptionRow((ko.A_2) option, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
