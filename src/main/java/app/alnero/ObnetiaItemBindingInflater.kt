/*
 * Acts as a binding factory function: each call inflates a fresh row, attaches it only when asked,
 * and returns the root and both text views wrapped together.
 */
package app.alnero

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.ObnetiaMarkerBinding
import com.norrivia.user.R

/** Inflates a betshop row (item_obnetia_marker) and looks up its two texts. */
object ObnetiaItemBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ObnetiaMarkerBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ObnetiaMarkerBinding {
        val view = inflater.inflate(R.layout.item_obnetia_marker, parent, false)
        // Inflating with attach false still uses the parent for layout params, while attaching
        // stays the caller's choice.
        if (attachToParent) parent.addView(view)
        return ObnetiaMarkerBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.titleTextView),
            view.findViewById<TextView>(R.id.subtitleTextView),
        )
    }
}
