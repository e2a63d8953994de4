/*
 * Adapts FragmentSimpleDialogBinding.inflate to a function type so TransactionCancelDialog can
 * pass it as its binding inflater.
 */
package transactioncancel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding

object SimpleDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimpleDialogBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = FragmentSimpleDialogBinding.inflate(p1, p2, p3)
}
