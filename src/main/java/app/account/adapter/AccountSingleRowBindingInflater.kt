/*
 * Wraps the single account row binding's inflate call in a function object; AccountRowAdapter uses
 * the shared INFLATER instance for view type 3, forwarding the inflater, parent and attach flag
 * unchanged.
 */
package app.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemAccountSingleRowBinding

class AccountSingleRowBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAccountSingleRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAccountSingleRowBinding {
        return ItemAccountSingleRowBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val INFLATER = AccountSingleRowBindingInflater()
    }
}
