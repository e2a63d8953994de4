/*
 * Supplies the RxJava callbacks that turn an SSE HTTP response into a Flowable of events, using
 * four shared instances that differ only in kind. ReadEvents reads lines, scans them through
 * Accumulate into builders starting from an empty one, keeps those passing Ready and maps them
 * through Build. Cancelling the resulting Flowable cancels the HTTP call.
 */
package eventstream

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Shared Rx callbacks of the event stream; [kind] selects what the single-argument [apply] does.
 */
internal class EventStreamFunctions(val kind: Int) :
    BiFunction<EventBuilder, ServerSentLine, EventBuilder>,
    Predicate<EventBuilder>,
    Function<Any, Any> {

    override fun apply(acc: EventBuilder, next: ServerSentLine): EventBuilder = acc.append(next)

    override fun test(it: EventBuilder): Boolean = it.ready

    /**
     * Kind 2 builds an event from a ready builder; every other kind treats the argument as an
     * SseCallResponse.
     */
    override fun apply(it: Any): Any = when (kind) {
        2 -> (it as EventBuilder).build()
        else -> {
            val response = it as SseCallResponse
            Flowable.fromIterable(
                generateSequence {
                    // The generator never returns null, so the sequence ends only when this read
                    // throws at the end of the body.
                    val line = response.body.readUtf8LineStrict()
                    ServerSentLine(line.substringBefore(':'), line.substringAfter(':', ""))
                }.asIterable(),
            )
                .doOnCancel { response.call.cancel() }
                .scan(EventBuilder(), Accumulate)
                .filter(Ready)
                .map(Build)
        }
    }

    companion object {
        @JvmField
        val Accumulate = EventStreamFunctions(0)

        @JvmField
        val Ready = EventStreamFunctions(1)

        @JvmField
        val Build = EventStreamFunctions(2)

        @JvmField
        val ReadEvents = EventStreamFunctions(3)
    }
}
