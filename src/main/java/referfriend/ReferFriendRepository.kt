package referfriend

import com.norrivia.user.data.raf.data.model.ClaimCodeRequest
import com.norrivia.user.data.raf.data.model.RedeemCodeRequest
import errors.ClaimCodeFailure
import errors.RedeemCodeFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import mapper.ReferFriendRepositoryMapper
import app.referfriend.ReferFriendRepositoryMapperInputModel as ReferFriendMapperInput
import raf.api.RafApiService
import app.consent.UserRepository
import util.asStateFlow

class ReferFriendRepository(
    private val referFriendRepositoryMapper: ReferFriendRepositoryMapper,
    private val referFriendRestManager: RafApiService,
    userManager: UserRepository,
) {

    /**
     * No replay or buffer, so a refresh emitted while nothing collects uiState is dropped.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()
    private val currentUser = userManager.loginEvents.asFlow().distinctUntilChanged().asStateFlow()

    /**
     * mapLatest cancels an in-flight getStatus (the current user's) when a newer refresh arrives.
     * Reward info (getInfo) is fetched once and never refreshed.
     */
    val uiState = combine(
        // Emits once on start so the status is loaded without waiting for a refresh.
        refreshSignal
            .onStart { emit(Unit) }
            .mapLatest { referFriendRestManager.getStatus(currentUser.first().username) }
            .distinctUntilChanged()
            .asStateFlow(),
        flow { emit(referFriendRestManager.getInfo()) }
            .distinctUntilChanged()
            .asStateFlow(),
        currentUser,
        ::ReferFriendMapperInput
    ).distinctUntilChanged().asStateFlow()

    /**
     * Refreshes only after a successful claim. Any exception but cancellation, including one from
     * the refresh, becomes ClaimCodeFailure and loses its cause.
     */
    suspend fun claimCode(code: String) {
        try {
            referFriendRestManager.claimCode(ClaimCodeRequest(code))
            refreshSignal.emit(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ClaimCodeFailure
        }
    }

    /**
     * Follows the same pattern as claimCode, with RedeemCodeFailure.
     */
    suspend fun redeemCode(email: String, captchaToken: String) {
        try {
            referFriendRestManager.redeemCode(RedeemCodeRequest(email, captchaToken))
            refreshSignal.emit(Unit)
        } catch (e: Exception) {
            throw RedeemCodeFailure
        }
    }
}
