/*
 * Exposes ItemTalvoDorRowBinding.inflate as a function taking an inflater, an optional parent and
 * an attach flag. INFLATER is a single stateless instance meant to be shared.
 */
package bonus.talvodor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemTalvoDorRowBinding

internal class TalvoDorRowBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemTalvoDorRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToGroup: Boolean
    ): ItemTalvoDorRowBinding {
        return ItemTalvoDorRowBinding.inflate(inflater, viewGroup, attachToGroup)
    }

    companion object {
        val INFLATER = TalvoDorRowBindingInflater()
    }
}
