package app.limitstates

import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType

/**
 * One limit row (active or pending): its text and icon, the action's text and icon (no action
 * when the text is null), and whether the row is loading.
 */
data class LimitItemUiState(
    val title: CharSequence,
    val icon: Int,
    val actionText: CharSequence?,
    val actionIcon: Int,
    val isLoading: Boolean,
    val statusType: LimitStatusViewModelType,
)
