/*
 * Bundles what the splash flow gathered: config, user, maintenance state, version check result, an
 * optional dynamic link and the onboarding flag.
 */
package app.splash

import app.config.AppConfig
import app.support.model.SplashUser
import common.result.BingoProvider
import com.norrivia.link.DynamicLink

data class SplashInputData(
    val config: AppConfig,
    val user: SplashUser,
    val maintenanceData: SplashMaintenanceData,
    val versionCheckResult: BingoProvider<*>,
    val dynamicLink: DynamicLink?,
    val shouldShowOnboarding: Boolean
)
