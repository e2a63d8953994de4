/*
 * Adapts the generated binding's inflate to the three-argument function type that the card overlay
 * base class takes, so the dialog fragment can pass this object to its superclass.
 */
package referral

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentReferAFriendDialogBinding

/** Inflates the layout of the refer-a-friend dialog. */
object ReferBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferAFriendDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentReferAFriendDialogBinding = FragmentReferAFriendDialogBinding.inflate(inflater, parent, attachToParent)
}
