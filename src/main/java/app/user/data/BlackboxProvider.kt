package app.user.data

import android.content.Context

/**
 * The state of the device check's blackbox (TaskCallable task 5): a blackbox is asked for only
 * when the check is [enabled] and [ready].
 */
class BlackboxProvider(val context: Context) {
    var ready: Boolean = false
    var enabled: Boolean = false
}
