package app.callbacks

import app.details.DetailsPresenter
import io.reactivex.rxjava3.functions.Action

/** Steps run when a screen's request ends, by [kind]. 24: the details screen's refresh ended, so it stops loading. */
class CallbackAction(
    private val kind: Int,
    private val target: Any,
) : Action {

    override fun run() {
        when (kind) {
            24 -> (target as DetailsPresenter).stateStore.update { it.copy(isLoading = false) }
            else -> throw IllegalArgumentException("CallbackAction kind $kind")
        }
    }
}
