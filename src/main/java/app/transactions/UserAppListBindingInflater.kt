/*
 * Stateless inflater that TransactionsListFragment hands to its base class. It inflates
 * FragmentListUserAppBinding into the given container, attaching only when attachToParent is true.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import functions.TriFunction
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding

object UserAppListBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentListUserAppBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentListUserAppBinding.inflate(inflater, container, attachToParent)
}
