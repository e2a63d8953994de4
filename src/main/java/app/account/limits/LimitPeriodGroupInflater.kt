/*
 * Inflates the limit list period group layout through its generated binding, as a function object
 * that LimitListItemHolder passes when viewType is 1.
 */
package app.account.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemLimitListPeriodGroupBinding

internal object LimitPeriodGroupInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemLimitListPeriodGroupBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLimitListPeriodGroupBinding =
        ItemLimitListPeriodGroupBinding.inflate(inflater, parent, attach)
}
