/*
 * Replays one of two composable calls as a Function2 of a Composer and an int, picked by the
 * constructor used. The String constructor stores the text in value and sets switchIndex 0, which
 * leads to g_2.g. The Function2 constructor stores the content lambda in value and sets
 * switchIndex 1, which leads to SwitchWithContentKt.renderWithContent.
 */
package app.compose.components;

import androidx.compose.ui.Modifier;
import androidx.camera.core.impl.utils.executor.g_2;
import switcher.SwitchWithContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class SwitchComposableWrapper implements Function2 {
    public final int switchIndex;
    public final Object value;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Modifier modifier;
    public final int $changed;
    public final int $changed$1;

    public SwitchComposableWrapper(String str, boolean z, boolean z2, Modifier modifier, int i, int i2) {
        this.switchIndex = 0;
        this.value = str;
        this.flagOne = z;
        this.flagTwo = z2;
        this.modifier = modifier;
        this.$changed = i;
        this.$changed$1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts of value hold only because each constructor pairs its switchIndex with the
        // matching value type, so any added constructor must keep that pairing. Any index other
        // than 0 takes the default branch.
        switch (this.switchIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Both branches set the lowest bit of $changed before updateChangedFlags and
                    // pass $changed$1 through as is. The incoming int is only cast and then
                    // dropped.
                    int updateChangedFlags = ComposeState.updateChangedFlags(this.$changed | 1);
                    g_2.g((String) this.value, this.flagOne, this.flagTwo, this.modifier, composer, updateChangedFlags, this.$changed$1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = ComposeState.updateChangedFlags(this.$changed | 1);
                    SwitchWithContentKt.renderWithContent(this.flagOne, this.flagTwo, this.modifier, (Function2) this.value, composer, updateChangedFlags, this.$changed$1);
                    return Unit.INSTANCE;
                }
        }
    }

    public SwitchComposableWrapper(boolean z, boolean z2, Modifier modifier, Function2 function2, int i, int i2) {
        this.switchIndex = 1;
        this.flagOne = z;
        this.flagTwo = z2;
        this.modifier = modifier;
        this.value = function2;
        this.$changed = i;
        this.$changed$1 = i2;
    }
}
