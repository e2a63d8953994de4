/*
 * Prepares three ordinal-indexed int tables when the class is first loaded: promotion hub page
 * types, user profile link paths and game link paths. Code that switches over those enums looks up
 * table[ordinal()] and branches on the stored case number, which starts at 1; a 0 means that
 * constant has no case. Each table is built and assigned to its field in turn inside one static
 * block, so all three are ready together once initialization ends.
 */
package app.navigation;

import com.norrivia.core.link.GameDeepLinkData;
import com.norrivia.core.link.PromoHubDeepLinkData;
import com.norrivia.core.link.UserProfileDeepLinkData;

/** Ordinal lookup tables for switching over the deep link enums. */
public abstract class DeepLinkSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The length follows the enum's constant count, so indexing by any ordinal stays in range;
        // the four listed pages get 1 to 4.
        int[] promoPageMapping = new int[PromoHubDeepLinkData.PromotionsAndBonusesPageType.values().length];
        try {
            // A NoSuchFieldError from a constant absent at run time is caught, leaving just this
            // slot 0 instead of failing class initialization.
            promoPageMapping[PromoHubDeepLinkData.PromotionsAndBonusesPageType.AVAILABLE_PROMOTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            promoPageMapping[PromoHubDeepLinkData.PromotionsAndBonusesPageType.ACTIVE_PROMOTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            promoPageMapping[PromoHubDeepLinkData.PromotionsAndBonusesPageType.BONUSES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            promoPageMapping[PromoHubDeepLinkData.PromotionsAndBonusesPageType.HISTORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = promoPageMapping;
        int[] userProfilePathMapping = new int[UserProfileDeepLinkData.Path.values().length];
        try {
            userProfilePathMapping[UserProfileDeepLinkData.Path.DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userProfilePathMapping[UserProfileDeepLinkData.Path.IDENTITY_VERIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userProfilePathMapping[UserProfileDeepLinkData.Path.PRIVACY_SETTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // BONUSES is case 4 here but case 3 in the promo page table; each enum has its own
            // table, so the numbers never clash.
            userProfilePathMapping[UserProfileDeepLinkData.Path.BONUSES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = userProfilePathMapping;
        // Game paths LIST, CASINO and APP read 1, 2 and 3; any other path reads 0.
        int[] gamePathMapping = new int[GameDeepLinkData.Path.values().length];
        try {
            gamePathMapping[GameDeepLinkData.Path.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gamePathMapping[GameDeepLinkData.Path.CASINO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gamePathMapping[GameDeepLinkData.Path.APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = gamePathMapping;
    }
}
