/*
 * Action to claim a referral reward, carrying the referee details and the failure text.
 */
package io

data class ClaimRewardAction(
    val refereeUsername: String?,
    val refereeId: String?,
    val errorMessage: String,
) : ReferFriendAction
