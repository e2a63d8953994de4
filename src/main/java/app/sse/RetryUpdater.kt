/*
 * Replaces the stored retry duration with the event's, if it has one.
 */
package app.sse

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import app.sse.model.SseEvent

suspend fun Ref.ObjectRef<Duration>.updateRetry(
    event: SseEvent,
) {
    element = event.retry ?: element
}
