/*
 * Bundles the API referral status and reward info with the user session as one mapping input.
 */
package app.referfriend

import app.user.session.UserSession
import com.norrivia.user.data.raf.data.model.ApiRafRewardInfo
import com.norrivia.user.data.raf.data.model.ApiRafStatus

data class ReferFriendRepositoryMapperInputModel(
    val status: ApiRafStatus,
    val rewardInfo: ApiRafRewardInfo,
    val user: UserSession,
)
