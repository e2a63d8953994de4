package app.exclusion

import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Completable

/** Runs [request]; the subscription ends with the presenter's other subscriptions. */
fun InteractorPresenter<*>.execute(request: Completable) {
    disposables.add(request.onErrorComplete().subscribe())
}
