package profile.ui.model

import app.user.session.UserSession
import com.norrivia.user.feature.profile.model.ProfileState

/** What the profile list is built from: the user's session and the screen's state. */
data class ProfileInput(
    val session: UserSession,
    val state: ProfileState,
)
