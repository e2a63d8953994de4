/*
 * Inflates the settings item layout and builds its binding by hand: the root is added to the
 * parent only on request, and the first of five child ids not found ends the build with an
 * exception.
 */
package app.settings.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.norrivia.menu.R
import com.norrivia.menu.databinding.ItemSettingsBinding

internal object SettingsItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSettingsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemSettingsBinding {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the binding needs as its ConstraintLayout.
        val root = inflater.inflate(R.layout.item_settings, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException before
            // any lookup.
            parent!!.addView(root)
        }

        // Holds the id of the child view currently being looked up, reported if it is missing.
        var missingId = 2131361941
        // Each check sets missingId first, so on failure it holds the id whose lookup came back
        // null; the first id's view is checked but not kept in the binding.
        if ((c_2.E(root, 2131361941) as ImageView?) != null) {
            missingId = 2131362075
            val childView: View? = c_2.E(root, 2131362075)
            if (childView != null) {
                missingId = 2131362613
                val iconView = c_2.E(root, 2131362613) as ImageView?
                if (iconView != null) {
                    missingId = 2131363314
                    val firstTextView = c_2.E(root, 2131363314) as TextView?
                    if (firstTextView != null) {
                        missingId = 2131363435
                        val secondTextView = c_2.E(root, 2131363435) as TextView?
                        if (secondTextView != null) {
                            return ItemSettingsBinding(
                                childView,
                                iconView,
                                firstTextView,
                                secondTextView,
                                root as ConstraintLayout
                            )
                        }
                    }
                }
            }
        }
        // Reports the failing id by resource name rather than by number.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
