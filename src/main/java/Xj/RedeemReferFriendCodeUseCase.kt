package Xj

import referfriend.ReferFriendRepository

/**
 * Redeems a typed refer-a-friend code for the form's user through the repository (its redeem
 * request takes the user first, then the code), as SubmitCodeCoroutine calls it.
 */
class RedeemReferFriendCodeUseCase(private val referFriendRepository: ReferFriendRepository) {
    suspend operator fun invoke(username: String, code: String?) {
        referFriendRepository.redeemCode(username, code.orEmpty())
    }
}
