/*
 * Feeds MenuListFragment its title state and settings list state through Rx, and forwards theme
 * and biometric toggles to userProvider. onCreate sends the title once via restoreState.
 * onFirstResume sends a new list state whenever the user or config changes. Both results go
 * through MenuUiStateConsumer, distinguished by kind, and errors are only logged.
 */
package menu

import localization3.FeatureFlags
import app.menu.settings.SettingsUiStateMapper
import app.menu.settings.model.SettingsInput
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import providers.ConnectivityChecker
import providers.ErrorReporter
import com.norrivia.menu.settings.SettingsListener
import com.norrivia.menu.theme.ThemePreferenceManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import analytics.MenuAnalyticsEventLogger
import menu.state.NavigationSettingsState
import timber.log.Timber

class MenuPresenter(
    internal val mapper: SettingsUiStateMapper,
    internal val themePreferenceManager: ThemePreferenceManager,
    private val configProvider: ConnectivityChecker,
    private val userProvider: ErrorReporter,
    internal val languageManager: FeatureFlags,
    internal val analyticsEventLogger: MenuAnalyticsEventLogger
) : InteractorPresenter<MenuListFragment>(),
    FragmentCallbacks,
    SettingsListener {

    /**
     * kind 0 makes the consumer call restoreState; the view passed is the one getView returns at
     * subscription time.
     */
    override fun onCreate() {
        super<InteractorPresenter>.onCreate()
        // Mapping runs on the subscribing thread; observeOn(main) then delivers the result to
        // restoreState on the main thread.
        disposables += Single.fromCallable { NavigationSettingsState(title = mapper.localized("navigation_label_settings")) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MenuUiStateConsumer(getView(), kind = 0), Timber.Forest::e)
    }

    override fun onFirstResume() {
        // combineLatest emits only once both sources have emitted, then again on each later
        // emission of either. Theme and language are read at that moment, so changing only those
        // does not produce a new state.
        disposables += Observables.combineLatest(userProvider.user(), configProvider.configFlow.asObservable())
            .map { (user, config) ->
                mapper.toListUiState(
                    SettingsInput(user, themePreferenceManager.getSelectedThemeType(), languageManager.languageType, config)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MenuUiStateConsumer(getView(), kind = 1), Timber.Forest::e)
    }

    /**
     * The view is resolved at call time and passed along with the flag.
     */
    override fun onThemeChanged(isDarkTheme: Boolean) {
        userProvider.applyTheme(getView(), isDarkTheme)
    }

    override fun onBiometricChanged(isEnabled: Boolean) {
        userProvider.applyBiometric(getView(), isEnabled)
    }
}
