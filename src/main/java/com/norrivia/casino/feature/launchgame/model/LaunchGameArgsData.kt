package com.norrivia.casino.feature.launchgame.model

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A game to launch: its id, name for analytics, licence, real or demo play, and launch type.
 */
@Parcelize
data class LaunchGameArgsData(
    val gameId: String,
    val gameName: String?,
    val license: @RawValue Any?,
    val isRealPlay: Boolean,
    val launchGameType: LaunchGameType,
) : ScreenArgsData
