package versionupdate

/** The version dialog's update routes (its appUpdateManager). */
class VersionUpdateUseCase {
    val appUpdateManager = AppUpdateManager()
}
