/*
 * Inflates the item_compose layout and wraps its root, which must be a ComposeView, in an
 * ItemComposeBinding, with the root filling both binding arguments.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.R
import databinding.ItemComposeBinding
import functions.TriFunction

internal object ItemComposeBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemComposeBinding> {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComposeBinding {
        // Inflates with attachToRoot false and adds the view by hand, so a true attachToParent
        // with a null parent throws at parent!!.
        val rootView = layoutInflater.inflate(R.layout.item_compose, parent, false)

        if (attachToParent) {
            parent!!.addView(rootView)
        }

        if (rootView == null) {
            throw NullPointerException("rootView")
        }

        with(rootView) {
            return ItemComposeBinding(
                this as ComposeView,
                this
            )
        }
    }
}
