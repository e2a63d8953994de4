/*
 * Wraps the generated match-row inflate call in a function object, so MultiTypeViewHolder can pass
 * it to ViewBindingUtils.inflateBinding for view type 0.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemNotificationMatchBinding

object NotificationMatchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationMatchBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemNotificationMatchBinding = ItemNotificationMatchBinding.inflate(inflater, parent, attachToParent)
}
