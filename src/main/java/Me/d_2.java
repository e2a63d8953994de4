/*
 * Keeps one horizontal items row call's arguments so that Compose can rerun the row's restart
 * scope: it invokes this object with a composer, and the same row is called again. The Integer
 * that Compose passes is ignored.
 */
package Me;

import app.ui.util.AppUiUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a horizontal items row with the arguments it was first composed with. */
public final class d_2 implements Function2<Composer, Integer, Unit> {
    private final List<Object> items;
    private final Function1<Object, Unit> onItemAction;
    private final int position;
    private final String label;
    private final String secondaryLabel;
    /**
     * The caller's change flags from the first call; they are reused on each rerun.
     */
    private final int changed;

    public d_2(List<Object> items, Function1<Object, Unit> onItemAction, int position, String label, String secondaryLabel,
            int changed) {
        this.items = items;
        this.onItemAction = onItemAction;
        this.position = position;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 forces the row to recompose instead of skipping. updateChangedFlags then
        // adjusts the stored flags for a restarted call.
        AppUiUtils.HorizontalItemsRow(position, RecomposeScopeImplKt.updateChangedFlags(changed | 1), label, secondaryLabel,
                items, onItemAction, composer);
        return Unit.INSTANCE;
    }
}
