package app.ui.tabs;

import dimension.Dp;

import text.ToStringHelper;

/**
 * Tab position given as a start offset and a width, both in Dp.
 */
public final class DsTabPosition {
    public final float start;
    public final float width;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DsTabPosition)) {
            return false;
        }
        DsTabPosition dsTabPosition = (DsTabPosition) other;
        // Both start and width must match under Dp.areEqual.
        if (!Dp.areEqual(this.start, dsTabPosition.start) || !Dp.areEqual(this.width, dsTabPosition.width)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * hash(start) + hash(width). For example, with both hashes 1 the result is 32.
        return Float.hashCode(this.width) + ((Float.hashCode(this.start) + 0) * 31);
    }

    @Override
    public final String toString() {
        return ToStringHelper.concat("DsTabPosition(start=", Dp.asString(this.start), ", width=", Dp.asString(this.width), ")");
    }

    public DsTabPosition(float start, float width) {
        this.start = start;
        this.width = width;
    }
}
