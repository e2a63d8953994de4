package limitmodels

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * A limit status card: the status label with its icon, the rules that apply, and an action
 * (with its data) while nothing is loading.
 */
data class LimitListStatusGroupUiState(
    val typeLabel: CharSequence,
    @DrawableRes val typeIcon: Int?,
    @AttrRes val typeIconTintAttr: Int?,
    val rules: List<CharSequence>,
    val isLoading: Boolean,
    val actionText: CharSequence?,
    val actionData: Any?,
)
