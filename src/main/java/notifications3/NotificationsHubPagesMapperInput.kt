/*
 * Bundles the hub arguments, the message count and two social flags into one value that the hub
 * page mapper takes as input.
 */
package notifications3

import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import inbox.MessagesCount

data class NotificationsHubPagesMapperInput(
    val argsData: NotificationsHubArgsData,
    val messagesCount: MessagesCount,
    val hasSocial: Boolean,
    val areSocialNotificationsFirst: Boolean
) {
    /**
     * The printed name ends in Model, so it differs from the class name.
     */
    override fun toString(): String =
        "NotificationsHubPagesMapperInputModel(argsData=$argsData, messagesCount=$messagesCount, hasSocial=$hasSocial" +
            ", areSocialNotificationsFirst=$areSocialNotificationsFirst)"
}
