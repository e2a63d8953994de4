package rx.extensions

import app.consent.UserRepository
import io.reactivex.rxjava3.core.Completable
import sessionrx.withCompletableSessionHandling

/** Binds a user request to [repository]'s session: an expired session is renewed and the request sent again. */
fun Completable.bindTo(repository: UserRepository): Completable = withCompletableSessionHandling(repository)
