/*
 * Maps ApiBonusPhase ordinals to case numbers, with PRE_MATCH as 1, LIVE as 2 and the remaining
 * phases left at 0.
 */
package app.bonus.card;

import com.norrivia.user.data.rest.model.bonus.ApiBonusPhase;

/**
 * Ordinal lookup table for switches over ApiBonusPhase.
 */
public abstract class ApiBonusPhaseMapping3 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every phase, listed or not, has a slot and no index can fall
        // outside the array.
        int[] mapping = new int[ApiBonusPhase.values().length];
        try {
            mapping[ApiBonusPhase.PRE_MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiBonusPhase.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
