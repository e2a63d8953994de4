package com.norrivia.notifications.model

import org.joda.time.DateTime

/**
 * A followed item (such as a team) the user gets pushes for, until [expiresAt].
 */
open class NotificationItem(
    val type: NotificationItemType,
    val id: String,
    val startsIn: Int,
    val expiresAt: DateTime,
)
