/*
 * Picks the promotion subtype from the status and fills it from the API fields. Dates are parsed
 * as ISO-8601 instants, and the eligibility lists are copied into new ArrayLists before any
 * subtype is built.
 */
package app.promotions.mapper

import app.appbar.SwitchFunction0
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.datetime.Instant
import promotion.model.ActivePromotion
import promotion.model.AvailablePromotion
import promotion.model.CompletedPromotion
import promotion.model.ExpiredPromotion

/**
 * The promotions repository's iCore mapper: the promotion's status comes from its aggregated bonus status
 * (SwitchFunction0 case 3); one without a status is available to opt in to (by its opt-in code). A promotion
 * without id, name or bonus type, or with an unknown status, is not shown.
 */
class ICorePromotionsMapperImpl : ICorePromotionsMapper {

    override fun mapPromotion(apiICorePromotion: ApiICorePromotion): Promotion? = with(apiICorePromotion) {
        val id = promotionId ?: return null
        val name = promotionFriendlyName ?: return null
        val type = bonusType ?: return null
        // Instant.parse throws on text that is not an ISO-8601 instant, so a malformed date fails
        // the whole call instead of giving null.
        val endDate = promotionEndDate?.let(Instant::parse)
        val optedIn = optInDate?.let(Instant::parse)
        // Inside with, the right side reads the API object's list; from here on the local copy
        // shadows it.
        val promotionEligibilities = promotionEligibilities?.let(::ArrayList)
        val bonusEligibilities = bonusEligibilities?.let(::ArrayList)
        val status = if (aggregatedBonusStatus == null) Promotion.Status.AVAILABLE
        else SwitchFunction0(endDate, 3, aggregatedBonusStatus).invoke() as Promotion.Status?
        when (status) {
            // id fills two constructor slots in every branch; only this one passes the opt-in
            // code.
            Promotion.Status.AVAILABLE -> AvailablePromotion(
                type, promotionEligibilities, bonusEligibilities, name, endDate, priority, id, null, null,
                termsAndConditionsUrl, parentPromotionId, optedIn, id, optInCode, false, null,
            )
            // An active promotion needs its opt-in date: without one, the return drops the whole
            // promotion. Casino and free-spins bonuses get the play-now button and every other
            // type gets bet-now; the conditions start empty and the three amounts at 0.0.
            Promotion.Status.IN_PROGRESS -> ActivePromotion(
                type, promotionEligibilities, bonusEligibilities, name, endDate, priority, id, null, null,
                termsAndConditionsUrl, parentPromotionId, optedIn, id, emptyList(), null, null, true,
                if (type == Promotion.BonusType.CASINO || type == Promotion.BonusType.FREE_SPINS) ActivePromotionButtonType.PLAY_NOW
                else ActivePromotionButtonType.BET_NOW,
                optedIn ?: return null, 0.0, 0.0, 0.0, false,
            )
            Promotion.Status.COMPLETED -> CompletedPromotion(
                type, promotionEligibilities, bonusEligibilities, name, endDate, priority, id, null, null,
                termsAndConditionsUrl, parentPromotionId, optedIn, id,
            )
            Promotion.Status.HISTORY, Promotion.Status.EXPIRED -> ExpiredPromotion(
                type, promotionEligibilities, bonusEligibilities, name, endDate, priority, id, null, null,
                termsAndConditionsUrl, parentPromotionId, optedIn, id,
            )
            // A status for which SwitchFunction0 gives no value leaves the promotion out.
            null -> null
        }
    }
}
