package baccarat

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.BaccaratStats

/** The Baccarat table's last results in the game details' stats container. */
@Composable
fun BaccaratStatsContent(stats: BaccaratStats) = LastResultsRow(stats.results)
