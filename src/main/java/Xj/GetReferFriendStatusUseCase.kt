package Xj

import referfriend.ReferFriendRepository

/**
 * The refer-a-friend status as the repository publishes it.
 */
class GetReferFriendStatusUseCase(private val referFriendRepository: ReferFriendRepository) {
    fun getStatus() = referFriendRepository.uiState
}
