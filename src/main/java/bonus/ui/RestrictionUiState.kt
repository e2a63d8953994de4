/*
 * Describes one bonus restriction row: its icon and label, an optional action icon with tint,
 * dialog or screen, terms and conditions details, a user id and an analytics promotion id.
 */
package bonus.ui

import androidx.annotation.DrawableRes
import com.norrivia.core.navigation.ScreenType
import dialog.DialogUiState

/**
 * Only the icon and label are required, and every other field has a default, so callers set just
 * the action parts they use.
 */
data class RestrictionUiState(
    @DrawableRes
    val restrictionIcon: Int,
    val label: CharSequence,
    @DrawableRes
    val actionIcon: Int? = null,
    @DrawableRes
    val actionIconTint: Int? = null,
    val dialogUiState: DialogUiState? = null,
    val screenType: ScreenType? = null,
    val termsAndConditionsUrl: String? = null,
    val termsAndConditionsTitle: CharSequence? = null,
    val userId: String? = null,
    val analyticsPromotionId: String = "",
) {
    /** The action icon under the names the restriction row's binding reads: image, tint, dialog and screen. */
    val image: Int? get() = actionIcon
    val tint: Int? get() = actionIconTint
    val action: DialogUiState? get() = dialogUiState
    val screen: ScreenType? get() = screenType
}
