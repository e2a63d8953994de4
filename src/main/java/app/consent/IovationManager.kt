package app.consent

import android.content.Context

class IovationManager(val context: Context) {

    /**
     * Both flags start false, and nothing here keeps them exclusive.
     */
    var blackboxLoaded: Boolean = false
    var blackboxFailed: Boolean = false
}
