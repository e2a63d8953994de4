package com.norrivia.user.analytics.model

/**
 * What the inbox logs when a message is opened: whether it was already read, the product it leads
 * to (null when none applies) and its deep link.
 */
data class MessageOpenAnalyticsData(
    val opened: Boolean,
    val prodId: String?,
    val label: String?,
)
