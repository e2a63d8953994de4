package app.dispatch2

import android.app.AlertDialog
import app.mappers.BaseBindingFragment
import localization.DialogModel

/**
 * Shows [dialog] over the screen (DispatchAdapter kind 1); [onDismiss], when given, runs once the dialog is
 * dismissed.
 */
fun BaseBindingFragment<*, *>.showDialog(dialog: DialogModel, onDismiss: (() -> Unit)?) {
    AlertDialog.Builder(requireContext())
        .setTitle(dialog.title)
        .setMessage(dialog.message)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}
