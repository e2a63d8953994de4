package app.featureflags3

import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import java.text.NumberFormat

/**
 * authCredentials defaults to null and the three feature flags with no server value to false; all others must be given.
 */
data class UserFeatureBonusConfig(
    val currency: String,
    val moneyFormat: NumberFormat,
    val authCredentials: Any? = null,
    val staticImageUrl: String,
    val bonusActiveFaqUrl: String,
    val bonusTermsAndConditionsUrl: String,
    val liveDealerEnabled: Boolean,
    val isPromotionHubEnabled: Boolean,
    val welmeRixTypesOrder: List<WelmeRixType>,
    val isBetlerApi: Boolean,
    val isBonusValueEnabled: Boolean = false,
    val isFiltersEnabled: Boolean = false,
    val isBonusApiEnabled: Boolean = false,
)

/** The money format, under the name the bonus card texts read it by. */
val UserFeatureBonusConfig.numberFormat: NumberFormat
    get() = moneyFormat
