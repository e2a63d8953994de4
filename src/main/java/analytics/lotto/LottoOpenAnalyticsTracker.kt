/*
 * Sends one lotto-open analytics event per tracking session by combining the latest screen name,
 * screen-open state and lotto-open state, each held in a BehaviorSubject. startTracking subscribes
 * a combineLatest chain built from the filters, LottoOpenCombiner and LottoOpenEventSender, and
 * take(1) ends it after the first event. setScreenName feeds the name subject. reset cancels any
 * pending chain and pushes every subject back to its initial value, so startTracking must be
 * called again before another event can be logged.
 */
package analytics.lotto

import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import conditions.ScreenOpenFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import predicates.ScreenNameFilter
import app.rxutil.DisposableUtils
import screendata.ScreenModel
import tracking.AnalyticsTracker
import tracking.CoreRepository

class LottoOpenAnalyticsTracker(
    val screenOpenAnalyticsLogger: CoreRepository,
) : AnalyticsTracker {

    /**
     * These initial instances are also the subjects' defaults, and reset re-emits them;
     * LottoOpenChangedFilter compares incoming values against lottoOpenState, so the default
     * lotto-open value never passes.
     */
    val screenOpenState: ScreenOpenGamingLottoOpen = ScreenOpenGamingLottoOpen()
    val lottoOpenState: Events.LottoOpen = Events.LottoOpen()

    /**
     * Every subject starts with a value, so combineLatest only has to wait for the filters to pass
     * rather than for a first emission from each source.
     */
    val screenNameSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val screenOpenSubject: BehaviorSubject<ScreenOpenGamingLottoOpen> = BehaviorSubject.createDefault(screenOpenState)
    val lottoOpenSubject: BehaviorSubject<Events.LottoOpen> = BehaviorSubject.createDefault(lottoOpenState)
    val disposables = CompositeDisposable()

    override fun setScreenName(screenName: String) {
        screenNameSubject.onNext(screenName)
    }

    override fun onWrongModel(data: ScreenModel) {
        Logger.log("Wrong analytics model sent to ${LottoOpenAnalyticsTracker::class.java.simpleName}.")
    }

    override fun startTracking() {
        // Logs a single event once all three sources have passed their filters.
        val disposable = Observable.combineLatest(
            screenNameSubject.filter(ScreenNameFilter(21, this)),
            screenOpenSubject.filter(ScreenOpenFilter(19, this)),
            lottoOpenSubject.filter(LottoOpenChangedFilter(this)),
            LottoOpenCombiner,
        )
            .take(1)
            .subscribe(LottoOpenEventSender(this))
        // Keeping the subscription here lets reset cancel a chain that has not fired yet.
        DisposableUtils.add(disposables, disposable)
    }

    /**
     * Clearing comes before re-emitting the defaults, so they never flow through a live chain;
     * CompositeDisposable.clear leaves the container usable for the next startTracking.
     */
    override fun reset() {
        disposables.clear()
        screenNameSubject.onNext("")
        screenOpenSubject.onNext(screenOpenState)
        lottoOpenSubject.onNext(lottoOpenState)
    }
}
