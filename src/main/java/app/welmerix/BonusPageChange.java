/*
 * Page-change event carrying a position and compared by value, so two events with the same
 * position are equal.
 */
package app.welmerix;

import text.ToStringHelper;

public final class BonusPageChange extends BonusPageEvent {

    public final int pagePosition;

    public BonusPageChange(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BonusPageChange)) return false;
        return pagePosition == ((BonusPageChange) obj).pagePosition;
    }

    @Override
    public final int hashCode() {
        // The position itself is the hash, so equal events always share a hash code.
        return pagePosition;
    }

    @Override
    public final String toString() {
        // Built from the fixed prefix, the position and a closing parenthesis.
        return ToStringHelper.build(new StringBuilder("BonusPageChange(pagePosition="), pagePosition, ")");
    }
}
