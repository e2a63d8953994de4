package dialog

import androidx.appcompat.app.AlertDialog
import app.ui3.UiHelpers

/**
 * Fills a plain alert dialog from [uiState]: title, message, its single button (which closes the
 * dialog) and the icon its theme attribute names.
 */
fun AlertDialog.Builder.applyUiState(uiState: DialogUiState): AlertDialog.Builder {
    setTitle(uiState.title)
    setMessage(uiState.description)
    uiState.buttonText?.let { setPositiveButton(it, null) }
    uiState.iconAttr?.let { setIcon(UiHelpers.resolveDrawableAttr(context, it)) }
    return this
}

/** Runs [action] once the dialog is closed, by its button or otherwise. */
fun AlertDialog.Builder.setDialogAction(action: () -> Unit): AlertDialog.Builder =
    setOnDismissListener { action() }
