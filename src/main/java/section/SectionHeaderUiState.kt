/*
 * Describes a section header by id, type and title, with an optional show-all button state.
 */
package section

import app.ui.button.ButtonTextUiState
import com.norrivia.casino.feature.common.list.model.SectionHeaderType

data class SectionHeaderUiState(
    val id: String,
    val type: SectionHeaderType,
    val title: String,
    val showAllUiState: ButtonTextUiState?,
)
