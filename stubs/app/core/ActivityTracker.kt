// Stand-in for the XtremePush push SDK (not served): the shared activity tracker and its lifecycle listeners.
package app.core

class ActivityTracker private constructor() {
    /** The registered listeners (app.push.notify.ActivityListener). */
    @JvmField
    val listeners: ArrayList<Any> = ArrayList()

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
