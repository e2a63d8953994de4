/*
 * Game details screen arguments parcelled by @Parcelize. They hold a required game id, launch type
 * and vertical, plus optional analytics data.
 */
package com.norrivia.casino.feature.gamedetails.model

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.core.navigator.ScreenArgsData

import kotlinx.parcelize.Parcelize

@Parcelize
data class GameDetailsArgsData(
    val gameId: String,
    val launchGameType: LaunchGameType,
    val vertical: ProductVertical,
    val analyticsData: CasinoAnalyticsData?,
) : ScreenArgsData
