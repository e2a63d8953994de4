/*
 * Lambda pairing launch arguments with game details, in the order LaunchGameLoader's first branch
 * casts to.
 */
package app.launch.bridge

import casino.GameDetailsParams
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData

internal object LaunchArgsPairFactory {
    val factory = { args: LaunchGameArgsData, details: GameDetailsParams ->
        args to details
    }
}
