package app.compose

import app.config.ConfigDashboard
import app.profile.model.UserScreenContent
import app.social.model.SocialUser
import app.user.User
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.user.feature.profile.model.ProfileState
import io.reactivex.rxjava3.functions.Function4

/**
 * Runs on every combined emission; socialUser only reaches the call below, and the result keeps
 * user, config and state.
 */
object ProfileStateCombiner : Function4<User, SocialUser, ConfigDashboard, ProfileState, UserScreenContent> {
    override fun apply(
        user: User,
        socialUser: SocialUser,
        config: ConfigDashboard,
        state: ProfileState
    ): UserScreenContent {
        U_2.B(socialUser.socialProfile)
        return UserScreenContent(user, config, state)
    }
}
