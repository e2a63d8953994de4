/*
 * Holds one table with the same content as $EnumSwitchMapping$0 of LaunchGameMappings. GENERIC's
 * ordinal maps to 1, BINGO's to 2, and any other LaunchGameType to 0, with each entry guarded
 * against NoSuchFieldError.
 */
package app.launch.bridge;

import com.norrivia.casino.feature.common.game.model.LaunchGameType;

public abstract class LaunchGameTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] gameTypes = new int[LaunchGameType.values().length];
        try {
            gameTypes[LaunchGameType.GENERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[LaunchGameType.BINGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = gameTypes;
    }
}
