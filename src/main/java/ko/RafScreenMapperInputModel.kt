package ko

import app.featureflags3.UserFeatureAccountConfig
import app.referfriend.ReferFriendRepositoryMapperInputModel

/**
 * What the refer-a-friend screen is mapped from: the account config, the referral status, the
 * pending claim and the code form (null when none), and whether the user is a Napoleon user.
 */
data class RafScreenMapperInputModel(
    val config: UserFeatureAccountConfig,
    val referFriend: ReferFriendRepositoryMapperInputModel,
    val claimState: ClaimState?,
    val formState: FormState?,
    val isNapoleonUser: Boolean,
)
