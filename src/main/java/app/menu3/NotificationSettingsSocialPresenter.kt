/*
 * Presenter for the social notification settings screen. It builds the initial UI state and keeps
 * the UI in step with stored settings, notification data and the config provider's flow. It writes
 * changed channel groups back to the settings store. onCreate binds the initial state.
 * onFirstResume combines the three sources, stores each input in viewState and binds the mapped UI
 * state. onResult reads viewState, so reading it before onFirstResume's chain has set it throws
 * UninitializedPropertyAccessException.
 */
package app.menu3

import analytics.MenuAnalyticsEventLogger
import app.callbacks2.ResultCallback
import app.navigation4.FragmentCallbacks
import app.notifications2.NotificationSettingsStore
import app.presentation.base.InteractorPresenter
import app.settingsnotifications.SettingsNotificationsSocialInputData
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.single.g_2
import io.reactivex.rxjava3.internal.operators.single.k_2
import providers.ConnectivityChecker
import providers.LocaleProvider
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.kotlin.Observables
import observers.CallbackObserver
import schedulers.AppSchedulers
import timber.log.Timber
import java.util.concurrent.Callable
import app.settings.social.SocialNotificationsSettingsMapper

class NotificationSettingsSocialPresenter(
    val mapper: SocialNotificationsSettingsMapper,
    private val notificationSettingsManager: NotificationSettingsStore,
    private val notificationDataProvider: LocaleProvider,
    private val configProvider: ConnectivityChecker,
    private val analyticsLogger: MenuAnalyticsEventLogger
) : InteractorPresenter<PushState>(), FragmentCallbacks, ResultCallback {

    /**
     * Latest combined input, set before each mapping to UI state; onResult builds its settings
     * update from it.
     */
    internal lateinit var viewState: SettingsNotificationsSocialInputData

    /** The settings screen's analytics logger, which the channel toggle callback logs through. */
    val analyticsManager: MenuAnalyticsEventLogger
        get() = analyticsLogger

    override fun onCreate() {
        super<InteractorPresenter>.onCreate()
        val initialUiState = s0_2(2, mapper::mapToInitialUiState).subscribeOn(Br.f_2.c)
        // The initial state reaches the view through view::bind, the same entry point later
        // updates use.
        subscribeSingle(initialUiState, view::bind)
    }

    override fun onResult(result: Any?) {
        // The result must be SettingsNotificationsSocialChannelGroups; null or any other type
        // makes this cast throw.
        val modelWrapper = result as SettingsNotificationsSocialChannelGroups
        // The mapper merges the viewState current when the callable runs with the new channel
        // groups.
        val updatedSettings = s0_2(2, Callable { mapper.mapToSettingsUpdate(viewState, modelWrapper) })
        // also returns the settings unchanged after logging the changed groups, so the log sits
        // between mapping and storing.
        val loggedSettings = g_2(
            updatedSettings,
            { settings -> settings.also { analyticsLogger.logSocialChannelGroupsChanged(modelWrapper) } },
            2
        )
        val storeSettings = k_2(loggedSettings, 0, notificationSettingsManager::storeSocialChannelGroups)
        // The empty lambda means nothing is done with the outcome of storing.
        storeSettings.subscribeMaybe({})
    }

    override fun onFirstResume() {
        val settingsChanges = notificationSettingsManager.observeSettings()
        val notificationData = notificationDataProvider.observeNotificationData()
        val configChanges = kotlinx.coroutines.rx3.d_2.b(configProvider.localeConfigProviderFlow)
        // combineLatest emits only after each of the three sources has emitted once. It then emits
        // again on any change, with the latest value from each.
        val combined = Observables.combineLatest(settingsChanges, notificationData, configChanges)
        val inputData = W_2(
            combined.observeOn(AppSchedulers.background),
            { (settings, data, config) -> SettingsNotificationsSocialInputData(settings, data, config) },
            0
        )
        // Keeps the latest input data for later channel group updates
        val storedInputData = v_2(
            inputData,
            { viewState = it },
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // Mapping runs on the background scheduler and results arrive on main, where view::bind is
        // called.
        val uiState = W_2(storedInputData, mapper::mapToUiState, 0)
            .subscribeOn(schedulers().background)
            .observeOn(schedulers().main)
        // Errors are logged with Timber.e rather than rethrown.
        val observer = CallbackObserver(
            view::bind,
            { error: Throwable -> Timber.e(error) },
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        uiState.subscribe(observer)
        // Adding the observer to disposables ties this subscription to the presenter's
        // disposables.
        DisposableUtils.addTo(disposables, observer)
    }
}
