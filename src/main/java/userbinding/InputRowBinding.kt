package userbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * An input row: its layout (hidden when the row gives way to a submit button) and its reference
 * input.
 */
class InputRowBinding(
    private val root: View,
    @JvmField val rootLayout: View,
    @JvmField val referenceInput: View,
) : ViewBinding {
    override fun getRoot(): View = root
}
