package blackjack

import androidx.compose.runtime.Composable
import app.livegame.LastResultsRow
import quavera.BlackjackStats

/** The Blackjack table's last results in the game details' stats container. */
@Composable
fun BlackjackStatsContent(stats: BlackjackStats) = LastResultsRow(stats.results)
