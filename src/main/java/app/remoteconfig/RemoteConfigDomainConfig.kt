/*
 * Carries one multiDomainKey string, so equality and copies of this data class go by that key
 * alone.
 */
package app.remoteconfig

data class RemoteConfigDomainConfig(
    val multiDomainKey: String,
)
