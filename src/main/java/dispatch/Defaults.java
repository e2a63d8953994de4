/*
 * Holds one shared DefaultValues instance, built once at class load from five empty maps.
 */
package dispatch;

import kotlin.collections.MapsKt;

public abstract class Defaults {
    public static final DefaultValues defaults;

    static {
        defaults = new DefaultValues(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }
}
