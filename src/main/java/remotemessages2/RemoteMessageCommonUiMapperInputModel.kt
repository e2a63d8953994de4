/*
 * Holds one RemoteMessage with an optional currency, number format and terms URL; the promotion
 * hub is off by default.
 */
package remotemessages2

import app.remotemessages.model.RemoteMessage
import java.text.NumberFormat

data class RemoteMessageCommonUiMapperInputModel(
    val remoteMessage: RemoteMessage,
    val currency: String? = null,
    val moneyFormat: NumberFormat? = null,
    val termsInfoUrl: String? = null,
    val isPromotionHubEnabled: Boolean = false,
)
