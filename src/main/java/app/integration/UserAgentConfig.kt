/*
 * Gives a User-Agent "appName/versionName", computed once on first read.
 */
package app.integration

import app.common.CountryConfig

class UserAgentConfig(val config: CountryConfig) {
    val userAgent: String by lazy {
        "${config.appName}/${config.versionName}"
    }
}
