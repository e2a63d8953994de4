/*
 * Turns list interactions into a drag flag and restarts showHintLoop for each new value, so the
 * auto-scroll hint follows the user's dragging.
 */
package bratavia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sse.MappingFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import recentwinners.RecentWinnersUiState

internal suspend fun hintCollectorJob(
    listState: LazyListState,
    hintConfig: RecentWinnersUiState,
    isVisible: State<Boolean>,
    isFinished: MutableState<Boolean>,
    hintShown: MutableState<Boolean>
) {
    val events = MappingFlow(listState.interactionSource.interactions, 20)
        .onStart { emitFalseJob(this) }
        .distinctUntilChanged()
    // collectLatest cancels the running showHintLoop whenever the flag changes, which is what ends
    // its endless loop. The leading false from onStart lets the hint start before any interaction.
    events.collectLatest { isDragged ->
        showHintLoop(isDragged as Boolean, hintConfig, listState, isVisible, isFinished, hintShown)
    }
}
