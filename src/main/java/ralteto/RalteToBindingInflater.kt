/*
 * Inflates the screen's layout and builds its view binding, checking that every required child
 * view exists. It implements the inflater function type, so RalteToFragment can pass this object
 * to its base class.
 */
package ralteto

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.games.databinding.FragmentRalteToBinding

internal object RalteToBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalteToBinding {
	override fun invoke(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToParent: Boolean,
	): FragmentRalteToBinding {
		// Inflation always passes false for attaching, and the view is added to the parent
		// manually below. When attachToParent is true, parent must be non-null or the !! throws.
		val view = inflater.inflate(2131558560, parent, false)

		if (attachToParent) {
			parent!!.addView(view)
		}

		// id always holds the id being looked up. When a check fails, the exception below reports
		// the resource name of the first missing view.
		var id: Int = 2131361939

		// The views are checked in a fixed order. The first check only requires the toolbar to be
		// present, and the toolbar is not passed to the binding.
		if (ViewBindings.findChildViewById<NorriviaAppBarToolbar>(view, id) != null) {
            id = 2131362705
            val button: NorriviaSubmitButton? = ViewBindings.findChildViewById<NorriviaSubmitButton>(view, id)
            if (button != null) {
                id = 2131362981
                val imPlaceholder: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imPlaceholder != null) {
                    id = 2131362982
                    val imStore: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (imStore != null) {
                        id = 2131363208
                        val tvHeadline: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvHeadline != null) {
                            id = 2131363313
                            val tvSubtitle: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvSubtitle != null) {
                                id = 2131363398
                                val tvUnderButtonText: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvUnderButtonText != null) {
                                    // The root view must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    return FragmentRalteToBinding(
                                        view as LinearLayout,
                                        button,
                                        imPlaceholder,
                                        imStore,
                                        tvHeadline,
                                        tvSubtitle,
                                        tvUnderButtonText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

		// Reached only when one of the lookups above returned null.
		throw NullPointerException("Missing required view with ID: "
			.plus(view.resources.getResourceName(id))
		)
	}
}
