package testutil

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds or 30 s pass, letting background work land in between; with a [step],
 * each round also moves the looper's clock on by it (for delayed work such as a debounce).
 */
fun idleUntil(step: Duration? = null, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}
