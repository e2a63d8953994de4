package app.featureflags3

import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import java.text.NumberFormat

/**
 * authCredentials is the only field with a default, null; all others must be given.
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
    val isBetlerApi: Boolean
)
