/*
 * Continues a game launch once the casino user is known, branching on the launch type held in the
 * launch arguments flow.
 */
package app.launch.bridge

import app.navigation4.NavigationEffect
import casino.CasinoUser
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoUserScreenType

internal suspend fun LaunchGameViewModel.launchGameArgsContinuation(it: CasinoUser) {
    val value = launchArgsFlow.value as LaunchGameArgsData
    when (value.launchGameType) {
        LaunchGameType.GENERIC -> {
            // Generic launches hand off to continueLaunch and return, so the login check below
            // never runs for them.
            continueLaunch(value, it)
            return
        }

        LaunchGameType.BINGO -> {
            launchArgsFlow.emit(value)
        }
    }
    // Only bingo launches get here. After the arguments are re-emitted, a logged-out user is sent
    // to the login screen with the license and a true flag.
    if (!it.isLoggedIn) {
        emitEvent(
            NavigationEffect(
                CasinoUserScreenType.LOGIN,
                CasinoLoginArgsData(value.license as String?, true)
            )
        )
    }
}
