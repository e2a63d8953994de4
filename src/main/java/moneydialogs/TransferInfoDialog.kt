package moneydialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog with money-transfer information; its close button dismisses it.
 */
class TransferInfoDialog : DialogFragment() {

    /** Closes the dialog; used by its close button's click handler. */
    fun close() = dismiss()
}
