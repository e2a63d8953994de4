package app.profile.model

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.profile.model.ProfileState

/** What the profile screen is built from: the user's session, the account config and the screen's state. */
data class UserScreenContent(
    val user: UserSession,
    val config: UserFeatureAccountConfig,
    val state: ProfileState,
)
