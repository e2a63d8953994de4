package androidx.compose.foundation.text.selection;

/**
 * The hash set rx.disposables.CompositeDisposable keeps its members in: open addressing with linear
 * probing over the slot array {@link #e} (null marks an empty slot) of a power-of-two size, whose
 * mask is {@link #b}. A value's first slot is {@code (h ^ h >>> 16) & b} with
 * {@code h = hashCode() * -1640531527}; the array doubles once three quarters of it are used.
 */
public final class n {
    /** The mask: the slot array's length minus one. */
    public int b;

    /** The number of members. */
    public int size;

    /** The member count at which the array grows. */
    public int maxSize;

    /** The slot array (an Object[]). */
    public Object e;

    public n() {
        this(16);
    }

    public n(int capacity) {
        int length = Integer.highestOneBit(Math.max(2, capacity) - 1) << 1;
        b = length - 1;
        maxSize = (int) (length * 0.75f);
        e = new Object[length];
    }

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /** Adds value; false if it is already a member. */
    public boolean a(Object value) {
        Object[] keys = (Object[]) e;
        int mask = b;
        int pos = mix(value.hashCode()) & mask;
        Object current = keys[pos];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
            current = keys[pos];
        }
        keys[pos] = value;
        if (++size >= maxSize) {
            grow();
        }
        return true;
    }

    /**
     * Empties slot pos of keys (this set's array, under mask) and moves the members probed past it
     * back, so that every member stays reachable from its first slot.
     */
    public boolean e0(int pos, int mask, Object[] keys) {
        size--;
        for (;;) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object current;
            for (;;) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int slot = mix(current.hashCode()) & mask;
                // current stays where it is only if its first slot lies cyclically in (last, pos].
                if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = current;
        }
    }

    private void grow() {
        Object[] old = (Object[]) e;
        int length = old.length << 1;
        int mask = length - 1;
        Object[] keys = new Object[length];
        for (Object value : old) {
            if (value != null) {
                int pos = mix(value.hashCode()) & mask;
                while (keys[pos] != null) {
                    pos = (pos + 1) & mask;
                }
                keys[pos] = value;
            }
        }
        b = mask;
        maxSize = (int) (length * 0.75f);
        e = keys;
    }
}
