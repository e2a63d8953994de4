/*
 * Inflates the exclusion screen's layout and collects its child views into an ExclusionBinding.
 * invoke inflates without attaching, adds the view to the container itself when asked, then hands
 * the root to bind. bind looks up each required child by resource ID in the order of the
 * ExclusionBinding constructor arguments. A lookup that yields null stops binding with a
 * NullPointerException naming that resource, so a layout lacking any required view fails at
 * inflation instead of at first use.
 */
package app.exclusion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import functions.TriFunction
import app.ui.binding2.ExclusionBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.common.view.input.NorriviaInputSelectedView
import com.norrivia.common.view.input.NorriviaTextInputView

/**
 * Holds no fields, so one instance can serve every inflation.
 */
class ExclusionBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ExclusionBinding> {

    companion object {
        /**
         * Shared instance handed to the base fragment constructor by ExclusionFragment.
         */
        val INFLATER = ExclusionBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachRoot: Boolean): ExclusionBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the container, which bind needs in order to cast it to RelativeLayout.
        val view = layoutInflater.inflate(2131558493, container, false)
        // Attaching is done by hand so the return value stays the inflated view; with attachRoot
        // true and a null container the !! throws a NullPointerException.
        if (attachRoot) container!!.addView(view)
        return bind(view)
    }

    /**
     * The lookups are all-or-nothing: the first missing child throws, and the message names only
     * that one, even if later ones are missing too.
     */
    private fun bind(view: View): ExclusionBinding {
        // The toolbar and the withdraw icon must be present, but the binding does not keep them
        c_2.E<NorriviaAppBarToolbar>(view, 2131361939)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361939)}")
        // Arguments are positional, so their order must match the ExclusionBinding constructor;
        // the root cast throws ClassCastException if the layout root is not a RelativeLayout.
        return ExclusionBinding(
            view as RelativeLayout,
            c_2.E<EmptyScreenView>(view, 2131362379)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362379)}"),
            c_2.E<TextView>(view, 2131362458)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362458)}"),
            c_2.E<TextView>(view, 2131362459)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362459)}"),
            c_2.E<NorriviaSubmitButton>(view, 2131362460)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362460)}"),
            c_2.E<TextView>(view, 2131362461)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362461)}"),
            c_2.E<View>(view, 2131362462)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362462)}"),
            c_2.E<TextView>(view, 2131362463)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362463)}"),
            c_2.E<NorriviaInputSelectedView>(view, 2131362464)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362464)}"),
            c_2.E<NorriviaTextInputView>(view, 2131362465)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362465)}"),
            c_2.E<NorriviaInputSelectedView>(view, 2131362466)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362466)}"),
            c_2.E<LinearLayout>(view, 2131362467)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362467)}"),
            c_2.E<NorriviaInputSelectedView>(view, 2131362468)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362468)}"),
            c_2.E<TextView>(view, 2131362472)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362472)}"),
            (c_2.E<LinearLayout>(view, 2131362473)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362473)}")).also {
                // also returns the LinearLayout unchanged, so this extra lookup runs only for its
                // possible throw and does not shift the arguments that follow.
                c_2.E<ImageView>(view, 2131362474)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362474)}")
            },
            c_2.E<TextView>(view, 2131362475)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362475)}"),
            c_2.E<RelativeLayout>(view, 2131362476)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362476)}"),
            c_2.E<TextView>(view, 2131362477)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362477)}"),
            c_2.E<TextView>(view, 2131362528)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362528)}"),
            c_2.E<TextView>(view, 2131362529)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362529)}"),
            c_2.E<NorriviaSubmitButton>(view, 2131362530)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362530)}"),
            c_2.E<TextView>(view, 2131362538)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362538)}"),
            c_2.E<TextView>(view, 2131362547)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362547)}"),
            c_2.E<LinearLayout>(view, 2131362752)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362752)}"),
        )
    }
}
