/*
 * Function object that inflates the account info row binding; AccountRowAdapter hands its shared
 * INFLATER instance to inflateWithAction for view type 1.
 */
package app.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemAccountInfoBinding

class AccountInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAccountInfoBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAccountInfoBinding {
        return ItemAccountInfoBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val INFLATER = AccountInfoBindingInflater()
    }
}
