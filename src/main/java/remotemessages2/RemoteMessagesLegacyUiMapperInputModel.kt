/*
 * Groups remote messages with a dark-theme flag; the currency and number format are optional and
 * default to null.
 */
package remotemessages2

import app.remotemessages.model.RemoteMessage
import java.text.NumberFormat

data class RemoteMessagesLegacyUiMapperInputModel(
    val messages: List<RemoteMessage>,
    val isDarkTheme: Boolean,
    val currency: String? = null,
    val moneyFormat: NumberFormat? = null,
)
