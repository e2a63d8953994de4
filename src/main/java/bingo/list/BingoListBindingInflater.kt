/*
 * Inflates the bingo list layout and binds it, in the shape of a standard view-binding inflate
 * function.
 */
package bingo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.casino.feature.R
import com.norrivia.casino.feature.databinding.FragmentBingoListBinding

object BingoListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBingoListBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBingoListBinding {
        // Inflates unattached so the binding wraps this layout's own root; parent!! throws if
        // attachToParent is true with no parent.
        val fragmentLayout = inflater.inflate(R.layout.fragment_bingo_list, parent, false)
        if (attachToParent) {
            parent!!.addView(fragmentLayout)
        }
        return FragmentBingoListBinding.bind(fragmentLayout)
    }
}
