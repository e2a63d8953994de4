package mapperinput

import app.featureflags3.UserFeatureAccountConfig

/** What the refer-a-friend share is built from: the inviting user's dialog arguments and the account config. */
data class ReferAFriendShareInput(
    val userId: String,
    val referralCode: String?,
    val username: String?,
    val profileUrl: String?,
    val config: UserFeatureAccountConfig,
    val isPaid: Boolean,
)
