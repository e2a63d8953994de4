package app.ui.peltetro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentPolandPelteTroBinding

/**
 * Handed to PelteTroDialog's base class; forwards all three arguments to
 * FragmentPolandPelteTroBinding.inflate.
 */
object PelteTroBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPolandPelteTroBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = FragmentPolandPelteTroBinding.inflate(p1, p2, p3)
}
