/*
 * Builds an event-stream GET request with the caller's headers and returns its events as a
 * Flowable of ServerSentEvent, subscribed on the worker scheduler.
 */
package eventstream

import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import lambdas.RequestTask
import threading.AppSchedulers

class SseClient(val client: OkHttpClient) {
    fun streamEvents(url: String, additionalHeaders: Map<String, String>): Flowable<ServerSentEvent> {
        val builder = Request.Builder()
        builder.url(url)
        additionalHeaders.forEach { builder.header(it.key, it.value) }
        // Set after the caller's headers, so it replaces any Accept header they passed.
        builder.header("Accept", "text/event-stream")
        val request = builder.build()

        // flatMapPublisher flattens the publisher the Single emits into the returned Flowable.
        // subscribeOn makes the create callback run on the worker scheduler.
        return Single.create(RequestTask(this, 8, request))
            .flatMapPublisher { it }
            .subscribeOn(AppSchedulers.worker)
    }
}
