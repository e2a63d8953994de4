package app.remotemessages.model

import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import remotemessages.BonusData
import remotemessages.RemoteButton

/**
 * A message from the server's message feed: id, date, type, content, the bonus it is about and its
 * buttons.
 */
data class RemoteMessage(
    val id: String,
    val date: String?,
    val type: RemoteMessageType,
    val content: CharSequence?,
    val bonusData: BonusData?,
    val buttons: List<RemoteButton>,
) {
    /** The key two messages are the same message by: their id. */
    fun comparisonKey(): String = id
}
