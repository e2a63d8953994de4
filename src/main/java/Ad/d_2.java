/*
 * Stores a tab type and its changed flags so that, on restart, the loading placeholder is called
 * again with the composer it is handed.
 */
package Ad;

import app.ui.util.AppUiUtils;
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a details tab's loading placeholder for the tab it was first composed for. */
public final class d_2 implements Function2<Composer, Integer, Unit> {
    private final JackpotDetailsScreenTabType type;
    private final int changed;
    private final int kind;

    public d_2(JackpotDetailsScreenTabType type, int changed, int kind) {
        this.type = type;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The kind field is not read, so the call always draws the placeholder; bit 0 forces the
        // rerun rather than allowing a skip.
        AppUiUtils.TabLoadingPlaceholder(type, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
