// Stand-in for the XtremePush push SDK (not served): what the activity tracker tells its listeners.
package app.push.notify

import android.app.Activity

interface ActivityListener {
    fun onApplicationStart(activity: Activity)

    fun onApplicationForeground(activity: Activity)

    fun onApplicationBackground()

    fun onApplicationStop()
}
