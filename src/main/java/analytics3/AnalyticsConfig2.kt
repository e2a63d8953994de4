/*
 * Pairs the clickhouseEndpoint string with a RemoteConfig, and toString prints both under the
 * label AnalyticsConfig.
 */
package analytics3

import config.RemoteConfig

internal data class AnalyticsConfig2(
    val clickhouseEndpoint: String,
    val remoteConfig: RemoteConfig,
) {
    override fun toString() = "AnalyticsConfig(clickhouseEndpoint=$clickhouseEndpoint, remoteConfig=$remoteConfig)"
}
