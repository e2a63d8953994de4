/*
 * Because locale follows parameters that have defaults, callers must pass locale by name to keep
 * those defaults.
 */
package app.support.model

data class ZendeskConfig(
    val zendeskUrl: String,
    val zendeskKey: String,
    val platform: String = "android",
    val topLevelDomainCode: String = "com",
    val locale: String,
)
