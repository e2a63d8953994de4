package napoleonresponsiblegambling

/**
 * The responsible-gambling dialog (NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG), under the name the navigator uses: the
 * consent dialog app.dialog.SimpleDialogFragment (its presenter shows the wallet's responsible-gaming texts; either
 * button records the consent, "more" also opens the general FAQ).
 */
typealias NapoleonPelteTroDialog = app.dialog.SimpleDialogFragment
