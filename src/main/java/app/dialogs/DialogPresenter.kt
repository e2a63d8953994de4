package app.dialogs

import androidx.fragment.app.DialogFragment
import app.presentation.base.InteractorPresenter

/** A dialog's presenter: when the user dismisses the dialog, its view is closed. */
class DialogPresenter : InteractorPresenter<DialogFragment>() {

    fun onDismissed() {
        view.dismiss()
    }
}
