package app.consent

import io.reactivex.rxjava3.core.Completable

/** Readies the user manager when the app starts; UserSessionManager calls it once. */
interface UserManagerInitializer {
    fun initialize(): Completable
}
