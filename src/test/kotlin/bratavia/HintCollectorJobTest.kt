package bratavia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import recentwinners.RecentWinnersUiState

/** The recent-winners carousel hint: hintCollectorJob restarts ShowHintLoop (showHintLoop) on each drag change. */
class HintCollectorJobTest {

    private val listState = LazyListState()
    private val isVisible = mutableStateOf(true)
    private val isFinished = mutableStateOf(false)
    private val hintShown = mutableStateOf(false)

    /** What the list's scrollable reports while the user's finger is on it. */
    private suspend fun drag(interaction: DragInteraction) =
        (listState.interactionSource as MutableInteractionSource).emit(interaction)

    @Test(timeout = 10000)
    fun aDragStopsTheHintAndItsEndRestartsTheHintAfterAPause() = runBlocking {
        // Off screen at first, so the hint starts stopped rather than scrolling.
        isVisible.value = false
        val job = launch { hintCollectorJob(listState, RecentWinnersUiState(isAutoScrollEnabled = true), isVisible, isFinished, hintShown) }
        delay(100)
        assertTrue(hintShown.value)
        isVisible.value = true

        val start = DragInteraction.Start()
        drag(start)
        delay(50)
        assertTrue(hintShown.value)

        // The drag ends: the hint clears its stop mark and pauses 500 ms before scrolling again.
        drag(DragInteraction.Stop(start))
        delay(100)
        assertFalse(hintShown.value)

        // A new drag within the pause stops it again.
        drag(DragInteraction.Start())
        delay(50)
        assertTrue(hintShown.value)
        job.cancel()
    }
}
