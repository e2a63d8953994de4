package versionupdate

import com.norrivia.core.model.AppType

/**
 * The app's update routes as the version dialog asks for them: Google Play's in-app update and the store page.
 * Play's in-app update library is not served to this build and no Play store service is bound here, so neither
 * route reports an update and starting one does nothing: the dialog falls through to its own download.
 */
class AppUpdateManager {
    fun isGooglePlayUpdateAvailable(appType: AppType): Boolean = false

    fun isStoreUpdateAvailable(appType: AppType): Boolean = false

    fun startUpdate(appType: AppType) = Unit
}
