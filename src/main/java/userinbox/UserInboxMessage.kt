package userinbox

import ie.imobile.extremepush.api.model.InboxMessageListItem
import org.joda.time.DateTime

/**
 * One inbox message as the inbox mapper reads it: its text, image, sent date, whether it was
 * opened, and the links it offers (deep link with its button label, terms page url).
 */
data class UserInboxMessage(
    val id: String,
    val imageUrl: String?,
    val title: String?,
    val body: String?,
    val date: DateTime?,
    val isOpened: Boolean,
    val deepLink: String?,
    val ctaLabel: String?,
    val browserUrl: String?,
)

/** The push SDK's inbox entry as the inbox reads it; its creation time is in seconds. */
fun InboxMessageListItem.toUserInboxMessage() = UserInboxMessage(
    message.id, message.icon, message.title, message.text, createTimestamp?.let { DateTime(it * 1000) },
    isOpened, message.deeplink, null, message.url,
)
