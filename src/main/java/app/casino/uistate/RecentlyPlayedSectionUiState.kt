/*
 * SectionUiState that holds only its Section, like GenericSectionUiState.
 */
package app.casino.uistate

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

data class RecentlyPlayedSectionUiState(
    val section: Section
) : SectionUiState()
