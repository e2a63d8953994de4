package lists;

import java.util.Collections;
import java.util.List;

/** Builds the fixed lists the settings rows come in (SettingsItemFactory). */
public final class ListBuilder {
    private ListBuilder() {
    }

    /** A read-only list of the one [element]. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
