package config;

import java.util.ArrayList;
import java.util.List;

/** The quirks a device has; get finds the one of a type, or null. */
public final class QuirkRegistry {
    private final List<Object> quirks;

    public QuirkRegistry(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
