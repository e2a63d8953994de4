package app.data.provider

import notificationconfig.NotificationApiConfig

/**
 * Holds one NotificationApiConfig and adds no behaviour of its own.
 */
class DataProviderHolder
constructor(
    val dataProvider: NotificationApiConfig
)
