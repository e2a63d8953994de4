package poker

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.PokerStats

/** The Poker table's last results in the game details' stats container. */
@Composable
fun PokerStatsContent(stats: PokerStats) = LastResultsRow(stats.results)
