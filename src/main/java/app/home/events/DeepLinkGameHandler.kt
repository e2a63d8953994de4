package app.home.events

import app.ui3.UiHelpers
import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.DeepLinkLoginRules
import com.norrivia.core.link.GameDeepLinkData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.flow.first

/**
 * Opens the deep link. A link that needs login for a logged-out user leads to login first,
 * remembering the linked game so it can be launched afterwards.
 */
internal class DeepLinkGameHandler(
    private val viewModel: HomeViewModel,
    private val deepLink: DeepLinkData,
    private val title: String?,
) {
    suspend operator fun invoke() {
        val user = viewModel.userState.first()
        // With no user state, the link is dropped and nothing is emitted.
        if (user == null) return

        if (DeepLinkLoginRules.requiresLogin(deepLink) && !user.isLoggedIn) {
            // Only a game link with at least one id gets a stored launch. Other links that need
            // login just open login.
            if (deepLink is GameDeepLinkData && (deepLink.gameId != null || deepLink.gameExternalId != null)) {
                UiHelpers.currentScreenData = ScreenData(
                    screenType = CasinoScreenType.LAUNCH_GAME,
                    data = LaunchGameArgsData(
                        gameId = deepLink.gameExternalId ?: deepLink.gameId
                            ?: error("Game id is null"),
                        gameName = null,
                        license = null,
                        isRealPlay = true,
                        launchGameType = LaunchGameType.GENERIC,
                    ),
                )
            }
            // Reached for every link that needs login while the user is logged out, whether or not
            // a game was stored.
            viewModel.emitEvent(NavigationEffect(UserScreenType.LOGIN, null))
        } else {
            // Links that need no login, and all logged-in users, go straight to the deep link with
            // its title.
            viewModel.emitEvent(NavigateToDeepLink(deeplink = deepLink, title = title))
        }
    }
}
