package app.mappers

import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType

/**
 * The welcome-bonus dialog's product for an available bonus's type.
 */
object BonusTypeMapper {

    fun toWelmeRixType(type: AvailableBonusType): WelmeRixType = when (type) {
        AvailableBonusType.SPORT -> WelmeRixType.SPORT
        AvailableBonusType.CASINO -> WelmeRixType.CASINO
    }
}
