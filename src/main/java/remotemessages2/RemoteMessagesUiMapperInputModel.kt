/*
 * Holds remote messages with a useBetlerSse flag, theme flag, currency, number format, terms URL
 * and promotion-hub flag, all of them required.
 */
package remotemessages2

import app.remotemessages.model.RemoteMessage
import java.text.NumberFormat

data class RemoteMessagesUiMapperInputModel(
    val useBetlerSse: Boolean,
    val messages: List<RemoteMessage>,
    val isDarkTheme: Boolean,
    val currency: String,
    val moneyFormat: NumberFormat,
    val termsInfoUrl: String,
    val isPromotionHubEnabled: Boolean,
)
