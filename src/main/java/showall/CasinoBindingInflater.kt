/*
 * Builds the casino screen's view binding by passing the inflater, the optional parent and the
 * attach flag straight through to the generated inflate method.
 */
package showall

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norrivia.casino.feature.databinding.FragmentCasinoBinding

// Reference to FragmentCasinoBinding.inflate, handed to the fragment's base class.
object CasinoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCasinoBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentCasinoBinding {
        return FragmentCasinoBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
