/*
 * Suspending extension on UserSessionManager that passes a config to
 * referFriendRestManager.updateValue.
 */
package app.consent

import app.featureflags3.UserDataConfig

internal suspend fun UserSessionManager.referFriendSync(it: UserDataConfig) {
    referFriendRestManager.updateValue(it)
}
