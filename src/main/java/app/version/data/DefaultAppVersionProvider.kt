/*
 * An empty implementation of AppVersionProvider; it adds no members or state.
 */
package app.version.data

import app.version.domain.AppVersionProvider

class DefaultAppVersionProvider : AppVersionProvider
