/*
 * Stores one pull-to-refresh box call's arguments, and on each rerun of its restart scope calls
 * PullRefreshBox again with them. The refreshing flag stays as captured until the parent composes
 * afresh.
 */
package P9;

import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a pull-to-refresh box with the arguments it was first composed with. */
public final class n implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final boolean refreshing;
    private final Function0<Unit> onRefresh;
    /**
     * Held untyped and cast to a three-argument function only when PullRefreshBox is called.
     */
    private final Object content;
    private final int changed;

    public n(Modifier modifier, boolean refreshing, Function0<Unit> onRefresh, Object content, int changed) {
        this.modifier = modifier;
        this.refreshing = refreshing;
        this.onRefresh = onRefresh;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in bit 0 forces recomposition of the box rather than a skip.
        AppUiUtils.PullRefreshBox(modifier, refreshing, onRefresh, (kotlin.jvm.functions.Function3) content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
