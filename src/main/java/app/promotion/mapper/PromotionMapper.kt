package app.promotion.mapper

import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

/** Maps one Betler player promotion to the app's promotion; null when it can't be shown. */
interface PromotionMapper {

    fun mapPromotion(apiBetlerPromotion: ApiBetlerPromotion): Promotion?
}
