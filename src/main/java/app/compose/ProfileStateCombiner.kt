/*
 * Combines the latest user session, social user, account config and profile state into screen
 * content. The social user's profile is only passed to U_2.B and does not reach the result.
 */
package app.compose

import app.featureflags3.UserFeatureAccountConfig
import app.profile.model.UserScreenContent
import app.social.model.SocialUser
import app.user.session.UserSession
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.user.feature.profile.model.ProfileState
import io.reactivex.rxjava3.functions.Function4

object ProfileStateCombiner : Function4<UserSession, SocialUser, UserFeatureAccountConfig, ProfileState, UserScreenContent> {
    override fun apply(
        user: UserSession,
        socialUser: SocialUser,
        config: UserFeatureAccountConfig,
        state: ProfileState
    ): UserScreenContent {
        U_2.B(socialUser.socialProfile)
        return UserScreenContent(user, config, state)
    }
}
