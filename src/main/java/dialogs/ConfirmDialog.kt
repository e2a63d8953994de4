package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog that asks for confirmation; its close button dismisses it.
 */
class ConfirmDialog : DialogFragment() {

    /** Closes the dialog; used by its close button's click handler. */
    fun close() = dismiss()
}
