/*
 * Loads and saves one sport's notification settings with RxJava. onCreate turns the sport channel
 * list into the screen title. onFirstResume combines the stored settings with the channels, keeps
 * the result as currentState and renders it as a list. onResult applies a chosen channel to that
 * cached state and saves it. onResult does nothing until the onFirstResume stream has emitted at
 * least once, and every subscription is added to disposables.
 */
package notifications.sports.settings

import app.callbacks2.ResultCallback
import app.navigation4.FragmentCallbacks
import app.notifications2.NotificationSettingsStore
import app.notifications5.SportNotificationsMapper
import app.presentation.base.InteractorPresenter
import com.norrivia.menu.settings.sports.models.SettingsNotificationsSportArgsData
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import providers.LocaleProvider
import settings.notifications4.SettingsNotificationsSportFragmentUiState
import settings.notifications4.SettingsNotificationsSportInputData
import timber.log.Timber

class SettingsNotificationsSportPresenter(
    val mapper: SportNotificationsMapper,
    val argsData: SettingsNotificationsSportArgsData,
    private val notificationSettingsManager: NotificationSettingsStore,
    private val notificationDataProvider: LocaleProvider,
) : InteractorPresenter<Any>(),
    FragmentCallbacks,
    ResultCallback {

    /**
     * Stays null until the combined stream emits, and each later emission overwrites it. It is
     * written on an io thread and read in onResult.
     */
    internal var currentState: SettingsNotificationsSportInputData? = null

    override fun onCreate() {
        super<InteractorPresenter>.onCreate()

        // Mapping runs on io and the result reaches the fragment on the main thread, while errors
        // are only logged. The view cast throws if this presenter is attached to any other view
        // type.
        disposables += notificationDataProvider.getNotificationSportChannels()
            .observeOn(Schedulers.io())
            .map(
                SportStateMapper<List<NotificationSportChannels>, SettingsNotificationsSportFragmentUiState>(this, 0),
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (view as SettingsNotificationsSportFragment)::updateState,
                Timber.Forest::e,
            )
    }

    override fun onResult(modelWrapper: Any) {
        val notificationChannel = modelWrapper as NotificationChannel
        // A selection made before the first settings emission is dropped.
        val state = currentState ?: return

        // The update runs on io when subscribed, and its result is passed to saveSettings. Success
        // needs no handling and errors are only logged.
        disposables += Single.fromCallable {
            notificationSettingsManager.updateSettings(state, notificationChannel)
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { notificationSettingsManager.saveSettings(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                Timber.Forest::e,
            )
    }

    override fun onFirstResume() {
        // combineLatest first emits once both sources have emitted, then again whenever either one
        // emits. Each new settings or channel value therefore rebuilds currentState and the list.
        disposables += Observables.combineLatest(
            notificationSettingsManager.observeSettings(),
            notificationDataProvider.getNotificationSportChannels(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(
                SportStateMapper<Pair<NotificationSettings, List<NotificationSportChannels>>, SettingsNotificationsSportInputData>(
                    this,
                    1,
                ),
            )
            .doOnNext { currentState = it }
            .map(mapper::toListUiState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (view as SettingsNotificationsSportFragment)::updateList,
                Timber.Forest::e,
            )
    }
}
