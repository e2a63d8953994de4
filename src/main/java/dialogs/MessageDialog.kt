package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows a message; its button closes it.
 */
class MessageDialog : DialogFragment() {

    /** Closes the dialog; used by its close button's click handler. */
    fun close() = dismiss()
}
