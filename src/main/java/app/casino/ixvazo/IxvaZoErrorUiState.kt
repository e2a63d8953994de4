/*
 * Bundles an error's title, description and IxvaZoErrorType as one immutable UI state.
 */
package app.casino.ixvazo

import com.norrivia.casino.feature.common.error.model.IxvaZoErrorType

data class IxvaZoErrorUiState(
    val title: String,
    val description: String,
    val errorType: IxvaZoErrorType,
)
