package notificationsync

import network.rest.DateAwareGsonRestClient

/**
 * Posts a user's push token: DispatchAdapter kind 14 takes the user id and the post body and
 * sends the body through [restManager] once its requests are there.
 */
class NotificationSyncInteractor(val restManager: DateAwareGsonRestClient)
