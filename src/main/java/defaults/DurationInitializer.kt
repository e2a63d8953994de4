package defaults

import android.app.Activity

/**
 * Lazily gives an activity's default snackbar duration: [seconds] given by the activity, in
 * milliseconds.
 */
class DurationInitializer(private val seconds: Int, private val activity: Activity) : () -> Any? {

    override fun invoke(): Any? = seconds * 1000
}
