/*
 * Wraps a deferred composable call as a two-argument function taking a Composer and an Integer.
 * For kind 0, invoke calls CasinoFragment.showErrorMessage; for any other kind, it calls
 * BonusTextUtils.BonusCard. Each call gets the stored target and flag. Both branches first pass
 * changedBits, with its lowest bit set, through ComposeState.updateChangedFlags, then return Unit.
 */
package app.casino.feature;

import app.bonus.text.BonusTextUtils;
import app.ui.tabs.DsTabUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import compose.ComposeState;
import compose.Composer;

public final class DelegatingLambda implements Function2 {
    /**
     * 0 casts target to CasinoFragment; any other value casts it to DsTabUiState, so target must
     * match kind or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int changedBits;

    public DelegatingLambda(Object owner, boolean flag, int changedBits, int kind) {
        this.kind = kind;
        this.target = owner;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        switch (kind) {
            case 0: {
                // OR-ing 1 sets the lowest bit before the update; e.g. changedBits 4 becomes 5.
                int updatedChangedBits = ComposeState.updateChangedFlags(this.changedBits | 1);
                CasinoFragment cast = (CasinoFragment) this.target;
                cast.showErrorMessage(updatedChangedBits, composer, flag);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChangedBits2 = ComposeState.updateChangedFlags(this.changedBits | 1);
                DsTabUiState target = (DsTabUiState) this.target;
                BonusTextUtils.BonusCard(target, flag, composer, updatedChangedBits2);
                return Unit.INSTANCE;
            }
        }
    }
}
