/*
 * Builds and publishes a fresh SDK from the given config and device data, replacing the one
 * eventFlow replays. It then passes the user's ID, UUID and email to that SDK's lifecycle manager.
 */
package analytics5

import analytics3.AnalyticsData
import analytics3.AnalyticsConfig2
import analytics3.AnalyticsUser

internal class SetUserDataCoroutine(
    private val sdk: AnalyticsSdkClient,
    private val config: AnalyticsConfig2,
    private val deviceInfo: AnalyticsData,
    private val userData: AnalyticsUser,
) {

    suspend fun run() {
        val analyticsSdk = sdk.createSdk(config, deviceInfo)
        analyticsSdk.lifecycleManager.setUserData(
            userData.userId,
            userData.userUuid,
            userData.email,
        )
    }
}
