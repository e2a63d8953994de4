/*
 * Builds an Android Handler on a given Looper, callable statically from Java.
 */
package handlerutil

import android.os.Handler
import android.os.Looper

/** Handler construction. */
object Handlers {
    /**
     * Work posted to the result runs on that looper's thread.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = Handler(looper)
}
