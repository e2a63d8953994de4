package notifications

import app.network2.NotificationApiClient
import app.notifications2.NotificationPreferenceStore
import lifecycle.TabLifecycleObserver
import network.rest.DateAwareGsonRestClient
import notifications6.NotificationTokenSyncController
import tokenprovider.NotificationTokenProvider

/**
 * The notifications' lifecycle manager (app.functions.CaseFunction's Koin module registers it): it
 * starts the push token and preference sync ([NotificationTokenSyncController]) on every resume of
 * the app and clears its subscriptions on every pause.
 */
class NotificationService(
    val restManager: DateAwareGsonRestClient,
    val socialUserNotificationManager: NotificationPreferenceStore,
    val tokenProvider: NotificationTokenProvider,
    val userProvider: NotificationApiClient,
    tokenSyncController: NotificationTokenSyncController,
) : TabLifecycleObserver(tokenSyncController)
