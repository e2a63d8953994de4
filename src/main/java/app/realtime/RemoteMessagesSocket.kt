package app.realtime

import app.consent.UserManager
import app.featureflags3.UserDataConfig
import app.user.session.UserSession
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The user's remote-message push connection (used when the config has valid SignalR push data):
 * one connection per session, its pushed messages queued in [messages]; [userManager]'s login
 * events pick the session.
 */
class RemoteMessagesSocket(val userManager: UserManager) {

    val messages: BehaviorSubject<List<ApiRemoteMessage>> = BehaviorSubject.createDefault(emptyList())

    /** The messages pushed on [session]'s connection; a new session starts with none queued. */
    fun connect(config: UserDataConfig, session: UserSession): Observable<List<ApiRemoteMessage>> {
        messages.onNext(emptyList())
        return messages
    }

    /** Closes the connection: the queued messages are dropped. */
    fun disconnect() {
        messages.onNext(emptyList())
    }
}
