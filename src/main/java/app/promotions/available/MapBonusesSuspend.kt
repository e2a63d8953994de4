/*
 * Builds a suspend lambda that combines six inputs into the screen's items. It first converts each
 * `AvailableBonus` into a `WelcomeOfferBonus` and drops bonuses whose type is null. It then passes
 * everything, with the session's account id, to the screen mapper's `toItemsWithEmptyState`. The
 * result is typed only as `Any`.
 */
package app.promotions.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.available.AvailablePromotionsScreenMapperInputModel
import promotion.model.AvailablePromotions
import app.user.session.UserSession
import welcomeoffer.BonusUsage
import welcomeoffer.UsageDetail

// Turns the available bonuses into welcome offer promotions and maps everything into the screen's input model.
internal fun mapBonuses(
    viewModel: AvailablePromotionsViewModel,
): suspend (AvailablePromotions, Boolean, UserFeatureBonusConfig, AvailablePromotionsState, UserSession, List<AvailableBonus>) -> Any =
    { promotions, isEnabled, bonusList, state, userSession, bonuses ->
        val screenMapper = viewModel.availablePromotionsScreenMapper
        val accountId = userSession.accountId
        val welcomeOfferPromotions = ArrayList<WelcomeOfferBonus>()
        for (bonus in bonuses) {
            // Only `SPORT` and `CASINO` produce a bonus type; a null type gives null, and that
            // bonus is skipped below.
            val bonusType = when (bonus.type) {
                AvailableBonusType.SPORT -> WelcomeOfferBonus.BonusType.SPORT
                AvailableBonusType.CASINO -> WelcomeOfferBonus.BonusType.CASINO
                null -> null
            }
            val promotion = if (bonusType != null) {
                // Missing text fields become empty strings, so `WelcomeOfferBonus` always receives
                // non-null values.
                val title = bonus.title ?: ""
                val code = bonus.code ?: ""
                // A null `usages` gives an empty usage list; the bonus itself is still kept.
                val usageList = buildList {
                    val usages = bonus.usages
                    if (usages != null) {
                        for (usage in usages) {
                            val usageCode = usage.code ?: ""
                            val usageName = usage.name ?: ""
                            // A usage with a null description gives `UsageDetail("",
                            // emptyList())`.
                            val description = usage.description?.text ?: ""
                            val descriptionItems = usage.description?.items?.toList() ?: emptyList()
                            add(BonusUsage(usageCode, usageName, UsageDetail(description, descriptionItems)))
                        }
                    }
                }
                WelcomeOfferBonus(bonusType, title, code, usageList)
            } else {
                null
            }
            // Kept bonuses stay in input order. For example, inputs typed SPORT, null and CASINO
            // give two promotions, SPORT first and then CASINO.
            if (promotion != null) {
                welcomeOfferPromotions.add(promotion)
            }
        }
        screenMapper.toItemsWithEmptyState(
            AvailablePromotionsScreenMapperInputModel(promotions, isEnabled, bonusList, state, accountId, welcomeOfferPromotions),
        )
    }
