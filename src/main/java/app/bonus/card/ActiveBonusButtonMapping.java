/*
 * Builds a lookup table indexed by ActiveBonusButtonType ordinal: BET_NOW maps to 1, PLAY_NOW to
 * 2, and any other constant stays 0.
 */
package app.bonus.card;

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType;

/**
 * Ordinal lookup table for switches over ActiveBonusButtonType.
 */
public abstract class ActiveBonusButtonMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActiveBonusButtonType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed, leaving its
        // slot 0.
        try {
            mapping[ActiveBonusButtonType.BET_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActiveBonusButtonType.PLAY_NOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
