/*
 * Builds three lookup tables at class load that turn constants of BonusStatusType,
 * ApiBonusAwarding.TriggerType and ApiBonusAwarding.TimePeriodType into small case numbers. Each
 * table is an int array indexed by a constant's ordinal, so a lookup is table[value.ordinal()]. It
 * yields the 1-based position at which that constant is listed in the static initializer.
 */
package app.bonus5;

import com.norrivia.user.data.rest.model.BonusStatusType;
import com.norrivia.user.data.rest.model.bonus.ApiBonusAwarding;

/** Switch indexes for bonus status, trigger type and time period constants. */
public abstract class BonusEnumMappings {
    /**
     * Status table: LOST reads 1, and so on up to WAITING, which reads 8; any status not listed
     * reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Trigger table: DEPOSIT reads 1, and so on up to EVENT, which reads 9.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Time period table: ONCE 1, DAY 2, WEEK 3, MONTH 4, HALF_MONTH 5.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sized by values().length rather than by the listed count, so every ordinal is a valid
        // index and constants without an entry default to 0.
        int[] is = new int[BonusStatusType.values().length];
        // Each assignment has its own try, so a constant absent from the enum at run time raises
        // NoSuchFieldError and skips just that entry instead of failing class initialisation.
        try {
            is[BonusStatusType.LOST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.REDEEMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.AWARDED_EXTERNAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.ACTIVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[BonusStatusType.WAITING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        int[] is1 = new int[ApiBonusAwarding.TriggerType.values().length];
        try {
            is1[ApiBonusAwarding.TriggerType.DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.WAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.LOSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.NEW_PAYMENT_METHOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.WIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.CHANGE_OF_VIP_LEVEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.TRANSFER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.MARKETING_POINTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBonusAwarding.TriggerType.EVENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        int[] is2 = new int[ApiBonusAwarding.TimePeriodType.values().length];
        try {
            is2[ApiBonusAwarding.TimePeriodType.ONCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusAwarding.TimePeriodType.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusAwarding.TimePeriodType.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusAwarding.TimePeriodType.MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusAwarding.TimePeriodType.HALF_MONTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
    }
}
