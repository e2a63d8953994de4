/*
 * Groups the inputs for mapping bonus pager pages: guest status, country, active and history bonus
 * counts, and arguments.
 */
package app.bonus2

import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData

data class BonusPagerMapperInputModel(
    val isUserGuest: Boolean,
    val countryType: CountryType,
    val activeBonusesCount: Int,
    val historyBonusesCount: Int,
    val argsData: PromotionsAndBonusesArgsData,
)
