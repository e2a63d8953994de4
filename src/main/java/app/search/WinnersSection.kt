/*
 * Groups a Section with the winner and reaction UI states shown for it, and @JvmField exposes each
 * one as a plain public field.
 */
package app.search

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

data class WinnersSection(
    @JvmField
    val section: Section,
    @JvmField
    val winners: List<ExposureWinnerUiState>,
    @JvmField
    val reactions: List<ExposureOpinionUiState>
)
