package buttonicon

import androidx.annotation.DrawableRes

/** What a design-system icon button shows: its [icon], whether it is selected, and whether it is loading. */
data class DsButtonIconUiState(
    @DrawableRes val icon: Int,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false,
)
