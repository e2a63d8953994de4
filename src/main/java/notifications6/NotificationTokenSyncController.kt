/*
 * Posts the device's notification state to the server whenever any of its inputs changes. onStop
 * combines the user, the distinct push token, the defaults, the settings and the merged team,
 * match and social item lists into a NotificationDataWrapper. It maps that wrapper to a post body
 * and sends bodies that have a non-blank token and differ from the last one. The same token stream
 * records each new token in currentTokenData, which currentToken exposes and callers may
 * overwrite.
 */
package notifications6

import app.data.provider.DataProviderHolder
import app.network2.NotificationApiClient
import app.network2.NotificationMapper
import app.notifications2.MatchesNotificationSetter
import app.notifications2.NotificationPreferenceStore
import app.notifications2.NotificationSettingsStore
import app.notifications2.TeamsNotificationSetter
import app.notifications3.NotificationTokenStore
import presenter.BaseSubjectPresenter
import com.norrivia.notifications.model.NotificationTokenData
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import network.rest.DateAwareGsonRestClient

class NotificationTokenSyncController(
    private val restManager: DateAwareGsonRestClient,
    private val userProvider: NotificationApiClient,
    private val notificationPushTokenManager: NotificationTokenStore,
    private val notificationSettingsManager: NotificationSettingsStore,
    private val notificationDefaultsManager: DataProviderHolder,
    private val notificationMapper: NotificationMapper,
    private val teamNotificationManager: TeamsNotificationSetter,
    private val matchNotificationManager: MatchesNotificationSetter,
    private val socialUserNotificationManager: NotificationPreferenceStore,
) : BaseSubjectPresenter() {

    /**
     * Stays null until the token stream first emits after onStop, or until a caller assigns
     * currentToken.
     */
    private var currentTokenData: NotificationTokenData? = null

    /** The last token seen, as the token-change consumer (MultiTypeHolder kind 8) reads and replaces it. */
    var currentToken: NotificationTokenData?
        get() = currentTokenData
        set(value) {
            // Only replaces the field. Nothing is pushed into tokenSubject, and the next distinct
            // token emission overwrites the value.
            currentTokenData = value
        }

    /** The REST client the settings are posted through. */
    val api: DateAwareGsonRestClient
        get() = restManager

    /**
     * combineLatest emits only after all five sources have each emitted once. The 3-second
     * debounce keeps only the last wrapper of a burst: changes at 0 s and 2 s yield one post at
     * about 5 s. switchMapCompletable disposes an in-flight post when a newer body arrives.
     * Success is ignored, while any error ends the subscription and is logged.
     */
    override fun onStop() {
        // distinctUntilChanged stops a re-sent identical token from re-triggering the combined
        // stream. doOnNext records each token before the combiner receives it.
        val tokenUpdates = notificationPushTokenManager
            .tokenSubject
            .distinctUntilChanged()
            .doOnNext { currentTokenData = it }

        // Posts the notification state whenever one of its inputs changes, debounced.
        Observable.combineLatest(
                userProvider.userUpdates,
                tokenUpdates,
                notificationDefaultsManager.observeDefaults(),
                notificationSettingsManager.observeSettings(),
                Observable.combineLatest(
                    teamNotificationManager.observeItems(),
                    matchNotificationManager.observeItems(),
                    socialUserNotificationManager.observeItems(),
                    NotificationStreamFunctions,
                ),
                NotificationStreamFunctions,
            )
            .debounce(3L, TimeUnit.SECONDS)
            .map { data -> data to notificationMapper.mapToPostBody(data) }
            .filter(NotificationStreamFunctions)
            .distinctUntilChanged()
            .switchMapCompletable { (_, body) ->
                restManager.postNotificationSettings(body)
            }
            .observeOn(component.background)
            .subscribe({ }, NotificationStreamFunctions)
            .also { disposables.add(it) }
    }
}
