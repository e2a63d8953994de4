package app.navigation4

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Flowable

/**
 * Rx counterpart: details as Flowable and Observable, plus lifecycle hooks.
 */
interface ScreenContract {

    val details: Flowable<*>

    fun begin()

    fun end()

    val detailsFlow: Observable<*>

    fun dispose()

    fun bind(actionData: ActionData)
}
