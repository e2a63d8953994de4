package app.home

import prisatia.PrisatiaContent
import section.SectionHeaderUiState

/**
 * The home screen's jackpot section as HomePrisatiaMapper maps it: the section header and its
 * jackpots; [list] is the jackpots' widget states, empty when the section has none.
 */
internal data class HomePrisatiaUiState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: PrisatiaContent,
) {
    val list: List<Any>
        get() = itemsUiState.prisatiaUiState.list
}
