/*
 * Exposes ItemTalvoDorNameBinding.inflate as a three-argument function object. This lets the
 * shared INFLATER instance be passed wherever such an inflater function is expected.
 */
package bonus.talvodor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemTalvoDorNameBinding

internal class TalvoDorNameBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemTalvoDorNameBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToGroup: Boolean
    ): ItemTalvoDorNameBinding {
        return ItemTalvoDorNameBinding.inflate(inflater, viewGroup, attachToGroup)
    }

    companion object {
        val INFLATER = TalvoDorNameBindingInflater()
    }
}
