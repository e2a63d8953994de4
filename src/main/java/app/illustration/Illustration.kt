package app.illustration

import androidx.annotation.DrawableRes
import app.ui.ButtonUiState

/**
 * Only description lacks a default, so callers must pass it even when it is null.
 */
data class Illustration(
    @DrawableRes val illustrationResId: Int,
    val title: String? = null,
    val description: String?,
    val primaryActionUiState: ButtonUiState? = null,
    val secondaryActionUiState: ButtonUiState? = null,
) {
    /** An illustration with its description only (no title, no actions), as the empty states build it. */
    constructor(@DrawableRes illustrationResId: Int, description: String?) : this(illustrationResId, null, description)
}
