package app.realtime

import app.filters2.SseStreamClient
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Queue of the remote messages that arrive over the user SSE stream ([client]); the messages
 * handler adds each new message to [messages] and reads the queue through [sseViaSignalR].
 */
class RemoteMessagesSseManager(val client: SseStreamClient) {

    val messages: BehaviorSubject<List<ApiRemoteMessage>> = BehaviorSubject.createDefault(emptyList())

    val sseViaSignalR: Observable<List<ApiRemoteMessage>>
        get() = messages

    /** A new login starts a new stream: the previous session's queued messages are dropped. */
    fun reconnect() {
        messages.onNext(emptyList())
    }
}
