/*
 * Routes a platform back-invoked event to a target picked by mode: 0 an OnBackPressedDispatcher, 1
 * a no-argument lambda, 2 an ActivityDelegate, any other value a Runnable; a target of the wrong
 * type fails its cast.
 */
package app.backhandler

import android.window.OnBackInvokedCallback
import androidx.activity.OnBackPressedDispatcher
import compat.ActivityDelegate

class BackCallbackAdapter(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (mode) {
            0 -> (target as OnBackPressedDispatcher).onBackPressed()
            1 -> {
                val callback = target as () -> Unit
                callback()
            }
            2 -> (target as ActivityDelegate).handleBackPressed()
            else -> (target as Runnable).run()
        }
    }
}
