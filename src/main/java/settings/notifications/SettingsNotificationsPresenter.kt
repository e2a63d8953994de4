/*
 * Presenter for notification settings. It reacts to row actions by navigating to the friends or
 * sport screens, or by changing the favorites setting through the store. On first resume it
 * restores saved state, then combines four sources into one wrapper, maps it with the mapper on
 * the background scheduler, and renders it on the main thread. Every subscription is kept in
 * disposables, and errors are logged through LogErrorAction.
 */
package settings.notifications

import adapters.StateMapperFunction
import app.callbacks2.ResultCallback
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.notifications2.NotificationSettingsAction
import app.notifications2.NotificationSettingsStore
import app.presentation.base.InteractorPresenter
import app.rx.completable.CompletableCreate
import app.snackbar2.LogErrorAction
import app.ui3.UiHelpers
import app.clicklisteners.UiStateCallable
import com.norrivia.menu.settings.navigation.SettingsScreenType
import com.norrivia.menu.settings.notifications.models.SettingsNotificationsType
import com.norrivia.menu.settings.sports.models.SettingsNotificationsSportArgsData
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import kotlinx.coroutines.rx3.asObservable
import logging.Log2
import mainthread.MainThreadScheduler
import providers.ConnectivityChecker
import providers.ErrorReporter
import providers.LocaleProvider
import io.reactivex.rxjava3.core.Observable
import rxextensions.plusAssign
import schedulers.AppSchedulers
import settings.notifications2.NotificationSportsStateMapper
import settings.notifications3.SettingsNotificationsActionWrapper

class SettingsNotificationsPresenter(
    val mapper: NotificationSportsStateMapper,
    val notificationDataProvider: LocaleProvider,
    val userProvider: ErrorReporter,
    val configProvider: ConnectivityChecker,
    val notificationSettingsManager: NotificationSettingsStore,
) : InteractorPresenter<Any>(), FragmentCallbacks, ResultCallback {

    /**
     * The argument must be a SettingsNotificationsActionWrapper, and the view must implement
     * NavigationHandler, or a cast throws.
     */
    override fun onResult(modelWrapper: Any) {
        with(modelWrapper as SettingsNotificationsActionWrapper) {
            when (type) {
                SettingsNotificationsType.FRIENDS -> {
                    UiHelpers.navigate(view as NavigationHandler, SettingsScreenType.NOTIFICATIONS_FRIENDS)
                }
                // A null sportId is sent as 0.
                SettingsNotificationsType.SPORT -> {
                    UiHelpers.navigate(
                        view as NavigationHandler, SettingsScreenType.NOTIFICATIONS_SPORT,
                        args = SettingsNotificationsSportArgsData(sportId = sportId ?: 0)
                    )
                }
                // checked == false is true only when checked is exactly false, so a checked value
                // of true or null passes false. The store change runs through
                // subscribeInBackground.
                SettingsNotificationsType.FAVORITES -> {
                    val action = CompletableCreate(
                        3,
                        NotificationSettingsAction(notificationSettingsManager, checked == false, 0)
                    )
                    val subscription = notificationSettingsManager.subscribeInBackground(action).subscribe()
                    disposables += subscription
                }
            }
        }
    }

    override fun onFirstResume() {
        // Saved screen state is restored on the main thread before the combined stream is set up.
        val stateSubscription = s0_2<Any>(2, UiStateCallable(21, this))
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                SettingsNotificationsConsumer(view as SettingsNotificationsFragment, 0),
                LogErrorAction(Log2.logger, 7)
            )
        disposables += stateSubscription

        // combineLatest waits until all four sources have emitted once: the sports list, the user,
        // the locale and the settings.
        val combined = Observable.combineLatest(
            notificationDataProvider.getNotificationSportChannels(),
            userProvider.combine(),
            configProvider.localeFlow().asObservable(),
            notificationSettingsManager.observeSettings(),
            SettingsNotificationsCombiner
        )
            .observeOn(AppSchedulers.background)
        // The third source goes through the combiner's MenuConfig cast, so the locale flow must
        // emit a MenuConfig. The W_2 stage receives items on the background scheduler, and each
        // mapped state is rendered on the main thread by a type 1 consumer.
        val subscription = W_2(combined, StateMapperFunction(22, mapper), 0)
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                SettingsNotificationsConsumer(view as SettingsNotificationsFragment, 1),
                LogErrorAction(Log2.logger, 8)
            )
        disposables += subscription
    }

}
