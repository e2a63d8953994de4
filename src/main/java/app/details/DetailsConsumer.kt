package app.details

import io.reactivex.rxjava3.functions.Consumer

/** The details screen's refresh results, by [kind]. 4: the refreshed state goes into the store. */
class DetailsConsumer(
    private val presenter: DetailsPresenter,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            4 -> presenter.stateStore.update { (value as DetailsState).copy(isLoading = it.isLoading) }
            else -> throw IllegalArgumentException("DetailsConsumer kind $kind")
        }
    }
}
