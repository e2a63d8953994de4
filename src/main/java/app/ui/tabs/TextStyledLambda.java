/*
 * Replays one BonusTextUtils.TabText call with a stored text, two flags and a change mask whenever
 * it is invoked with a composer.
 */
package app.ui.tabs;

import app.bonus.text.BonusTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class TextStyledLambda implements Function2 {
    public final String text;
    public final boolean flagFirst;
    public final boolean flagSecond;
    public final int changed;

    /**
     * The constructor takes changed second, before the two flags, unlike the order of the fields.
     */
    public TextStyledLambda(String text, int changed, boolean flagFirst, boolean flagSecond) {
        this.text = text;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming mask is ignored; the stored mask, with bit 0 set, goes through
        // updateChangedFlags.
        int updatedFlags = ComposeState.updateChangedFlags(this.changed | 1);
        BonusTextUtils.TabText(this.text, this.flagFirst, this.flagSecond, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
