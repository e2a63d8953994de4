package com.norrivia.activity.splash.model

import app.config.AppConfig
import app.splash.SplashMaintenanceData
import app.support.model.SplashUser
import com.norrivia.link.DynamicLink
import common.result.BingoProvider

/**
 * The latest value of each splash source, combined before it is mapped to the splash UI state.
 */
data class SplashDataWrapper(
    val appConfig: AppConfig,
    val user: SplashUser,
    val maintenanceData: SplashMaintenanceData,
    val userDetails: Any?,
    val inviteLinkResult: BingoProvider<DynamicLink>,
)
