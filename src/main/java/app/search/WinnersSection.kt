package app.search

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

/**
 * Groups one section with the winners and reactions listed under it.
 */
data class WinnersSection(
    val section: Section,
    val winners: List<ExposureWinnerUiState>,
    val reactions: List<ExposureOpinionUiState>
)
