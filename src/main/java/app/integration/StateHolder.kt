/*
 * Holds a BehaviorSubject of state that starts with a result wrapping LaunchEmpty, so each new
 * subscriber gets a value at once.
 */
package app.integration

import android.content.Context
import common.result.BingoProvider
import common.result.LaunchEmpty
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.session.LocalStore
import app.remotemessages.AppSettingsStore
import notifications4.NotificationSettings

class StateHolder(
    val context: Context,
    val mapper: NotificationSettings
) : AppSettingsStore, LocalStore {
    /**
     * Seeded with a result wrapping LaunchEmpty rather than null.
     */
    val stateSubject = BehaviorSubject.createDefault(BingoProvider<Any?>(LaunchEmpty()))
}
