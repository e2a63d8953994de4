/*
 * Inflates the show-more row layout and wraps it in an ItemTransactionShowMoreBinding, offered as
 * one shared three-argument function reference in INFLATER. invoke casts its untyped arguments to
 * an inflater, an optional parent and an attach flag. It then inflates, attaches by hand when
 * asked and requires the submit button; if the button is absent, a NullPointerException names its
 * resource.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ItemTransactionShowMoreBinding
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.user.feature_account.R
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowMoreBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Any?> {
    companion object {
        val INFLATER = ShowMoreBindingInflater(
            3,
            ItemTransactionShowMoreBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/ItemTransactionShowMoreBinding;",
            0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // With attachToRoot false the call returns the row itself rather than the parent, so view
        // is the binding root; a true flag with a null group fails at the !! below.
        val view = inflater.inflate(R.layout.item_transaction_show_more, group, false)
        if (attachToParent) group!!.addView(view)
        val submitButton = com.bumptech.glide.c_2.E(view, R.id.submitButton) as NorriviaSubmitButton?
        if (submitButton != null) {
            return ItemTransactionShowMoreBinding(view as ConstraintLayout, submitButton)
        }
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.submitButton)}")
    }
}
