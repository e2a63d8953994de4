/*
 * Inflates the modal navigation stack layout and wraps its root in the view binding.
 */
package app.ui.modal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.norrivia.core.ui.R
import com.norrivia.core.ui.databinding.FragmentModalNavigationStackBinding

object ModalNavigationStackInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentModalNavigationStackBinding {

    /**
     * When attachToParent is true, parent must be non-null, or the !! below throws.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentModalNavigationStackBinding {
        // Inflates unattached, so the view is added to the parent only by the explicit addView
        // step.
        val view = inflater.inflate(R.layout.fragment_modal_navigation_stack, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }

        // The layout root must be a FragmentContainerView, or this cast throws ClassCastException.
        val fragmentContainer = view as FragmentContainerView
        // The same container is passed as both the binding root and its child view.
        return FragmentModalNavigationStackBinding(fragmentContainer, fragmentContainer)
    }
}
