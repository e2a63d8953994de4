package prisatia

import section.SectionHeaderUiState

/** The home prisatia section: its header and the prisatia content. */
internal data class HomePrisatiaSectionUiState(
    val headerUiState: SectionHeaderUiState,
    val content: PrisatiaContent,
)
