package app.casino.gamelist

import app.casino.launch.GameLaunchData
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData

/** The analytics data a game click carries with it, as the game list's click mappers read it. */
internal val GameLaunchData.trackingData: CasinoAnalyticsData?
    get() = analyticsData
