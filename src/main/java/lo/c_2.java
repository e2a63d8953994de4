/*
 * Keeps one ProgressSection call's progress value, two texts, modifier and flags. Each invoke
 * makes that call again on the composer it is given.
 */
package lo;

import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a progress section with the arguments it was first composed with. */
public final class c_2 implements Function2<Composer, Integer, Unit> {
    private final float progress;
    private final String primaryText;
    private final String secondaryText;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public c_2(float progress, String primaryText, String secondaryText, Modifier modifier, int changed, int defaults) {
        this.progress = progress;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer from the caller is ignored. The stored changed flags get their lowest bit
        // set and go through updateChangedFlags, while defaults go on as stored. Unlike the
        // indicators, the composer comes here before the flags.
        AppUiUtils.ProgressSection(progress, primaryText, secondaryText, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
