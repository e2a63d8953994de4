package userstate

import app.user.session.UserSession
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserSetting
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Replaces the held session by a copy with the given user data and/or setting (the others kept) and publishes it
 * to the subject's observers; returns the new session, or null when the subject holds no session yet.
 */
fun BehaviorSubject<UserSession>.updateUser(userData: UserData? = null, userSetting: UserSetting? = null): UserSession? {
    val session = value ?: return null
    val updated = UserSessionData(
        session.userId,
        session.username,
        session.password,
        session.sessionId,
        userData ?: session.data,
        session.details,
        session.balance,
        userSetting ?: session.settings,
        session.token,
    )
    onNext(updated)
    return updated
}
