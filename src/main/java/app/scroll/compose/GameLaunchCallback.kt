/*
 * Turns a game tap, given as a game id, into a click event for the callback. kind 0 treats the
 * source as a search GameEntry and sends GameClick. Any other kind treats it as a lobby GameItem
 * and sends LobbyGameClick.
 */
package app.scroll.compose

import game.GameItem
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import lobby.LobbyGameClick
import search.GameClick
import searchgrid.GameEntry

class GameLaunchCallback(
    private val callback: (Any) -> Unit,
    private val source: Any,
    private val index: Int,
    private val pageNumber: Int,
    private val position: Int,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(id: String) {
        when (kind) {
            0 -> {
                val game = source as GameEntry
                val type: LaunchGameType = game.uiState.launchGameType
                val analyticsLabel = game.uiState.name
                // In the search case the analytics get pageNumber, position, then index + 1
                // (one-based, so index 0 reports 1), with the fixed label "search" in two slots.
                val analyticsData = CasinoAnalyticsData(
                    analyticsLabel, pageNumber, position, index + 1, null, "search", null, "search"
                )
                callback(GameClick(id, type, analyticsData))
            }
            else -> {
                val item = source as GameItem
                val type: LaunchGameType = item.launchGameType
                val launchSource = item.license
                val launchFlag = item.shouldAutoLaunch
                val analyticsLabel = item.name
                // In the lobby case the order is index, pageNumber, then position + 1, so the
                // one-based field here comes from position, not index.
                val analyticsData = CasinoAnalyticsData(
                    analyticsLabel, index, pageNumber, position + 1
                )
                callback(LobbyGameClick(id, type, launchFlag, launchSource, analyticsData))
            }
        }
    }
}
