package Dc;

import app.core.UiHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content holding one captured value: kind 17 draws the level badge of its level. */
public final class e_2 implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final Object value;

    public e_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // a skippable call with nothing changed since the last composition draws nothing new
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiHelpers.LevelBadge((wa.o_2) value, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
