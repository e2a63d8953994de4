package app.mappers

import session.SessionManager

/**
 * An activity whose session tracker its screens pause, resume and tell which screen shows.
 */
interface SessionScreenTrackerProvider {
    fun provideScreenTracker(): SessionManager?
}
