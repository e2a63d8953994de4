package testutil

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds or 30 s pass, letting background work land in between; with a [step],
 * each round also moves the looper's clock on by it (for delayed work such as a debounce). Compose's dispatcher is
 * freed first ([resumeComposeDispatcher]).
 */
fun idleUntil(step: Duration? = null, condition: () -> Boolean) {
    resumeComposeDispatcher()
    val deadline = System.currentTimeMillis() + 30_000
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

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) lives as long as the JVM, while Robolectric drops the main
 * looper's messages when a test ends. A dispatch it had posted then leaves it marked as scheduled, and the next test's
 * screen effects (collectAsState) and frames would queue behind it forever; so a wait posts the dispatcher's callback
 * again, to the looper and to the frame, while it is marked so.
 */
private fun resumeComposeDispatcher() {
    val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
    synchronized(field("lock")) {
        if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
    }
}
