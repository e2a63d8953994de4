/*
 * Bundles a list of remote messages with a currency, number format, terms URL, dark-theme flag and
 * promotion-hub flag, none of them optional.
 */
package remotemessages2

import app.remotemessages.model.RemoteMessage
import java.text.NumberFormat

data class RemoteMessagesBetlerUiMapperInputModel(
    val messages: List<RemoteMessage>,
    val currency: String,
    val moneyFormat: NumberFormat,
    val termsInfoUrl: String,
    val isDarkTheme: Boolean,
    val isPromotionHubEnabled: Boolean,
)
