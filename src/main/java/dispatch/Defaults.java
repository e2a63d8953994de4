package dispatch;

import collections.EmptyMaps;

public abstract class Defaults {
    public static final DefaultValues defaults;

    static {
        // All five maps start empty, and this one instance is shared after class load.
        defaults = new DefaultValues(EmptyMaps.emptyMap(), EmptyMaps.emptyMap(), EmptyMaps.emptyMap(), EmptyMaps.emptyMap(), EmptyMaps.emptyMap());
    }
}
