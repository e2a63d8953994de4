/*
 * Builds a FragmentLorraRioBinding from the fragment_change_personal_details layout. It inflates
 * the root, attaches it to the container only on request, then looks up five required child views
 * in a fixed order. The root, cast to LinearLayout, and four of those views become the binding. If
 * a lookup fails, it throws a NullPointerException that names the resource of the first missing
 * view. A single shared INFLATER is handed to the fragment's base class.
 */
package app.lorrario.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.flag.RemoteFlagView
import com.norrivia.common.view.input.NorriviaPrefixedInputView
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.R
import app.ui.binding2.FragmentLorraRioBinding

internal class LorraRioBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLorraRioBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentLorraRioBinding {
        // Passing false makes inflate return the layout's own root view rather than the container,
        // so attaching stays under the caller's control on the next line.
        val rootView = inflater.inflate(R.layout.fragment_change_personal_details, container, false)
        // With a null container the view is left unattached even when attachToParent is true.
        if (attachToParent) container?.addView(rootView)
        // Holds the id being looked up, so a missing view is reported by its own id
        var id = R.id.container
        // This lookup only checks that the view exists; its result is not part of the binding.
        if (ViewBindings.findChildViewById<NorriviaAppBarToolbar>(rootView, id) != null) {
            id = R.id.progress_overlay
            ViewBindings.findChildViewById<NorriviaSubmitButton>(rootView, id)?.let { submitButton ->
                id = R.id.selected_phone_number_prefix_icon
                ViewBindings.findChildViewById<RemoteFlagView>(rootView, id)?.let { flagView ->
                    id = R.id.submit
                    ViewBindings.findChildViewById<FrameLayout>(rootView, id)?.let { frameLayout ->
                        id = R.id.phone_number
                        ViewBindings.findChildViewById<NorriviaPrefixedInputView>(rootView, id)?.let { inputView ->
                            return FragmentLorraRioBinding(
                                rootView as LinearLayout,
                                submitButton,
                                flagView,
                                frameLayout,
                                inputView,
                            )
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if progress_overlay is found
        // but selected_phone_number_prefix_icon is not, id still holds the latter and the message
        // names it.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }

    companion object {
        /**
         * The class has no fields, so one instance can serve every inflation.
         */
        internal val INFLATER: LorraRioBindingInflater =
            LorraRioBindingInflater()
    }
}
