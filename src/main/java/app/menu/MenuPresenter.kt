/*
 * Drives MenuFragment from two Rx streams and writes language choices back to FeatureFlags. On
 * start it restores a UI state produced by a UiStateCallable. On first resume it turns the locale
 * flow into list states, mapping them off the main thread and rendering them on it. Both
 * subscriptions go into the shared disposables container.
 */
package app.menu

import com.norrivia.core.language.LanguageType
import app.rxutil.DisposableUtils
import app.logging.ErrorLogger
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import kotlinx.coroutines.rx3.d_2
import base.list.BaseListUiState
import settings.language.SettingsLanguageSelectorFragmentUiState
import localization3.FeatureFlags
import logging.Log2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.settings.language.SettingsLanguageMapper
import mapping.PresenterMapping
import providers.ConnectivityChecker
import observers.CallbackObserver
import app.presentation.base.InteractorPresenter
import schedulers.AppSchedulers
import app.clicklisteners.UiStateCallable

class MenuPresenter(
    val mapper: SettingsLanguageMapper,
    val menuConfigProvider: ConnectivityChecker,
    val languageManager: FeatureFlags,
) : InteractorPresenter<MenuFragment>() {

    override fun onStart() {
        super.onStart()

        // The produced value must be a SettingsLanguageSelectorFragmentUiState, otherwise the cast
        // in the success callback fails and nothing is restored.
        val uiStateSource = s0_2(2, UiStateCallable(12, this)).observeOn(AndroidSchedulers.mainThread())
        val observer = uiStateSource.subscribe(
            { view.restoreState(it as SettingsLanguageSelectorFragmentUiState) },
            ErrorLogger(Log2.logger, 18),
        )
        DisposableUtils.add(disposables, observer)
    }

    override fun onFirstResume() {
        val localeUpdates = d_2.b(menuConfigProvider.localeFlow())
            .observeOn(AppSchedulers.background)
        val listStates = W_2(localeUpdates, PresenterMapping(29, this), 0)
            .observeOn(AndroidSchedulers.mainThread())
        // The view is read once here, so every render goes to the fragment that was attached at
        // first resume.
        val fragment = view
        val observer = CallbackObserver(
            { state: BaseListUiState -> fragment.render(state, null) },
            ErrorLogger(Log2.logger, 19),
            Functions.EMPTY_ACTION,
        )
        listStates.subscribe(observer)
        DisposableUtils.add(disposables, observer)
    }

    fun onLanguageChanged(languageType: LanguageType) {
        languageManager.setLanguage(languageType.code)
    }
}
