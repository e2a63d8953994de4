/*
 * Builds four lookup tables once, at class load, for ApiBonusProduct, ApiBonusConfig,
 * ApiBonusState and ApiRewardType. Each table is indexed by enum ordinal and holds small case
 * codes starting at 1. Every constant not assigned below keeps Java's default 0, so a switch on
 * the table value sends it to the default branch. Each assignment has its own try, so a constant
 * that is absent at run time raises NoSuchFieldError only there and leaves its slot at 0 without
 * failing class initialization. Example: ApiBonusState.NEW reads stateMapping[NEW.ordinal()] and
 * gets 4.
 */
package app.bonus.mapping;

import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig;
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct;
import com.norrivia.user.data.rest.model.bonus.ApiBonusState;
import com.norrivia.user.data.rest.model.bonus.ApiRewardType;

public abstract class BonusEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Each table's length is the enum's constant count, so indexing by any ordinal stays in
        // range. Products get GAMING 1, LOTTO 2 and SPORTSBOOK 3.
        int[] productMapping = new int[ApiBonusProduct.values().length];
        try {
            productMapping[ApiBonusProduct.GAMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            productMapping[ApiBonusProduct.LOTTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            productMapping[ApiBonusProduct.SPORTSBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = productMapping;
        // Config codes are WAGERING 1, BONUS_FUNDS 2, FREE_SPINS 3 and HONEY_TOKEN 4. Any other
        // ApiBonusConfig reads 0.
        int[] configMapping = new int[ApiBonusConfig.values().length];
        try {
            configMapping[ApiBonusConfig.WAGERING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            configMapping[ApiBonusConfig.BONUS_FUNDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            configMapping[ApiBonusConfig.FREE_SPINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            configMapping[ApiBonusConfig.HONEY_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = configMapping;
        // Codes are assigned in the order EXPIRED 1, COMPLETE 2, IN_PROGRESS 3 and NEW 4. Any
        // other ApiBonusState reads 0.
        int[] stateMapping = new int[ApiBonusState.values().length];
        try {
            stateMapping[ApiBonusState.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ApiBonusState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ApiBonusState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ApiBonusState.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = stateMapping;
        // Only FIXED (1) and DYNAMIC (2) get codes. Any other ApiRewardType reads 0.
        int[] rewardMapping = new int[ApiRewardType.values().length];
        try {
            rewardMapping[ApiRewardType.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            rewardMapping[ApiRewardType.DYNAMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$3 = rewardMapping;
    }
}
