/*
 * Supplies the notifications pager's view binding by passing the inflater, the optional parent and
 * the attach flag straight to the generated inflate method.
 */
package notifications7

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentNotificationsPagerBinding

object NotificationsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsPagerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentNotificationsPagerBinding.inflate(inflater, parent, attachToParent)
}
