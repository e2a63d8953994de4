package app.menu

import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.core.language.LanguageType
import disposables.DisposableUtils
import errors.ErrorLoggingConsumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import kotlinx.coroutines.rx3.d_2
import base.list.BaseListUiState
import localization3.FeatureFlags
import logging.Loggers
import mainthread.MainSchedulers
import app.settings.language.SettingsLanguageMapper
import mapping.PresenterMapping
import menuconfig.ConnectivityChecker
import observers.CallbackObserver
import app.presentation.base.InteractorPresenter
import presenter.Presenter
import schedulers.SchedulerPool
import tasks.PresenterTask

class MenuPresenter(
    val mapper: SettingsLanguageMapper,
    val menuConfigProvider: ConnectivityChecker,
    val languageManager: FeatureFlags,
) : InteractorPresenter<MenuFragment>(), Presenter {

    override fun onStart() {
        super.onStart()

        val uiStateSource = U_2.j(
            s0_2(2, PresenterTask(12, this)).observeOn(SchedulerPool.BACKGROUND),
            "observeOn(...)",
        )
        val observer = v0_2(view::restoreState, 4, ErrorLoggingConsumer(Loggers.ROOT, 18))
        uiStateSource.subscribe(observer)
        DisposableUtils.add(compositeDisposable, observer)
    }

    override fun onFirstResume() {
        val localeUpdates = d_2.b(menuConfigProvider.localeFlow)
            .observeOn(SchedulerPool.BACKGROUND)
        val listStates = W_2(localeUpdates, PresenterMapping(29, this), 0)
            .observeOn(MainSchedulers.mainThread())
        val fragment = view
        val observer = CallbackObserver(
            { state: BaseListUiState -> fragment.showList(state, null) },
            ErrorLoggingConsumer(Loggers.ROOT, 19),
            Functions.EMPTY_ACTION,
        )
        listStates.subscribe(observer)
        DisposableUtils.add(compositeDisposable, observer)
    }

    fun onLanguageChanged(languageType: LanguageType) {
        languageManager.setLanguage(languageType.code)
    }
}
