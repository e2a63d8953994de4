/*
 * Captures the three arguments and two flag words of one call and, on restart, dispatches on kind
 * to the matching composable with the composer it is handed. The callback is held as a plain
 * Object because its shape differs by kind: a one-argument function for most kinds, and a
 * no-argument one for kinds 12 and 14.
 */
package Cd;

import androidx.compose.ui.Modifier;
import app.core.UiHelpers;
import app.ui.util.AppUiUtils;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a state-callback-modifier composable with the arguments it was first composed with:
 * kind 2 the list top bar, 3 the list screen, 7 the details top bar, 9 the list content, 12 the
 * jackpot header, 14 the jackpot total, 24 the info card, 25 the card header.
 */
public final class a_2 implements Function2<Composer, Integer, Unit> {
    private final Object uiState;
    private final Object callback;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public a_2(Object uiState, Object callback, Modifier modifier, int changed, int defaults, int kind) {
        this.uiState = uiState;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer ignored) {
        // Every branch shares these flags: the saved changed word with bit 0 set so the rerun is
        // forced, passed on together with defaults as saved.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 2:
                AppUiUtils.ListTopBar((Ca.a_2) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags, defaults);
                break;
            case 3:
                AppUiUtils.ListScreen((Ca.y_2) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags, defaults);
                break;
            case 7:
                AppUiUtils.DetailsTopBar((Ie.a_2) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags,
                        defaults);
                break;
            case 9:
                UiHelpers.ListContent((List<?>) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags,
                        defaults);
                break;
            case 12:
                // Kinds 12 and 14 cast the callback to a no-argument function, so a one-argument
                // callback captured under either kind makes the cast fail at restart, and the
                // reverse holds for the other kinds.
                AppUiUtils.JackpotHeader((prisatia.JackpotHeaderUiState) uiState, (Function0<Unit>) callback, modifier, composer, flags, defaults);
                break;
            case 14:
                UiHelpers.JackpotTotal((prisatia.JackpotTotalJackpotAmountUiState) uiState, (Function0<Unit>) callback, modifier, composer, flags, defaults);
                break;
            case 24:
                AppUiUtils.InfoCard((ko.x_2) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags, defaults);
                break;
            // Any kind not listed, 25 included, reaches here and needs the state to be a String.
            default:
                AppUiUtils.CardHeader((String) uiState, (Function1<Object, Unit>) callback, modifier, composer, flags,
                        defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
