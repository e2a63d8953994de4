/*
 * Immutable value that holds a single end flag, with equality, hashing and text all derived from
 * that flag.
 */
package app.list;

public final class EndOfList {
    public final boolean end;

    public EndOfList(boolean end) {
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        // Null or any other type is unequal. Two instances are equal exactly when their end flags
        // match, which keeps equals consistent with Boolean.hashCode.
        boolean z = o instanceof EndOfList;
        boolean z1 = false;
        if (z) {
            boolean otherEnd = ((EndOfList) o).end;
            if (end == otherEnd) z1 = true;
        }
        return z1;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(end);
    }

    @Override
    public final String toString() {
        return "EndOfList(end=" + end + ")";
    }
}
