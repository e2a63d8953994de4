/*
 * Inflates the notifications page binding; because this object has the inflate function type, it
 * can be handed to BaseBindingFragment as its binding factory.
 */
package app.notifications4

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentNotificationsPageBinding

object NotificationsPageInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsPageBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentNotificationsPageBinding {
        return FragmentNotificationsPageBinding.inflate(
            inflater,
            parent,
            attachToParent,
        )
    }
}
