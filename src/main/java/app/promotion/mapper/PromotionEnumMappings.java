/*
 * Holds seven lookup tables, one for each promotion or bonus enum, and each turns a constant's
 * ordinal into a case number counted from 1 in the order listed. All seven are filled in one
 * static initializer the first time the class is used. Each array is sized by its enum's
 * values().length, so every ordinal has a slot. Slots for constants not listed keep 0, and each
 * assignment has its own try, so a constant absent at runtime leaves 0 rather than breaking
 * initialization.
 */
package app.promotion.mapper;

import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion;
import com.norrivia.user.data.promotions.domain.model.ProgressType;
import com.norrivia.user.data.promotions.domain.model.Promotion;
import com.norrivia.user.data.promotions.domain.model.QualificationProgress;
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig;
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct;

public abstract class PromotionEnumMappings {
    /**
     * The field suffixes 0 to 6 follow the order in which the tables are built below.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Promotion status table, mapping AVAILABLE to 1 through EXPIRED to 5.
        int[] is = new int[Promotion.Status.values().length];
        try {
            is[Promotion.Status.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Promotion.Status.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Promotion.Status.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Promotion.Status.HISTORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Promotion.Status.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Customer promotion status table, mapping ELIGIBLE to 1 through EXPIRED to 5. IN_PROGRESS
        // gets 3 here but 2 in the first table, because each table counts on its own.
        int[] is1 = new int[ApiBetlerPromotion.CustomerPromotionStatus.values().length];
        try {
            is1[ApiBetlerPromotion.CustomerPromotionStatus.ELIGIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBetlerPromotion.CustomerPromotionStatus.OPTED_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBetlerPromotion.CustomerPromotionStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBetlerPromotion.CustomerPromotionStatus.QUALIFIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ApiBetlerPromotion.CustomerPromotionStatus.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        // Bonus product table with three entries: GAMING 1, LOTTO 2, SPORTSBOOK 3.
        int[] is2 = new int[ApiBonusProduct.values().length];
        try {
            is2[ApiBonusProduct.GAMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusProduct.LOTTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ApiBonusProduct.SPORTSBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
        // Bonus config table: WAGERING 1, BONUS_FUNDS 2, FREE_SPINS 3, HONEY_TOKEN 4. Any config
        // constant outside these four reads 0.
        int[] is3 = new int[ApiBonusConfig.values().length];
        try {
            is3[ApiBonusConfig.WAGERING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[ApiBonusConfig.BONUS_FUNDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[ApiBonusConfig.FREE_SPINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is3[ApiBonusConfig.HONEY_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = is3;
        // Progress type table: single condition 1, multi condition 2, multi step 3.
        int[] is4 = new int[ProgressType.values().length];
        try {
            is4[ProgressType.SINGLE_CONDITION_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[ProgressType.MULTI_CONDITION_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[ProgressType.MULTI_STEP_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = is4;
        // Condition type table with six entries that alternate counts and amounts: bets 1 and 2,
        // spins 3 and 4, deposits 5 and 6.
        int[] is5 = new int[QualificationProgress.ConditionType.values().length];
        try {
            is5[QualificationProgress.ConditionType.NUMBER_OF_BETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is5[QualificationProgress.ConditionType.AMOUNT_OF_BETS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is5[QualificationProgress.ConditionType.NUMBER_OF_SPINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is5[QualificationProgress.ConditionType.AMOUNT_OF_SPINS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is5[QualificationProgress.ConditionType.NUMBER_OF_DEPOSITS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is5[QualificationProgress.ConditionType.AMOUNT_OF_DEPOSITS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = is5;
        // Criteria type table: SPORTS_BOOK 1, GAMING 2, DEPOSIT 3.
        int[] is6 = new int[ApiBetlerPromotion.CriteriaType.values().length];
        try {
            is6[ApiBetlerPromotion.CriteriaType.SPORTS_BOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is6[ApiBetlerPromotion.CriteriaType.GAMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is6[ApiBetlerPromotion.CriteriaType.DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Assigned last, and all seven fields are set before any code outside the initializer can
        // read them.
        $EnumSwitchMapping$6 = is6;
    }
}
