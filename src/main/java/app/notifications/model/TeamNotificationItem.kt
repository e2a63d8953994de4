/*
 * Makes a TEAM notification item that uses the team id as its id, dated ten years after
 * construction.
 */
package app.notifications.model

import com.norrivia.notifications.model.NotificationItem
import com.norrivia.notifications.model.NotificationItemType
import org.joda.time.DateTime

internal class TeamNotificationItem(val teamId: String, startsIn: Int) :
    NotificationItem(NotificationItemType.TEAM, teamId, startsIn, DateTime().plusYears(10))
