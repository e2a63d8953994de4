/*
 * Screen event carrying a string for the fragment to copy to the clipboard.
 */
package fenrenia

import app.navigation4.ScreenEvent

data class CopyToClipboard(
    val value: String,
) : ScreenEvent
