package app.dialog

/** The consent dialog's presenter, under the name the dialog fragment and its Koin definition use. */
typealias SimpleDialogPresenter = UserAccountPresenter
