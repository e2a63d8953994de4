/*
 * Holds the display state of one row: an optional icon, a title, an optional subtitle and action
 * label, arrow, enabled and switch flags, and a navigation screen type with optional Parcelable
 * arguments. The equals and hashCode overrides both turn text into its String form first, so rows
 * that are equal also hash alike.
 */
package accountrow

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.norrivia.core.navigation.ScreenType

data class AccountRowItemUiState(
    @DrawableRes
    val iconDrawableRes: Int? = null,
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    val actionLabel: CharSequence? = null,
    val showArrow: Boolean = true,
    val enabled: Boolean = true,
    val switchChecked: Boolean = false,
    val navigationScreenType: ScreenType?,
    val navigationArgsData: Parcelable? = null,
) {
    // Text fields are compared by their string content, not by CharSequence identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccountRowItemUiState
        if (iconDrawableRes != other.iconDrawableRes) return false
        // A String title and a StringBuilder holding the same characters match here, where
        // CharSequence equality alone would reject them.
        if (title.toString() != other.title.toString()) return false
        if (subtitle?.toString() != other.subtitle?.toString()) return false
        if (actionLabel?.toString() != other.actionLabel?.toString()) return false
        if (showArrow != other.showArrow) return false
        if (enabled != other.enabled) return false
        if (switchChecked != other.switchChecked) return false
        if (navigationScreenType != other.navigationScreenType) return false
        // Uses the Parcelable's own equals, which is identity unless its type overrides it.
        if (navigationArgsData != other.navigationArgsData) return false
        return true
    }

    override fun hashCode(): Int {
        // A null icon contributes 0; each later field is folded in with the usual 31 multiplier,
        // in the same order that equals checks them.
        var result = iconDrawableRes ?: 0
        result = 31 * result + title.toString().hashCode()
        result = 31 * result + (subtitle?.toString()?.hashCode() ?: 0)
        result = 31 * result + (actionLabel?.toString()?.hashCode() ?: 0)
        result = 31 * result + showArrow.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + switchChecked.hashCode()
        result = 31 * result + (navigationScreenType?.hashCode() ?: 0)
        result = 31 * result + (navigationArgsData?.hashCode() ?: 0)
        return result
    }
}
