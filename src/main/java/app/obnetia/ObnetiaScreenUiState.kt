/*
 * Holds everything the shop screen renders: the wrapped shops, the list rows, the chosen marker
 * and an optional empty-screen state, all compared field by field.
 */
package app.obnetia

import empty.screen.EmptyScreenUiState

internal class ObnetiaScreenUiState(
    val betshops: List<ObnetiaWrapper>,
    val adapterItems: List<Any?>,
    val selected: ObnetiaMarker?,
    val emptyScreenUiState: EmptyScreenUiState?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObnetiaScreenUiState) return false

        if (betshops != other.betshops) return false
        // adapterItems may contain nulls. List equality compares them position by position using
        // each element's equals.
        if (adapterItems != other.adapterItems) return false
        // ObnetiaMarker compares by marketingId only. A change to the selected marker's other
        // fields does not make two states unequal.
        if (selected != other.selected) return false
        if (emptyScreenUiState != other.emptyScreenUiState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = betshops.hashCode()
        result = 31 * result + adapterItems.hashCode()
        // selected hashes through marketingId, which matches its equals. A null selected or a null
        // empty-screen state adds 0.
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (emptyScreenUiState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObnetiaScreenUiState(betshops=$betshops, adapterItems=$adapterItems, " +
                "selected=$selected, emptyScreenUiState=$emptyScreenUiState)"
    }
}
