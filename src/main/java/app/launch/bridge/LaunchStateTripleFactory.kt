/*
 * Lambda bundling launch arguments, a casino user and game details into a Triple, in that order.
 */
package app.launch.bridge

import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData

internal object LaunchStateTripleFactory {
    val factory = { first: LaunchGameArgsData, second: CasinoUser, third: GameDetailsParams ->
        Triple(
            first,
            second,
            third
        )
    }
}
