/*
 * Inflates the limit list header layout through its generated binding, packaged as a function
 * object that can be passed wherever an inflater lambda is expected.
 */
package app.account.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemLimitListHeaderBinding

internal object LimitHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLimitListHeaderBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLimitListHeaderBinding =
        ItemLimitListHeaderBinding.inflate(inflater, parent, attach)
}
