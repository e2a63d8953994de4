package app.shared

import app.details.DetailsState

/** State steps of the details screen's store, by [kind]: 25, a refresh begins (ActionCallback kind 21), so it loads. */
class SharedStateUpdate(private val kind: Int) : (DetailsState) -> DetailsState {

    override fun invoke(state: DetailsState): DetailsState = when (kind) {
        25 -> state.copy(isLoading = true)
        else -> throw IllegalArgumentException("SharedStateUpdate kind $kind")
    }
}
