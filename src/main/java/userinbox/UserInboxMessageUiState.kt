/*
 * Holds what one inbox message needs for display: its identity, image with a fallback resource,
 * texts, new flag, navigation targets and analytics data.
 */
package userinbox

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.user.analytics.model.MessageOpenAnalyticsData

/**
 * Only messageId, messageErrorImageRes, isNew and analyticsData are non-null. Readers must handle
 * every other field being absent.
 */
data class UserInboxMessageUiState(
    val messageId: String,
    val messageImageUrl: String?,
    // Resource shown in place of the message image when it cannot be loaded
    val messageErrorImageRes: Int = 2130969987,
    val messageTitle: String?,
    val messageBody: CharSequence?,
    val massageTime: CharSequence?,
    val isNew: Boolean,
    val deepLinkData: DeepLinkData?,
    val actionButtonLabel: CharSequence?,
    val analyticsData: MessageOpenAnalyticsData,
    val termsLabel: CharSequence?,
    val termsArgsData: BrowserFragmentArgsData?,
)
