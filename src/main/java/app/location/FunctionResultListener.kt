/*
 * Adapts a single callback to a task's success and failure listeners, so one object can be added
 * for either outcome.
 */
package app.location

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class FunctionResultListener(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, OnFailureListener {

    // A failure is passed to the callback as 0
    override fun onFailure(it: Exception) {
        callback(0)
    }

    override fun onSuccess(o: Any?) {
        // Every kind forwards the value unchanged.
        when (kind) {
            0 -> callback(o)
            1 -> callback(o)
            else -> callback(o)
        }
    }
}
