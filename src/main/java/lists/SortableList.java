package lists;

import java.util.List;

/**
 * Adds no members. It is a List that also carries the Kotlin collection marker.
 */
public interface SortableList<T> extends List<T>, kotlin.jvm.internal.markers.KMappedMarker {
}
