package rxext

import app.consent.UserManager
import app.consent.UserRepository
import io.reactivex.rxjava3.core.Completable
import sessionrx.withCompletableSessionHandling

/** [source] under the user repository's session handling: a refused expired session is renewed once and retried. */
fun composeWith(source: Completable, userManager: UserManager): Completable =
    source.withCompletableSessionHandling(userManager as UserRepository)
