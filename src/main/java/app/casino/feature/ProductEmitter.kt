package app.casino.feature

import kotlinx.coroutines.flow.FlowCollector

internal class ProductEmitter(
    private val interactor: CasinoSectionsInteractor,
) {
    /**
     * Emits the interactor's current loading state. At flow start this gives a value before
     * prisatia arrive.
     */
    suspend fun emit(collector: FlowCollector<Any?>) {
        collector.emit(interactor.loadingState)
    }
}
