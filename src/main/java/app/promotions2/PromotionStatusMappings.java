/*
 * Builds two ordinal-indexed tables of case numbers, one for promotion statuses and one for
 * aggregated bonus statuses from the API model, each numbering its five listed constants 1 to 5 in
 * the order written. A constant that is not listed maps to 0, a value none of the listed constants
 * gets.
 */
package app.promotions2;

import com.norrivia.user.data.promotions.data.model.ApiICorePromotion;
import com.norrivia.user.data.promotions.domain.model.Promotion$Status;

public abstract class PromotionStatusMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values() so every ordinal has a slot; a sixth status, for example, would
        // index 5 and read 0.
        int[] statusMapping = new int[Promotion$Status.values().length];
        try {
            statusMapping[Promotion$Status.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Promotion$Status.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Promotion$Status.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Promotion$Status.HISTORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Promotion$Status.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        // Same scheme for bonus statuses: ACTIVE 1, SUCCESS 2, FAILED 3, AVAILABLE 4, OTHER 5.
        int[] bonusStatusMapping = new int[ApiICorePromotion.ICoreAggregatedBonusStatus.values().length];
        try {
            bonusStatusMapping[ApiICorePromotion.ICoreAggregatedBonusStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bonusStatusMapping[ApiICorePromotion.ICoreAggregatedBonusStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bonusStatusMapping[ApiICorePromotion.ICoreAggregatedBonusStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bonusStatusMapping[ApiICorePromotion.ICoreAggregatedBonusStatus.AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bonusStatusMapping[ApiICorePromotion.ICoreAggregatedBonusStatus.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = bonusStatusMapping;
    }
}
