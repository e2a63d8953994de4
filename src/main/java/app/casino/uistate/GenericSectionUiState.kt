/*
 * Section state that carries just its Section, as a SectionUiState.
 */
package app.casino.uistate

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

data class GenericSectionUiState(val section: Section) : SectionUiState()
