package mappers

import app.navigation4.BonusPagerViewState
import base.list.BaseUiMapper
import localization3.TextFormatter
import notifications3.NotificationsHubElement
import notifications3.NotificationsHubPagesMapperInput
import notifications3.SocialNotificationsPage
import notifications3.UserInboxPage

/**
 * Builds the notifications hub's pages: the user inbox, and the social notifications when the
 * market has social entry points (first when the config puts them first), opened on the page the
 * hub's arguments ask for.
 */
class NotificationsPagesMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    fun map(input: NotificationsHubPagesMapperInput): BonusPagerViewState<NotificationsHubElement> {
        val userInbox = UserInboxPage(formatSpannable("bonus_comms.inbox.my_messages"))
        val pages = if (input.hasSocial) {
            // The social page's key is named after the inbox's own (no file gives it).
            val social = SocialNotificationsPage(formatSpannable("bonus_comms.inbox.social_notifications"))
            if (input.areSocialNotificationsFirst) listOf(social, userInbox) else listOf(userInbox, social)
        } else {
            listOf(userInbox)
        }
        // A page type the hub does not show leaves the pager on its first page.
        val currentPage = pages.indexOfFirst { it.pageType == input.argsData.pageType }.takeIf { it >= 0 }
        return BonusPagerViewState(pages, currentPage)
    }
}
