package referral

import accountconfig.UserFeatureAccountConfigProvider
import referafriend2.ReferAFriendTypeResolver
import social.StatsProvider
import social.UserSocialProvider
import app.consent.UserManager
import com.norrivia.user.feature.oldraf.model.ReferAFriendSourceType
import io.reactivex.rxjava3.core.Observable
import referafriend.ReferAFriendScreenUiState

/**
 * Bundles the providers used by refer-a-friend into one object.
 */
class ReferAFriendDependencies(
    val mapper: ReferAFriendTypeResolver,
    val statsProvider: StatsProvider,
    val userSocialProvider: UserSocialProvider,
    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    val userManager: UserManager,
) {

    /**
     * The refer-a-friend state of the screen named by [sourceType]. No source here carries a
     * refer-a-friend offer yet, so it is one state with no item and no dialog, which lets a screen
     * that combines it with its other streams show.
     */
    @Suppress("UNUSED_PARAMETER")
    fun observeRafUiState(sourceType: ReferAFriendSourceType): Observable<ReferAFriendScreenUiState> =
        Observable.just(ReferAFriendScreenUiState(null, null))
}
