package gameshow

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.WheelStats
import quavera.GameShowStats

/** The Wheel table's last results in the game details' stats container. */
@Composable
fun WheelStatsContent(stats: WheelStats) = LastResultsRow(stats.results)

/** The GameShow table's last results in the game details' stats container. */
@Composable
fun GameShowStatsContent(stats: GameShowStats) = LastResultsRow(stats.results)
