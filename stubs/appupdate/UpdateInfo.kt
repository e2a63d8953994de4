// Stand-in for the Play in-app update SDK's update info (the SDK is not served; there is no store to ask), with the
// members the app's update check reads: its availability status (2: an update is available), the version code it
// offers and the intent that starts an update with given options (none here).
package appupdate

class UpdateInfo(
    val status: Int,
    val versionCode: Int,
) {
    fun intentFor(options: UpdateOptions): Any? = null
}
