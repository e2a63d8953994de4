package testutil

import android.os.Looper
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds or 30 s pass, letting background work land in between; with a [step],
 * each round also moves the looper's clock on by it (for delayed work such as a debounce).
 */
fun idleUntil(step: Duration? = null, condition: () -> Boolean) = idleUntil(step, Duration.ofSeconds(30), condition)

/** [idleUntil] that waits up to [timeout]. */
fun idleUntil(step: Duration?, timeout: Duration, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeout.toMillis()
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}

/** The first value of [flow], collected off the main thread while the main looper runs (30 s at most). */
fun <T> firstValue(flow: Flow<T>): T {
    val value = CompletableFuture<T>()
    @OptIn(DelicateCoroutinesApi::class)
    GlobalScope.launch { runCatching { flow.first() }.fold(value::complete, value::completeExceptionally) }
    idleUntil { value.isDone }
    return value.getNow(null) ?: error("$flow gave no value")
}
