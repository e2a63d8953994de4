package app.sectionui

import app.home.HomePrisatiaUiState
import org.joda.time.Period
import prisatia.PrisatiaContent
import section.SectionHeaderUiState

internal data class JackpotState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: PrisatiaContent,
    /** Time left until each timed pot drops, by pot id (hours, minutes and seconds fields). */
    val potCountdowns: Map<String, Period> = emptyMap(),
) : SectionUiState() {
    /** The home jackpot section as HomePrisatiaMapper maps it: its header and its jackpots. */
    constructor(prisatiaContent: HomePrisatiaUiState) : this(prisatiaContent.headerUiState, prisatiaContent.itemsUiState)

    /**
     * Prints "Jackpot" rather than the class name "JackpotState".
     */
    override fun toString(): String = "Jackpot(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
