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
)
