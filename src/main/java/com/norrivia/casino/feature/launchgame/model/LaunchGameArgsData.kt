package com.norrivia.casino.feature.launchgame.model

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A game to launch: its id, name for analytics, licence, real or demo play, launch type, and
 * whether its licence step is already done (the launch screen sets it once the check has passed or
 * the licence dialog has been shown).
 */
@Parcelize
data class LaunchGameArgsData(
    val gameId: String,
    val gameName: String?,
    val license: @RawValue Any?,
    val isRealPlay: Boolean,
    val launchGameType: LaunchGameType,
    val isLicenseAccepted: Boolean = false,
) : ScreenArgsData
