package app.livegame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * The stats a live-casino table shows in its game details (QuaveRaGame.history), one kind per game
 * family (quavera.RouletteStats ... LotteryStats); StatsContainer picks the content for the kind.
 * Each kind carries the table's last results as the labels shown, newest first.
 */
abstract class LiveGameHistoryUiState {
    abstract val results: List<String>
}

/** The last results of a table as one row of small labelled chips, newest first. */
@Composable
fun LastResultsRow(results: List<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        results.forEach { result ->
            Text(
                text = result,
                modifier = Modifier
                    .background(LocalAppColors.current.skeleton, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.primary.caption,
            )
        }
    }
}
