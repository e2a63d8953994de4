/*
 * Inflates the simple dialog's binding, passing the inflater, optional parent and attach flag
 * straight through; SimpleDialogFragment gives this object to its base class.
 */
package simpledialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding

object SimpleDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSimpleDialogBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSimpleDialogBinding {
        return FragmentSimpleDialogBinding.inflate(inflater, parent, attachToParent)
    }
}
