/*
 * Supplies the fragment's view binding as a function object that delegates to the generated
 * FragmentLottoBrowserBinding.inflate with the given inflater, parent and attach flag.
 */
package browser

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.lotto.feature.databinding.FragmentLottoBrowserBinding

internal object LottoBrowserBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLottoBrowserBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, forceAttach: Boolean): FragmentLottoBrowserBinding {
        return FragmentLottoBrowserBinding.inflate(layoutInflater, parent, forceAttach)
    }
}
