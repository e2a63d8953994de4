/*
 * Inflates the limit list status group layout through its generated binding, as a function object
 * that LimitListItemHolder passes when viewType is 2.
 */
package app.account.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding

internal object LimitStatusGroupInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemLimitListStatusGroupBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLimitListStatusGroupBinding =
        ItemLimitListStatusGroupBinding.inflate(inflater, parent, attach)
}
