/*
 * Builds the FragmentDalvaNixBinding for the limit details layout and serves as the inflate
 * function that DalvaNixFragment hands to BaseBindingFragment. The layout is inflated without
 * attaching, added to the parent only on request, and then each required child is fetched by id
 * and null-checked in a fixed order. The id of the child being fetched is kept in a local
 * variable, so the first missing child stops the chain and is named in the thrown exception. A
 * single shared INSTANCE describes the function reference with its arity, owner and JVM signature.
 */
package app.dalvanix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import functions.TriFunction
import app.ui.binding2.FragmentDalvaNixBinding
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.user.feature_account.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends FunctionReferenceImpl with an arity of 3 so that INSTANCE can be passed where a
 * three-argument inflate function is expected.
 */
class DalvaNixBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    TriFunction<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * When every required child is present, returns a binding holding the root and the found
     * children; otherwise throws NullPointerException.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDalvaNixBinding {
        // Inflates with attachToParent false and adds the view by hand below, so the returned root
        // is always the inflated layout itself and never the parent.
        val view = layoutInflater.inflate(R.layout.fragment_limit_details, viewGroup, false)
        // With attachToParent true and a null viewGroup, the !! throws NullPointerException before
        // any child is checked.
        if (attachToParent)
            viewGroup!!.addView(view)
        // Holds the id of the view being looked up, reported when it is missing
        var id = R.id.active_limit_label
        // The result of each lookup is cast to a nullable type, so a missing child surfaces as
        // null and ends the chain, while a child of another class throws ClassCastException.
        val activeLimitLabel = com.bumptech.glide.c_2.E(view, R.id.active_limit_label) as TextView?
        if (activeLimitLabel != null) {
            // id is updated before each lookup; this order keeps the error message pointing at the
            // child that actually failed.
            id = R.id.active_limit_progress
            val activeLimitProgress = com.bumptech.glide.c_2.E(view, R.id.active_limit_progress) as ProgressBar?
            if (activeLimitProgress != null) {
                id = R.id.active_limit_remove_button
                val activeLimitRemoveButton =
                    com.bumptech.glide.c_2.E(view, R.id.active_limit_remove_button) as TextView?
                if (activeLimitRemoveButton != null) {
                    id = R.id.app_bar_layout
                    // The app bar and, further down, the space are only checked for presence;
                    // neither is passed to the binding.
                    if ((com.bumptech.glide.c_2.E(view, R.id.app_bar_layout) as NorriviaAppBarToolbar?) != null) {
                        id = R.id.divider
                        // The divider is kept as a plain View, so any view class is accepted for
                        // it.
                        val divider = com.bumptech.glide.c_2.E<android.view.View>(view, R.id.divider)
                        if (divider != null) {
                            id = R.id.header_label
                            val headerLabel = com.bumptech.glide.c_2.E(view, R.id.header_label) as TextView?
                            if (headerLabel != null) {
                                id = R.id.input_view
                                val inputView =
                                    com.bumptech.glide.c_2.E(view, R.id.input_view) as NorriviaTextAmountInputView?
                                if (inputView != null) {
                                    id = R.id.limit_footer_label
                                    val limitFooterLabel =
                                        com.bumptech.glide.c_2.E(view, R.id.limit_footer_label) as TextView?
                                    if (limitFooterLabel != null) {
                                        id = R.id.pending_limit_label
                                        val pendingLimitLabel =
                                            com.bumptech.glide.c_2.E(view, R.id.pending_limit_label) as TextView?
                                        if (pendingLimitLabel != null) {
                                            id = R.id.pending_limit_progress
                                            val pendingLimitProgress =
                                                com.bumptech.glide.c_2.E(view, R.id.pending_limit_progress) as ProgressBar?
                                            if (pendingLimitProgress != null) {
                                                id = R.id.pending_limit_remove_button
                                                val pendingLimitRemoveButton = com.bumptech.glide.c_2.E(
                                                    view,
                                                    R.id.pending_limit_remove_button
                                                ) as TextView?
                                                if (pendingLimitRemoveButton != null) {
                                                    id = R.id.space
                                                    // Example: if the space is absent, id still holds
                                                    // R.id.space when the chain falls through, so that
                                                    // name is what the exception reports.
                                                    if ((com.bumptech.glide.c_2.E(view, R.id.space) as Space?) != null) {
                                                        id = R.id.submit_button
                                                        val submitButton = com.bumptech.glide.c_2.E(
                                                            view,
                                                            R.id.submit_button
                                                        ) as NorriviaSubmitButton?
                                                        if (submitButton != null) {
                                                            // The root is cast to LinearLayout, so a layout
                                                            // whose root is any other class throws
                                                            // ClassCastException here even when all children are
                                                            // found.
                                                            return FragmentDalvaNixBinding(
                                                                view as LinearLayout,
                                                                activeLimitLabel,
                                                                activeLimitProgress,
                                                                activeLimitRemoveButton,
                                                                divider,
                                                                headerLabel,
                                                                inputView,
                                                                limitFooterLabel,
                                                                pendingLimitLabel,
                                                                pendingLimitProgress,
                                                                pendingLimitRemoveButton,
                                                                submitButton
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then names that child, because each
        // check sets id just before its own lookup.
        val resourceName = view.resources.getResourceName(id)
        // NullPointerException is the failure callers get for a layout that does not match the
        // binding.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * One shared reference object; the flags value 0 and the signature string describe the
         * inflate method it stands for.
         */
        val INSTANCE = DalvaNixBindingInflater(
            3,
            FragmentDalvaNixBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentDalvaNixBinding;",
            0
        )
    }
}
