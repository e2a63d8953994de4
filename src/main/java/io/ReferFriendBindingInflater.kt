/*
 * Inflates the referral layout as a ComposeView and wraps it in a RootViewBinding. It is added to
 * the parent only when attachToRoot asks for it.
 */
package io

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.binding2.RootViewBinding

object ReferFriendBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RootViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): RootViewBinding {
        val composeView = inflater.inflate(2131558545, parent, false) as ComposeView
        if (attachToRoot) {
            // When attachToRoot is true the parent must be non-null, or this throws.
            parent!!.addView(composeView)
        }
        return RootViewBinding(composeView, 0)
    }
}
