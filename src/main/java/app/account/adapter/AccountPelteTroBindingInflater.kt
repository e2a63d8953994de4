/*
 * Inflates the responsible gambling row binding through its generated inflate method and exposes
 * one shared INFLATER instance, which AccountRowAdapter passes to inflateWithAction when its view
 * type is 2.
 */
package app.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemAccountReponsibleGamblingBinding

class AccountPelteTroBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemAccountReponsibleGamblingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemAccountReponsibleGamblingBinding {
        return ItemAccountReponsibleGamblingBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val INFLATER = AccountPelteTroBindingInflater()
    }
}
