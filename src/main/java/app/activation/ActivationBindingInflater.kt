/*
 * Builds a RelativeLayoutBinding from a layout inflated with no parent, exposed as a one-argument
 * function reference so it can be passed wherever a LayoutInflater-to-binding function is
 * expected. Callers use the shared instance in the companion. invoke passes two required children
 * through c_2.E in order and builds the binding only when both results are non-null.
 */
package app.activation

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding2.RelativeLayoutBinding
import com.norrivia.common.view.NorriviaLoadingView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActivationBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (LayoutInflater) -> Any? {

    companion object {
        val inflater = ActivationBindingInflater(1, RelativeLayoutBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/norrivia/user/feature_account/databinding/ActivityUserActivationBinding;",
            0)
    }

    // Fails with the resource name of the first required view that is missing.
    override fun invoke(p1: LayoutInflater): RelativeLayoutBinding {
        val view: View = p1.inflate(2131558435, null, false)
        var id = 2131361901
        if (com.bumptech.glide.c_2.E(view, 2131361901) as NorriviaLoadingView? != null) {
            id = 2131361902
            val textView = com.bumptech.glide.c_2.E(view, 2131361902) as TextView?
            if (textView != null) {
                // The root is cast to RelativeLayout and passed twice, as the binding's root and
                // as its layout field.
                val layout = view as RelativeLayout
                return RelativeLayoutBinding(layout, textView, layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
