/*
 * Drives the auto-scroll hint for one value of the drag flag. When scrolling should not run, it
 * stops and marks the hint as shown; otherwise it scrolls one step at a time.
 */
package bratavia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import autoscroll.scrollOneStep
import kotlinx.coroutines.delay
import recentwinners.RecentWinnersUiState

internal suspend fun showHintLoop(
    isDragged: Boolean,
    hintConfig: RecentWinnersUiState,
    listState: LazyListState,
    isVisible: State<Boolean>,
    isFinished: MutableState<Boolean>,
    hintShown: MutableState<Boolean>
) {
    if (isDragged || !hintConfig.isAutoScrollEnabled || !isVisible.value || isFinished.value) {
        hintShown.value = true
        return
    }
    // After a stop, the flag is reset and the loop waits 500 ms before scrolling resumes.
    if (hintShown.value) {
        hintShown.value = false
        delay(500)
    }
    // Runs until the collecting coroutine cancels it
    while (true) {
        scrollOneStep(listState)
    }
}
