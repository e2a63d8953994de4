package app.contract

import prisatia.PrisatiaUiState

internal data class PrisatiaContentState(val prisatiaUiState: PrisatiaUiState) : ContentState() {
    /**
     * Prints as Prisatia(...) rather than the data class name.
     */
    override fun toString(): String = "Prisatia(prisatiaUiState=$prisatiaUiState)"
}
