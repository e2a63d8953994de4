/*
 * Inflates the bonuses row layout as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package app.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.ItemAccountBonusesBinding

class AccountBonusesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAccountBonusesBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)
	= ItemAccountBonusesBinding.inflate(inflater, parent, attachToParent)

	companion object {
		val INFLATER = AccountBonusesBindingInflater()
	}
}
