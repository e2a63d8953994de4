/*
 * Screen event pairing a URL with a map of header names to values.
 */
package app.ui.launchgame

import app.navigation4.ScreenEvent

data class ReloadUrl(val url: String, val headers: Map<String, String>) : ScreenEvent
