/*
 * Lambda pairing game details with launch arguments, details first, as LaunchGameRouteResolver
 * reads them.
 */
package app.launch.bridge

import casino.GameDetailsParams
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData

internal object PairWithArgsFactory {
    val factory = { first: GameDetailsParams, second: LaunchGameArgsData ->
        first to second
    }
}
