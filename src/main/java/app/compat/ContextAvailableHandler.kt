package app.compat

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Once the activity has a context, installs the delegate's view factory and creates the delegate
 * with the state saved under "androidx:appcompat".
 */
class ContextAvailableHandler(private val activity: CompatActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.delegate.installViewFactory()
        activity.delegate.onCreate(activity.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat"))
    }
}
