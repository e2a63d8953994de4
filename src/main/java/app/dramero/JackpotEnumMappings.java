/*
 * Builds two ordinal-to-case tables in one static block. The first maps ApiJackpotPotState
 * SCHEDULED, ACTIVE, HEATING and WON to 1 through 4. The second maps ApiPotType
 * NORMAL_PROGRESSIVE, TIMED_PROGRESSIVE and NORMAL_FIXED to 1 through 3. Any constant not listed
 * stays 0, which a switch treats as its default branch.
 */
package app.dramero;

import com.norrivia.casino.data.prisatiaV2.model.ApiJackpotPotState;
import com.norrivia.casino.data.prisatiaV2.model.ApiPotType;

// Ordinal lookup tables for switches over ApiJackpotPotState and ApiPotType
public abstract class JackpotEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length so every ordinal has a slot; e.g. if ACTIVE has ordinal k,
        // potStates[k] becomes 2.
        int[] potStates = new int[ApiJackpotPotState.values().length];
        // Each assignment has its own try, so a constant absent at run time leaves only its own
        // slot at 0.
        try {
            potStates[ApiJackpotPotState.SCHEDULED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            potStates[ApiJackpotPotState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            potStates[ApiJackpotPotState.HEATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            potStates[ApiJackpotPotState.WON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = potStates;
        int[] potTypes = new int[ApiPotType.values().length];
        try {
            potTypes[ApiPotType.NORMAL_PROGRESSIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            potTypes[ApiPotType.TIMED_PROGRESSIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            potTypes[ApiPotType.NORMAL_FIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = potTypes;
    }
}
