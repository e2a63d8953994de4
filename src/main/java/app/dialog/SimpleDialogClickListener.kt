package app.dialog

/** The consent dialog's button listener (kind 0: positive, 1: negative), under the name the fragment uses. */
typealias SimpleDialogClickListener = ClickListener
