package app.integration

import android.content.Context
import app.result.EmptyResult
import app.result.Result
import app.rx.DefaultValueSubject
import app.session.LocalStore
import app.remotemessages.AppSettingsStore
import notifications4.NotificationSettings

class StateHolder(
    val context: Context,
    val mapper: NotificationSettings
) : AppSettingsStore, LocalStore {
    /**
     * Seeded with a Result wrapping EmptyResult rather than null.
     */
    val stateSubject = DefaultValueSubject.createDefault(Result(EmptyResult()))
}
