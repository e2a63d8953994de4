/*
 * Wraps FragmentSimpleDialogBinding.inflate as a function value so the simple dialog fragment's
 * base class can take it. INFLATER is the one shared instance.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding

class SimpleDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimpleDialogBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSimpleDialogBinding =
        FragmentSimpleDialogBinding.inflate(inflater, parent, attachToParent)

    companion object {
        val INFLATER = SimpleDialogBindingInflater()
    }
}
