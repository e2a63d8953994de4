/*
 * Function2 that calls CommonUtils.DividerLine again with the modifier, emphasis and enabled flag
 * it captured, using the Composer it is invoked with. The second invoke argument must be an
 * Integer for the unboxing cast, but its value is not used.
 */
package app.ui.canvas;

import androidx.compose.ui.Modifier;
import ct.CommonUtils;
import com.norrivia.ds.component.dividerline.DsDividerLineEmphasisType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLineUpdater implements Function2 {

    public final Modifier modifier;
    public final DsDividerLineEmphasisType emphasis;
    public final boolean enabled;
    public final int changed;
    public final int changedMask;

    public DividerLineUpdater(Modifier modifier, DsDividerLineEmphasisType emphasis, boolean enabled, int changed, int changedMask) {
        this.modifier = modifier;
        this.emphasis = emphasis;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        Composer composer = (Composer) composerObj;
        ((Integer) value).intValue();
        // Bit 0 of changed is set before updateChangedFlags, and changedMask is passed on as
        // stored.
        int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CommonUtils.DividerLine(modifier, emphasis, enabled, composer, mask, changedMask);
        return Unit.INSTANCE;
    }
}
