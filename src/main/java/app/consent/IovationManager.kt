package app.consent

import android.content.Context

class IovationManager(val context: Context) {

    /**
     * Both flags start false, and nothing here keeps them exclusive.
     */
    var blackboxLoaded: Boolean = false
    var blackboxFailed: Boolean = false

    /** Whether the config turns the device check on; this build carries no fraud-check SDK to start. */
    var isEnabled: Boolean = false

    fun initialize(enabled: Boolean) {
        isEnabled = enabled
    }
}
