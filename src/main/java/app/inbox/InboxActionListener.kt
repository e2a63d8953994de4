package app.inbox

import com.norrivia.core.link.DeepLinkData
import com.norrivia.user.analytics.model.MessageOpenAnalyticsData

/**
 * Told when the user taps an inbox message: its id, where its link leads and what to log for it.
 */
interface InboxActionListener {

    fun onUserInboxItemClicked(messageId: String, deepLinkData: DeepLinkData?, analyticsData: MessageOpenAnalyticsData)
}
