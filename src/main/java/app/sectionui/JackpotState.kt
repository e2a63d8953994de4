package app.sectionui

import prisatia.PrisatiaContent
import section.SectionHeaderUiState

internal data class JackpotState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: PrisatiaContent,
) : SectionUiState() {
    /**
     * Prints "Jackpot" rather than the class name "JackpotState".
     */
    override fun toString(): String = "Jackpot(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
