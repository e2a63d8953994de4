/*
 * Immutable pair of a tab's start offset and width, both in dp, with value equality over the two
 * floats.
 */
package app.ui.tabs;

import text.ToStringHelper;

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
        // Both start and width must match, compared as Dp values are (float ==).
        if (this.start != dsTabPosition.start || this.width != dsTabPosition.width) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * hash(start) + hash(width), built from the same two fields that equals
        // compares.
        return Float.hashCode(this.width) + ((Float.hashCode(this.start) + 0) * 31);
    }

    @Override
    public final String toString() {
        // Each float is printed with .dp appended, so start 8.0 and width 64.0 give
        // DsTabPosition(start=8.0.dp, width=64.0.dp).
        return ToStringHelper.concat("DsTabPosition(start=", this.start + ".dp", ", width=", this.width + ".dp", ")");
    }

    public DsTabPosition(float start, float width) {
        this.start = start;
        this.width = width;
    }
}
