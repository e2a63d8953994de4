/*
 * Shows a money transfer form inside the base view's container and fills it from
 * MoneyTransferFormUiState. The constructor inflates the form into binding.container, resolves its
 * child views into a MultiFieldBinding and tags itself with the transfer type. bind then pushes
 * each state field into those views and sends submit and description clicks to the
 * MoneyTransferListener. Because all lookups must succeed during construction, bind can use the
 * binding fields without null checks.
 */
package feature.money.transfer

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import views.setTextOrGone
import util.show
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferListener
import app.ui.binding2.MultiFieldBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.input.NorriviaInputSelectedView
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class MoneyTransferViewHolder(
    context: Context,
    val actionListener: MoneyTransferListener,
    private val moneyTransferType: MoneyTransferType
) : BaseMoneyTransferView(context, actionListener) {

    /**
     * Assigned once in init; it holds the inflated root and the child views that bind writes to.
     */
    private val super_binding: MultiFieldBinding

    init {
        val inflater = LayoutInflater.from(context)
        val container = binding.container
        // attachToRoot is false so the view picks up the container's layout params, and it is
        // added by hand on the next line.
        val view = inflater.inflate(2131558842, container, false)
        container.addView(view)
        // Binds the inflated layout and fails with the name of the first missing child view.
        super_binding = run {
            // missingId is moved forward before each lookup, so when a lookup returns null it
            // already names the view that was not found.
            var missingId = 2131362975
            val amountInputView = c_2.E(view, 2131362975) as NorriviaTextAmountInputView?
            if (amountInputView != null) {
                missingId = 2131362976
                val cpfInputView = c_2.E(view, 2131362976) as NorriviaInputSelectedView?
                if (cpfInputView != null) {
                    missingId = 2131362977
                    val topDescriptionView = c_2.E(view, 2131362977) as TextView?
                    if (topDescriptionView != null) {
                        missingId = 2131362978
                        // This child must exist, but it is not kept in the binding.
                        if ((c_2.E(view, 2131362978) as ImageView?) != null) {
                            missingId = 2131362979
                            val submitButton = c_2.E(view, 2131362979) as NorriviaSubmitButton?
                            if (submitButton != null) {
                                missingId = 2131362980
                                val descriptionView = c_2.E(view, 2131362980) as TextView?
                                if (descriptionView != null) {
                                    return@run MultiFieldBinding(
                                        view as LinearLayout,
                                        amountInputView,
                                        cpfInputView,
                                        topDescriptionView,
                                        submitButton,
                                        descriptionView
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. For example, if the submit button is
            // absent, missingId still holds the ID assigned just before that lookup.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Tags the view with the type given to the constructor, read through the overridden type
        // getter.
        setTag(type)
    }

    /**
     * A null model leaves the views unchanged, and a model of any other MoneyTransferBaseUiState
     * subtype fails the cast.
     */
    override fun bind(model: MoneyTransferBaseUiState?) {
        (model as MoneyTransferFormUiState?)?.let {
            super.bind(it)
            (super_binding.labelView as TextView).setTextOrGone(it.topDescription)
            (super_binding.imageView as NorriviaInputSelectedView).setHint(it.cpfHint)
            (super_binding.imageView as NorriviaInputSelectedView).text = it.cpfValue
            super_binding.hintView.show()
            (super_binding.hintView as NorriviaTextAmountInputView).setHint(it.amountHint)
            (super_binding.hintView as NorriviaTextAmountInputView).setAmount(it.amount, it.amountCurrency, it.amountFormat)
            (super_binding.hintView as NorriviaTextAmountInputView).setError(it.amountError)
            (super_binding.buttonView as NorriviaSubmitButton).setText(it.submitText)
            (super_binding.buttonView as NorriviaSubmitButton).setLoading(it.submitLoading)
            super_binding.buttonView.setEnabled(it.submitEnabled)
            // The listener captures the state from this bind call, and each rebind replaces it, so
            // a tap always submits the most recently bound state.
            super_binding.buttonView.setOnClickListener { _ ->
                actionListener.onMoneyTransferFormSubmit(it)
            }
            (super_binding.valueView as TextView).movementMethod = LinkMovementMethod.getInstance()
            c_2.i0(it.description) {
                actionListener.onMoneyTransferFormDescriptionClick()
            }
            (super_binding.valueView as TextView).setTextOrGone(it.description)
        }
    }

    override val type: MoneyTransferType
        get() = moneyTransferType
}
