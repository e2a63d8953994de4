package dragontiger

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.DragonTigerStats

/** The DragonTiger table's last results in the game details' stats container. */
@Composable
fun DragonTigerStatsContent(stats: DragonTigerStats) = LastResultsRow(stats.results)
