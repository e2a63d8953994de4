package lambdas

import eventstream.EventStreamFunctions
import eventstream.ServerSentEvent
import eventstream.SseCallResponse
import eventstream.SseClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import okhttp3.Request
import okhttp3.internal.connection.RealCall

/**
 * Runs [request] on the [SseClient]'s HTTP client once the Single is subscribed ([kind] 8) and hands on
 * the stream of server-sent events read from the response body.
 */
class RequestTask(val client: SseClient, val kind: Int, val request: Request) :
    SingleOnSubscribe<Flowable<ServerSentEvent>> {

    override fun subscribe(emitter: SingleEmitter<Flowable<ServerSentEvent>>) {
        val call = client.client.newCall(request) as RealCall
        val response = call.execute()
        if (!response.isSuccessful) {
            response.close()
            emitter.onError(IllegalStateException("HTTP error code ${response.code}"))
            return
        }
        @Suppress("UNCHECKED_CAST")
        emitter.onSuccess(EventStreamFunctions.ReadEvents.apply(SseCallResponse(call, response)) as Flowable<ServerSentEvent>)
    }
}
