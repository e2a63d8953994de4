/*
 * Supplies saved-state bundles in one of two modes chosen by the constructor. Kind 0 wraps an
 * activity and returns an empty bundle. Kind 1 registers itself with the registry under a fixed
 * key and saves its collected class names.
 */
package app.compat

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry as StateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider

class SavedStateRestorer : StateProvider {

    @JvmField
    val kind: Int

    @JvmField
    val ref: Any

    override fun saveState(): Bundle {
        if (kind == 0) {
            val obj = ref as CompatActivity
            return Bundle().apply {
                // requires the activity's delegate to be present
                obj.delegate.javaClass
            }
        }

        @Suppress("UNCHECKED_CAST")
        val classNames = ref as LinkedHashSet<String>
        // The names are copied in insertion order; an empty set gives an empty list.
        return Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(classNames)) }
    }

    constructor(activity: CompatActivity) {
        kind = 0
        ref = activity
    }

    constructor(registry: StateRegistry) {
        kind = 1
        ref = linkedSetOf<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }
}
