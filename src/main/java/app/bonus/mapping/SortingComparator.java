/*
 * Orders Bonus objects in one of two ways, chosen by the type given at construction. Type 0 passes
 * sortKey values to Kr.a_2.a with the arguments swapped, and every other type passes orderKey
 * values in their given order. Arguments that are not Bonus fail the cast with ClassCastException.
 */
package app.bonus.mapping;

import java.util.Comparator;

import bonus.Bonus;

public final class SortingComparator implements Comparator {
    public final int type;

    public SortingComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.type) {
            case 0:
                // Descending order
                return Kr.a_2.a(((Bonus) b).sortKey(), ((Bonus) a).sortKey());
            // Any type other than 0 ends up here, with a's orderKey passed before b's.
            default:
                Bonus first = (Bonus) a;
                Bonus second = (Bonus) b;
                return Kr.a_2.a(first.orderKey(), second.orderKey());
        }
    }
}
