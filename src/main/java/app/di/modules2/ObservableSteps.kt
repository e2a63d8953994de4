package app.di.modules2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

// The two steps ObnetiaSelector.loadBetshops writes after its map step, under the short names it calls them by:
// k() drops an update equal to the one before, s() delivers on the given scheduler.
internal fun <T : Any> Observable<T>.k(): Observable<T> = distinctUntilChanged()

internal fun <T : Any> Observable<T>.s(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
