/*
 * Drives a debug tools screen. On first resume it combines the locale flow with the saved debug
 * data, stores that data in settingsData and maps it to list items for the fragment. On start it
 * builds the fragment UI state off the main thread. Taps reach onResult as actions that flip and
 * save the chucker flag, open the visualization test screen, or copy a token or session id. Each
 * subscription is added to disposables, and the copy and toggle actions depend on settingsData
 * being filled in by the first-resume stream.
 */
package app.dispatch3

import app.content.LocaleConfigProvider
import app.integration.ClickhouseEventTracker
import connectivity.ConnectivityChecker
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.presentation.base.InteractorPresenter
import app.settings.debugtool.SettingsDebugToolMapper as SettingsDebugToolUiMapper
import app.ui3.UiHelpers
import com.norrivia.menu.models.SettingsDebugToolData
import com.norrivia.menu.navigation.MenuStatsScreenType
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import debugtool.DebugToolAdapterListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import logging.Logger
import settingsdebug.SettingsDebugToolFragmentUiState

class DebugToolsPresenter(
    val mapper: SettingsDebugToolUiMapper,
    val menuConfigProvider: ConnectivityChecker,
    val debugToolDataProvider: ClickhouseEventTracker
) : InteractorPresenter<Any>(), FragmentCallbacks, DebugToolAdapterListener {

    /**
     * Last data seen by onFirstResume, and null until its first emission. Until then the chucker
     * toggle does nothing and the copy actions pass null text.
     * A chucker toggle sets it to the data it saved.
     */
    var settingsData: SettingsDebugToolData? = null

    /**
     * The callable builds the message on the main thread, and the result is observed on an io
     * thread, which is why the fragment's copyText posts to its view; errors are only logged.
     */
    fun copyToClipboard(text: String?) {
        val sub = Single.fromCallable(DebugToolCallable(this, 0))
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message -> (getView() as DebugToolsFragment).copyText(text, message as String) },
                { Logger.error(it) }
            )
        disposables += sub
    }

    override fun onResult(result: Any?) {
        // The cast throws for a null result or for anything that is not a SettingsDebugToolAction.
        when (result as SettingsDebugToolAction) {
            SettingsDebugToolAction.USE_CHUCKER -> {
                val data = settingsData ?: return
                // Saves a copy with only useChucker inverted, for example true becomes false, and
                // every other field kept as it was.
                debugToolDataProvider.saveSettingsDebugToolData(
                    SettingsDebugToolData(
                        !data.useChucker,
                        data.socialToken,
                        data.firebaseToken,
                        data.clickhouseSessionId,
                        data.hasVisualizationTest,
                        data.hasChucker
                    )
                )
                // The next tap flips what was saved here.
                settingsData = debugToolDataProvider.settingsDebugToolData
                return
            }
            SettingsDebugToolAction.OPEN_VISUALIZATION_TEST -> {
                // Needs the view to be a NavigationHandler, which DebugToolsFragment is; otherwise
                // the cast throws.
                UiHelpers.navigate(getView() as NavigationHandler, MenuStatsScreenType.VISUALIZATION_TEST)
                return
            }
            SettingsDebugToolAction.COPY_TOKEN_SOCIAL -> {
                // Before the first emission this passes null, and the fragment then copies an
                // empty string.
                copyToClipboard(settingsData?.socialToken)
                return
            }
            SettingsDebugToolAction.COPY_TOKEN_FIREBASE -> {
                copyToClipboard(settingsData?.firebaseToken)
                return
            }
            SettingsDebugToolAction.COPY_CLICKHOUSE_SESSION_ID -> {
                copyToClipboard(settingsData?.clickhouseSessionId)
                return
            }
        }
    }

    override fun onFirstResume() {
        val source1 = (menuConfigProvider as LocaleConfigProvider).localeFlow.asObservable()
        val analyticsManager = debugToolDataProvider.clickhouseAnalyticsManager
        // The debug data saved last, or until a save: flags false, tokens null, and only the analytics session id
        // filled in. It emits once, so combineLatest re-emits only when the locale changes.
        val source2 = Observable.just(
            debugToolDataProvider.settingsDebugToolData ?:
            SettingsDebugToolData(false, null, null, analyticsManager.sessionId, false, false)
        )
        // The locale value in each pair is only a trigger, because SettingsDebugToolMapper reads
        // just the data half; doOnNext stores the data before mapping, so onResult acts on the
        // same data the list shows.
        val observable = Observables.combineLatest(source1, source2)
            .observeOn(Schedulers.io())
            .doOnNext { settingsData = it.second }
            .map(SettingsDebugToolMapper.instance)
            .map(mapper::mapToListItems)
            .observeOn(AndroidSchedulers.mainThread())
        // The fragment is read once here, and the subscription keeps this reference for every
        // later locale change.
        val fragment = getView() as DebugToolsFragment
        val sub = observable.subscribe(
            { fragment.updateListItems(it) },
            { Logger.error(it) }
        )
        disposables += sub
    }

    override fun onStart() {
        super<InteractorPresenter>.onStart()
        // Kind 1 builds the UI state on an io thread, and the result is delivered on the main
        // thread.
        val single = Single.fromCallable(DebugToolCallable(this, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val fragment = getView() as DebugToolsFragment
        val sub = single.subscribe(
            { fragment.updateUiState(it as SettingsDebugToolFragmentUiState) },
            { Logger.error(it) }
        )
        disposables += sub
    }
}
