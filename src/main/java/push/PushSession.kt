package push

import app.attribution.ExtremePushManager

/** The push SDK's session with the push server, started by the first activity the app shows. */
class PushSession {
    /** Drops the session: the next activity start sets it up again (and makes a new push key pair when none is stored). */
    fun reset() {
        ExtremePushManager.sessionStarted = false
    }
}
