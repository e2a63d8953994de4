// Stand-in for the Play in-app update SDK's update options (the SDK is not served): the default options the app's
// update check asks an intent for.
package appupdate

class UpdateOptions private constructor() {
    companion object {
        @JvmStatic
        fun defaults(): UpdateOptions = UpdateOptions()
    }
}
