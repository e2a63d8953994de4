/*
 * Builds, once at class load, a table mapping the four VersionUiStateType ordinals to the case
 * numbers 1 to 4.
 */
package app.version.state;

import com.norrivia.version.feature.model.VersionUiStateType;

public abstract class VersionStateMapping {
    // Maps each version state ordinal to its branch index in a switch.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each entry has its own try, so a constant missing at run time is skipped and its slot
        // stays 0; for example, without FETCHING, ERROR still maps to 4.
        int[] mapping = new int[VersionUiStateType.values().length];
        try {
            mapping[VersionUiStateType.INITIAL_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VersionUiStateType.FETCHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VersionUiStateType.PROGRESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VersionUiStateType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
