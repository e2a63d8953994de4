/*
 * Keeps an ActionButton call's text, action value, loading flag, callback, modifier and flags.
 * Each invoke makes that call again on the composer it is given.
 */
package lo;

import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes an action button with the arguments it was first composed with. */
public final class e_2 implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final String actionValue;
    private final boolean isLoading;
    private final Function1<Object, Unit> onAction;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public e_2(String text, String actionValue, boolean isLoading, Function1<Object, Unit> onAction, Modifier modifier,
            int changed, int defaults) {
        this.text = text;
        this.actionValue = actionValue;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // onAction is passed on unchanged, so the button composed again reports to the same
        // callback. The changed flags get their lowest bit set and go through updateChangedFlags,
        // and defaults go on as stored.
        AppUiUtils.ActionButton(text, actionValue, isLoading, onAction, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
