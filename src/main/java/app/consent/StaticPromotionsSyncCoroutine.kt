/*
 * Suspending extension on UserSessionManager that passes a config to
 * staticPromotionsRestManager.updateValue.
 */
package app.consent

import app.featureflags3.UserDataConfig

internal suspend fun UserSessionManager.staticPromotionsSync(it: UserDataConfig) {
    staticPromotionsRestManager.updateValue(it)
}
