/*
 * Keeps one Bundle in the activity's saved state registry under key. The constructor takes the
 * Bundle restored for that key, or a new empty one, and registers as a provider that hands back
 * the same Bundle when state is saved. Callers therefore only write into savedState. On ON_DESTROY
 * it stops observing and unregisters the key.
 */
package app.navigation3

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

internal class StateContainer(
    private val key: String,
    lifecycleOwner: FragmentActivity,
    private val savedStateRegistryOwner: FragmentActivity
) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {

    val savedState: Bundle
    val isNewState: Boolean

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        val savedState = savedStateRegistry.consumeRestoredStateForKey(key)
        // True only when the registry had nothing restored for the key, as on a first launch.
        isNewState = savedState == null
        this.savedState = savedState ?: Bundle()
        savedStateRegistry.registerSavedStateProvider(key, this)
    }

    override fun saveState(): Bundle {
        return savedState
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                savedStateRegistryOwner.savedStateRegistry.unregisterSavedStateProvider(key)
            }
            else -> {}
        }
    }
}
