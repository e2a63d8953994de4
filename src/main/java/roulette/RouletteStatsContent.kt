package roulette

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.RouletteStats

/** The Roulette table's last results in the game details' stats container. */
@Composable
fun RouletteStatsContent(stats: RouletteStats) = LastResultsRow(stats.results)
