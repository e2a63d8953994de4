package store

import app.user.session.UserSession
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The user session kept by the session manager for the camera dispatcher's store step: [source] replays the kept
 * session (none until one is put), [put] replaces it.
 */
class UserStore {
    val source: BehaviorSubject<UserSession> = BehaviorSubject.create()

    fun put(user: UserSession) = source.onNext(user)
}
