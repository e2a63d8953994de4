package belsator

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.BelsaTorStats

/** The BelsaTor table's last results in the game details' stats container. */
@Composable
fun BelsaTorStatsContent(stats: BelsaTorStats) = LastResultsRow(stats.results)
