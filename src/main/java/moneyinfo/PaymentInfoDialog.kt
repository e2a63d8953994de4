package moneyinfo

import androidx.fragment.app.DialogFragment

/**
 * A dialog with payment-method information; its close button dismisses it.
 */
class PaymentInfoDialog : DialogFragment() {

    /** Closes the dialog; used by its close button's click handler. */
    fun close() = dismiss()
}
