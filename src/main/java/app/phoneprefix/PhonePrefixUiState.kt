/*
 * Holds one phone prefix row's texts, remote flag state and selection.
 */
package app.phoneprefix

import com.norrivia.common.view.flag.RemoteFlagUiState

data class PhonePrefixUiState(
    val name: String,
    val prefix: String,
    val code: String,
    val flagUiState: RemoteFlagUiState,
    val selected: Boolean
)
