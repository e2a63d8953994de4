package Xj

import referfriend.ReferFriendRepository

/**
 * Redeems a typed refer-a-friend code through the repository.
 */
class RedeemReferFriendCodeUseCase(private val referFriendRepository: ReferFriendRepository) {
    suspend operator fun invoke(code: String, username: String?) {
        referFriendRepository.redeemCode(code, username.orEmpty())
    }
}
