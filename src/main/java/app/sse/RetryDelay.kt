/*
 * Waits the stored retry duration, then always returns true to keep retrying.
 */
package app.sse

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.delay

suspend fun Ref.ObjectRef<Duration>.retryDelay(cause: Throwable): Boolean {
    delay(element)
    return true
}
