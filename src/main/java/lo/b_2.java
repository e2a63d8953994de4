/*
 * Keeps the size, modifier, flags and kind it was built with. Each invoke composes
 * AppUiUtils.UncheckedIndicator when kind is 0 and CheckedIndicator for any other kind, passing
 * the same size, defaults and modifier.
 */
package lo;

import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes an option indicator with the arguments it was first composed with: kind 0 unchecked, else checked. */
public final class b_2 implements Function2<Composer, Integer, Unit> {
    private final float size;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public b_2(float size, Modifier modifier, int changed, int defaults, int kind) {
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get their lowest bit set and then go through updateChangedFlags
        // before either indicator receives them. The Integer the caller passes is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only 0 is unchecked: kinds 1 and -1 both take the checked branch.
        if (kind == 0) {
            AppUiUtils.UncheckedIndicator(size, flags, defaults, modifier, composer);
        } else {
            AppUiUtils.CheckedIndicator(size, flags, defaults, modifier, composer);
        }
        return Unit.INSTANCE;
    }
}
