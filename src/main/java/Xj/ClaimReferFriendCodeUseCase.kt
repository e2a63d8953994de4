package Xj

import referfriend.ReferFriendRepository

/**
 * Claims a refer-a-friend reward by its referee id through the repository.
 */
class ClaimReferFriendCodeUseCase(private val referFriendRepository: ReferFriendRepository) {
    suspend operator fun invoke(refereeId: String?) {
        referFriendRepository.claimCode(refereeId.orEmpty())
    }
}
