package app.ui.canvas;

import C0.l_2;
import app.common.util.CommonUtils;
import com.norrivia.ds.component.dividerline.DsDividerLineEmphasisType;
import p0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DividerLine with the captured modifier, emphasis and enabled flag. changed gets its
 * lowest bit set, and changedMask is passed as is.
 */
public final class DividerLineUpdater implements Function2 {

    public final l_2 modifier;
    public final DsDividerLineEmphasisType emphasis;
    public final boolean enabled;
    public final int changed;
    public final int changedMask;

    public DividerLineUpdater(l_2 modifier, DsDividerLineEmphasisType emphasis, boolean enabled, int changed, int changedMask) {
        this.modifier = modifier;
        this.emphasis = emphasis;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        p_2 composer = (p_2) composerObj;
        ((Integer) value).intValue();
        int mask = p0.d_2.a0(changed | 1);
        CommonUtils.DividerLine(modifier, emphasis, enabled, composer, mask, changedMask);
        return Unit.INSTANCE;
    }
}
