/*
 * Holds the arguments of one call to a screen part. When the runtime restarts that part, it calls
 * the part again with those arguments and the composer it is handed. The kind field picks which of
 * three parts to call, and every other field is passed through unchanged.
 */
package Ad;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import app.ui.util.AppUiUtils;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a three-argument screen part with the arguments it was first composed with: kind 1
 * the filters pager, 2 the details screen, 3 the content list.
 */
public final class c_2 implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final Function1<Object, Unit> third;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public c_2(Object first, Object second, Function1<Object, Unit> third, Modifier modifier, int changed, int defaults,
            int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer ignored) {
        // The runtime's own changed argument is ignored and the flags saved at construction are
        // reused instead, with bit 0 set so the part runs in full instead of being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 1:
                // For this kind, second is the page callback rather than a list state, so the
                // casts follow the kind: a kind that does not match the captured types fails with
                // a ClassCastException.
                AppUiUtils.FiltersPager((Ca.u_2) first, (Function1<Object, Unit>) second, third, modifier, composer, flags,
                        defaults);
                break;
            case 2:
                AppUiUtils.DetailsScreen((Ie.P_2) first, (LazyListState) second, third, modifier, composer, flags, defaults);
                break;
            // Any kind other than 1 or 2 lands here, so kind 3 and unexpected kinds alike draw the
            // content list.
            default:
                AppUiUtils.ContentList((Ie.N_2) first, (LazyListState) second, third, modifier, composer, flags, defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
