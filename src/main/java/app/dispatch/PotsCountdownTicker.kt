/*
 * Drives one pot's entry in the view model's countdownsById, so several tickers, one per pot key,
 * can share that map.
 */
package app.dispatch

import app.ui4.ComposeUiUtils
import jackpot.model.PotsDropCountdownState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timing.RemainingTimeCalculator
import xs.d_2
import kotlinx.datetime.Instant as j_2
import java.time.Clock

// Publishes the time left until endTime under potKey once a second and cancels the scope once none is left.
internal suspend fun CoroutineScope.PotsCountdownTicker(
    viewModel: JackpotDetailsViewModel,
    endTime: j_2?,
    potKey: String,
) {
    while (true) {
        // A null endTime gives no remaining value, so the ticker stops on its first pass.
        val remaining = endTime?.let { end ->
            val now = j_2.fromEpochMilliseconds(Clock.systemUTC().millis())
            ComposeUiUtils.invokeIf(end > now, RemainingTimeCalculator(now, 3, end)) as d_2?
        }
        // Stops when there is no remaining value, or when all four parts of the remaining value
        // are zero or less.
        if (remaining == null || (remaining.a() <= 0 && remaining.b() <= 0 && remaining.c() <= 0 && remaining.e() <= 0)) {
            // Cancels the whole job of the receiver scope, not only this loop.
            cancel()
            return
        }
        // Copies the map so that the other pots' entries survive and a new state object is
        // emitted.
        viewModel.countdownsById.update { state ->
            val mutated = state.potsDropCountdownMap.toMutableMap()
            mutated[potKey] = remaining
            PotsDropCountdownState(mutated)
        }
        delay(1000L)
    }
}
