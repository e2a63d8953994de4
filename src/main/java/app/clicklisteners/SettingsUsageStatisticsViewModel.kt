package app.clicklisteners

import analytics.AnalyticsProvider
import app.navigation4.BasePresenter
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import localization.PelvaLix
import app.state.ParcelableStateStore
import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import timber.log.Timber

class SettingsUsageStatisticsViewModel(
    val mapper: PelvaLix,
    val analyticsProvider: AnalyticsProvider
) : InteractorPresenter<SettingsUsageStatisticsFragment>(), BasePresenter {

    /**
     * The store is built on first access to value, which happens in onFirstResume.
     */
    val stateSource = lazy { ParcelableStateStore(SettingsUsageStatisticsState(isEnabled = false)) }


    override fun observeEvents() {
        // subscribeOn runs the callable on io. observeOn moves the result and its callback
        // to the main thread.
        val disposable = Single.fromCallable { analyticsProvider.isUsageStatisticsEnabled() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::onUsageStatisticsLoaded) { Timber.e(it) }
        disposables += disposable
    }


    override fun onFirstResume() {
        val scheduler = Schedulers.io()
        // Maps every state change to a UI state and renders it on the main thread
        val disposable = stateSource.value
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .map { mapper.map(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::render) { Timber.e(it) }
        disposables += disposable
    }
}
