package bindingutils

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Binding helpers of the list holders.
 */
object ViewBindingUtils {
    /** The binding [inflater] makes for a row of [parent], not yet attached (the list adds it). */
    @JvmStatic
    fun <T> inflateBinding(parent: ViewGroup, inflater: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        inflater(LayoutInflater.from(parent.context), parent, false)
}
