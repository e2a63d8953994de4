/*
 * Builds two ordinal-indexed lookup tables that turn SectionHeaderType and LaunchGameType
 * constants into small case numbers for switch statements.
 */
package app.home.events;

import com.norrivia.casino.feature.common.game.model.LaunchGameType;
import com.norrivia.casino.feature.common.list.model.SectionHeaderType;

/**
 * The first table maps PRISATIA, BINGO and TEST_GAMES to 1 to 3. The second maps only
 * LaunchGameType.BINGO to 1. Unlisted constants stay 0.
 */
public abstract class SectionHeaderMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length, so every ordinal of the runtime enum has a slot, and unlisted
        // constants read 0.
        int[] headerMapping = new int[SectionHeaderType.values().length];
        // Each write sits in its own try: a constant absent from the runtime enum raises
        // NoSuchFieldError, which only leaves that slot at 0 instead of failing class
        // initialisation.
        try {
            headerMapping[SectionHeaderType.PRISATIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerMapping[SectionHeaderType.BINGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headerMapping[SectionHeaderType.TEST_GAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = headerMapping;
        int[] launchMapping = new int[LaunchGameType.values().length];
        try {
            launchMapping[LaunchGameType.BINGO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = launchMapping;
    }
}
