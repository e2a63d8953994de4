package app.details

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The details screen's refresh steps, by [kind]. 4: the store's state to the refreshed state; no file
 * names what the details are loaded from, so the state is its own result.
 */
class DetailsMapper(
    private val presenter: DetailsPresenter,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(state: Any): Any = when (kind) {
        4 -> Single.just(state as DetailsState)
        else -> throw IllegalArgumentException("DetailsMapper kind $kind")
    }
}
