/*
 * Ordinal-indexed switch table mapping CasinoAppDomain.CASINO to 1 and DICE to 2; other constants,
 * and any whose field raises NoSuchFieldError, read 0.
 */
package casino.mapping;

import com.norrivia.casino.core.model.CasinoAppDomain;

public abstract class CasinoDomainMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CasinoAppDomain.values().length];
        try {
            mapping[CasinoAppDomain.CASINO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CasinoAppDomain.DICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
