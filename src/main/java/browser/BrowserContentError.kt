package browser

import androidx.compose.runtime.Immutable

/**
 * A null description is printed as "null" in this string form.
 */
@Immutable
internal data class BrowserContentError(val description: String?) : SeonManager() {

    // The string form uses the short state name.
    override fun toString(): String = "Error(description=$description)"
}
