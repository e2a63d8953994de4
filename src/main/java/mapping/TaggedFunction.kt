package mapping

import app.filters2.SseStreamClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * A mapping step picked by kind. 28: an SSE stream's retry, waiting the client's retryDelay
 * seconds after each failure before the stream is opened again.
 */
class TaggedFunction(private val kind: Int, private val target: Any) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        28 -> Flowable.timer((target as SseStreamClient).retryDelay, TimeUnit.SECONDS)
        else -> throw IllegalArgumentException("TaggedFunction kind $kind")
    }
}
