package app.promotion.mapper

import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

/** Maps one Betler player promotion to the app's promotion; null when it can't be shown. */
interface PromotionMapper {

    fun mapPromotion(apiBetlerPromotion: ApiBetlerPromotion): Promotion?

    /**
     * A qualification's required amount of bets as a number, read as the mappers read the API's
     * loosely typed amounts: a Double as is, a Long widened, numeric text parsed; anything else is
     * none.
     */
    fun mapQualificationProgress(amountOfBetsRequired: Any?): Double? = when (amountOfBetsRequired) {
        is Double -> amountOfBetsRequired
        is Long -> amountOfBetsRequired.toDouble()
        is String -> amountOfBetsRequired.toDoubleOrNull()
        else -> null
    }
}
