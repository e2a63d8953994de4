package app.navigation;

import com.norrivia.casino.navigation.model.CasinoOtherAppScreenType;

/** Ordinal lookup table for switching over {@link CasinoOtherAppScreenType}. */
public abstract class CasinoOtherAppSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only JALVEDOR is mapped, to 1. A 0 read here means the constant has no case.
        int[] otherAppMapping = new int[CasinoOtherAppScreenType.values().length];
        try {
            otherAppMapping[CasinoOtherAppScreenType.JALVEDOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = otherAppMapping;
    }
}
