/*
 * Holds the arguments of one BonusTextUtils.SelectionContentColor call (two colors packed as
 * longs, a flag, a content slot and a change mask) and replays that call when invoked with a
 * composer.
 */
package app.ui.tabs;

import app.bonus.text.BonusTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class StyledContentLambda implements Function2 {
    public final long colorPrimary;
    public final long colorSecondary;
    public final boolean flag;
    public final Function2 content;
    public final int changed;

    public StyledContentLambda(long colorPrimary, long colorSecondary, boolean flag, Function2 content, int changed) {
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The mask passed to invoke is unboxed and dropped; the stored mask with bit 0 set, for
        // example 2 becoming 3, goes through updateChangedFlags.
        int updatedFlags = ComposeState.updateChangedFlags(this.changed | 1);
        BonusTextUtils.SelectionContentColor(this.colorPrimary, this.colorSecondary, this.flag, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
