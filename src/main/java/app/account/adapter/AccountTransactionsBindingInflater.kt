/*
 * Function object around the transactions card binding's inflate call, passing inflater, parent
 * and attach flag straight through; AccountTransactionsViewHolder inflates its layout with the
 * shared INFLATER instance.
 */
package app.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemAccountTransactionsBinding

class AccountTransactionsBindingInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> ItemAccountTransactionsBinding {
	override fun invoke(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToParent: Boolean,
	): ItemAccountTransactionsBinding {
		return ItemAccountTransactionsBinding.inflate(inflater, parent, attachToParent)
	}

	companion object {
		val INFLATER = AccountTransactionsBindingInflater()
	}
}
