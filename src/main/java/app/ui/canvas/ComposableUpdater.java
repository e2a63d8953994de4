/*
 * Function2 that calls one of three composables again with captured arguments, chosen by kind: 0
 * CommonUtils.DashedLine, 1 LineDividersKt.drawLineDividers, any other value
 * UiHelpers.LoadingOverlay. Each call gets the composer passed to invoke, the stored seed and
 * modifier, the flags made from changed, and changedMask as stored.
 */
package app.ui.canvas;

import C0.l_2;
import dividers.LineDividersKt;
import app.common.util.CommonUtils;
import app.ui3.UiHelpers;
import p0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdater implements Function2 {

    public final int changed;
    public final int changedMask;
    public final long seed;
    public final l_2 modifier;
    public final int kind;

    /**
     * kind is fixed at construction, so one instance always calls the same composable.
     */
    public ComposableUpdater(int changed, int changedMask, int kind, long seed, l_2 modifier) {
        this.kind = kind;
        this.seed = seed;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerObj;
                ((Integer) value).intValue();
                // Bit 0 of changed is set before it goes through p0.d_2.a0; the second invoke
                // argument must be an Integer for the cast above, but its value is not used.
                int mask = p0.d_2.a0(changed | 1);
                CommonUtils.DashedLine(seed, modifier, composer, mask, changedMask);
                return Unit.INSTANCE;
            }
            case 1: {
                p_2 composer = (p_2) composerObj;
                ((Integer) value).intValue();
                int mask = p0.d_2.a0(changed | 1);
                LineDividersKt.drawLineDividers(seed, modifier, composer, mask, changedMask);
                return Unit.INSTANCE;
            }
            default: {
                p_2 composer = (p_2) composerObj;
                ((Integer) value).intValue();
                int mask = p0.d_2.a0(changed | 1);
                UiHelpers.LoadingOverlay(seed, modifier, composer, mask, changedMask);
                return Unit.INSTANCE;
            }
        }
    }
}
