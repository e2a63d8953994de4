/*
 * Holds the two RxJava combiner functions that AccountViewModel passes to combineLatest. One
 * builds the header's AccountActionState and the other builds the full AccountInput for the list
 * mapper.
 */
package app.user.nav

import accountmodel.AccountInput
import app.featureflags3.UserFeatureAccountConfig
import bonus.BonusAmounts
import app.messages.UnreadMessages
import app.user.nav.model.AccountActionState
import app.user.session.UserSession
import referafriend.ReferAFriendScreenUiState
import app.user.social.SocialUserResult
import com.google.crypto.tink.shaded.protobuf.U_2
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function5

object AccountStateCombiner {
    @JvmField
    val USER_STATE_COMBINER =
        Function4<UserSession, SocialUserResult, UserFeatureAccountConfig, UnreadMessages, AccountActionState> { user, socialUserResult, config, unreadMessages ->
            U_2.B(socialUserResult.data)
            AccountActionState(user, config, unreadMessages)
        }

    @JvmField
    val FULL_STATE_COMBINER =
        Function5<UserSession, UserFeatureAccountConfig, ReferAFriendScreenUiState, BonusAmounts, Boolean, AccountInput> { user, config, rafUiState, bonusAvailableAmountTotals, isReferFriendEnabled ->
            AccountInput(user, config, rafUiState, bonusAvailableAmountTotals, isReferFriendEnabled)
        }
}
