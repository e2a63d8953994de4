/*
 * Builds an ItemTransactionBinding for the transaction row layout through the shared INFLATER
 * function reference, which takes an inflater, an optional parent and an attach flag as untyped
 * arguments. After inflating, invoke looks up six child views in a fixed order: subtitle, cancel
 * button, amount, title, divider and date. Only when all six are found does it return the binding
 * with the ConstraintLayout root. The first missing view ends the chain with a
 * NullPointerException naming that view's resource, so views after it are not checked.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ItemTransactionBinding
import com.norrivia.user.feature_account.R
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class TransactionItemBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Held in the companion so every caller shares one instance; the arguments describe a
         * three-parameter reference named inflate on ItemTransactionBinding with the given JVM
         * signature.
         */
        val INFLATER = TransactionItemBindingInflater(
            3,
            ItemTransactionBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/ItemTransactionBinding;",
            0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        val view = inflater.inflate(R.layout.item_transaction, group, false)
        // Attaching is done by hand after a non-attaching inflate, so view stays the row and not
        // the parent; a true flag with a null group fails at the !!.
        if (attachToParent) group!!.addView(view)
        val subtitleView = com.bumptech.glide.c_2.E(view, R.id.transactionItemSubtitleView) as TextView?
        if (subtitleView != null) {
            val cancelButton = com.bumptech.glide.c_2.E(view, R.id.transactionItemCancelButton) as TextView?
            if (cancelButton != null) {
                val amountView = com.bumptech.glide.c_2.E(view, R.id.transactionItemAmountView) as TextView?
                if (amountView != null) {
                    val titleView = com.bumptech.glide.c_2.E(view, R.id.transactionItemTitleView) as TextView?
                    if (titleView != null) {
                        // The divider is kept as a plain View, unlike the TextView casts around
                        // it.
                        val dividerView = com.bumptech.glide.c_2.E<android.view.View>(view, R.id.transactionItemDividerView)
                        if (dividerView != null) {
                            val dateView = com.bumptech.glide.c_2.E(view, R.id.transactionItemDateView) as TextView?
                            if (dateView != null) {
                                // The root cast assumes the layout's top element is a
                                // ConstraintLayout, otherwise a ClassCastException is thrown here.
                                return ItemTransactionBinding(view as ConstraintLayout, subtitleView, cancelButton, amountView, titleView, dividerView, dateView)
                            }
                            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemDateView)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemDividerView)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemTitleView)}")
                }
                throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemAmountView)}")
            }
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemCancelButton)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.transactionItemSubtitleView)}")
    }
}
