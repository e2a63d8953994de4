package Fa;

import app.core.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a one-text composable with the text it was first composed with: kind 1 the jackpot's unknown-amount label, else the title row. */
public final class u_2 implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final int changed;
    private final int kind;

    public u_2(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            UiHelpers.JackpotUnknownLabel(text, composer, flags);
        } else {
            UiHelpers.TitleRow(text, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
