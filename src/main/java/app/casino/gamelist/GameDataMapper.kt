/*
 * Adapts a raw click value to what onItemClick expects. With kind 0 the value is cast to GameData
 * and sent as a JackpotWidgetEvent wrapping a GameClick built from the game and its own
 * trackingData. Any other kind forwards the value as an Int.
 */
package app.casino.gamelist

import app.analytics.clicks.GameClick
import app.casino.data.GameData
import app.home.events.JackpotWidgetEvent

class GameDataMapper(
    private val kind: Int,
    private val onItemClick: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(
        p1: Any?,
    ) {
        when (kind) {
            0 -> {
                val gameData =
                    p1 as GameData
                onItemClick(
                    JackpotWidgetEvent(
                        GameClick(
                            gameData,
                            gameData.trackingData,
                        ),
                    ),
                )
            }
            else -> {
                // toInt truncates, so a Double of 2.9 arrives as 2.
                val value =
                    (p1 as Number).toInt()
                onItemClick(
                    value,
                )
            }
        }
    }
}
