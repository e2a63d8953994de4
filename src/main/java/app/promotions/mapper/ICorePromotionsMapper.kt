package app.promotions.mapper

import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * Maps one iCore player promotion to the app's promotion; null when it can't be shown. The promotions repository
 * holds one for the iCore promotions request (PromotionLoader, FlowOperator kind 13), as it holds the Betler
 * PromotionMapper for the other.
 */
interface ICorePromotionsMapper {

    fun mapPromotion(apiICorePromotion: ApiICorePromotion): Promotion?

    /** The promotions of [promotions] that can be shown, in their order (PromotionFlowCollector mode 0). */
    fun mapToPromotions(promotions: List<ApiICorePromotion>): List<Promotion> = promotions.mapNotNull(::mapPromotion)
}
