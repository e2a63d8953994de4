package lists;

import java.util.List;

/**
 * Adds no members. It is a List that also implements Vr.a_2.
 */
public interface SortableList<T> extends List<T>, Vr.a_2 {
}
