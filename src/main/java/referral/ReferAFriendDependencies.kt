package referral

import accountconfig.UserFeatureAccountConfigProvider
import referafriend2.ReferAFriendTypeResolver
import social.StatsProvider
import social.UserSocialProvider
import app.consent.UserManager

/**
 * Bundles the providers used by refer-a-friend into one object.
 */
class ReferAFriendDependencies(
    val mapper: ReferAFriendTypeResolver,
    val statsProvider: StatsProvider,
    val userSocialProvider: UserSocialProvider,
    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    val userManager: UserManager,
)
