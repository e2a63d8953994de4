/*
 * Screen event emitted on reload with the last loaded game URL and its optional parameters.
 */
package app.launch.bridge

import app.navigation4.ScreenEvent
import launch.LaunchGameParameter

data class NetentLaunchData(
    val gameUrl: String,
    val parameters: List<LaunchGameParameter>?,
) : ScreenEvent {
    override fun toString(): String = "NetentLaunch(gameUrl=$gameUrl, parameters=$parameters)"
}
