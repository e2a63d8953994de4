/*
 * Turns the user stream into a flow of mapper results: the RxJava observable is reduced to token
 * strings, deduplicated, filtered against the last value let through, converted to a Flow and
 * mapped.
 */
package app.user.balance

import app.consent.UserManager
import app.consent.UserRepository
import app.licence.PlayerLicenceMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

class UserStateRepository(
    private val userManager: UserManager,
    private val mapper: PlayerLicenceMapper,
) {
    private var refreshPending = false
    private var initialEmitted = true
    private val stateSubject = MutableStateFlow(Unit)
    private var lastPair: Pair<*, *>? = null
    /**
     * Holds the last token let through the filter; doOnNext updates it, so the next emission is
     * compared against it.
     */
    private var cachedUserId: String? = null

    /**
     * The first distinctUntilChanged drops repeated tokens and the second drops equal mapped
     * results; the cast throws if userManager is not a UserRepository.
     */
    fun observeUserState(refresh: Boolean) = (userManager as UserRepository).observeUser()
        .map(NullToEmptyStringMapper)
        .distinctUntilChanged()
        .filter { userId ->
            // A forced refresh lets the same user through again
            refresh || userId != cachedUserId
        }
        .doOnNext { userId ->
            cachedUserId = userId
        }
        .asFlow()
        .map { userId -> mapper.map(userId) }
        .distinctUntilChanged()
}
