/*
 * Inputs for createAppBarState. The flags are nullable, and both null means no action items.
 */
package app.casino.launchgame

import com.norrivia.casino.feature.common.game.model.LaunchGameType

data class LaunchGameAppBarMapperInputModel(
    val isUserAuthenticated: Boolean?,
    val isRealPlayMode: Boolean?,
    val launchGameType: LaunchGameType
)
