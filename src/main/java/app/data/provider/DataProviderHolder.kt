package app.data.provider

import notificationapi.NotificationApiConfig

/**
 * Holds one NotificationApiConfig and adds no behaviour of its own.
 */
class DataProviderHolder
constructor(
    val dataProvider: NotificationApiConfig
)
