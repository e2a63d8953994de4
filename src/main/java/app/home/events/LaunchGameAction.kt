/*
 * Turns a game click into launch arguments and sends them to the home view model as a navigation
 * event, reading the user state once per call.
 */
package app.home.events

import app.navigation4.NavigationEffect
import app.ui3.UiHelpers
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.navigation.ScreenData
import kotlinx.coroutines.flow.first

/**
 * If the user is not logged in — stores game args in currentScreenData, redirects to login.
 * Otherwise — navigates directly to the game.
 */
internal class LaunchGameAction(
    private val viewModel: HomeViewModel,
    private val args: GameClick,
) {
    suspend operator fun invoke() {
        val user = viewModel.userState.first()
        // True only when a user is present and not logged in; a null user gives null == false,
        // which is false, so that case takes the direct launch.
        val isNotLoggedIn = user?.isLoggedIn == false

        val gameArgs = LaunchGameArgsData(
            gameId = args.gameId,
            gameName = args.analyticsData?.gameName,
            license = null,
            isRealPlay = true,
            launchGameType = args.launchGameType,
        )

        if (isNotLoggedIn) {
            // Set before the login event is emitted, so the parked arguments are already in place
            // when login starts; the login args mark the launch as on hold.
            UiHelpers.currentScreenData = ScreenData(
                screenType = CasinoScreenType.LAUNCH_GAME,
                data = gameArgs,
            )
            viewModel.emitEvent(
                NavigationEffect(
                    CasinoUserScreenType.LOGIN,
                    CasinoLoginArgsData(
                        license = null,
                        isLaunchGameOnHold = true,
                    ),
                )
            )
        } else {
            viewModel.emitEvent(
                NavigationEffect(CasinoScreenType.LAUNCH_GAME, gameArgs)
            )
        }
    }
}
