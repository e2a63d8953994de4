package napoleonresponsiblegambling

/**
 * The responsible-gambling consent dialog (NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG) as the router builds it: the consent
 * card of app.dialog, whose buttons save the consent and whose "More" opens the responsible-gaming FAQ.
 */
typealias NapoleonPelteTroDialog = app.dialog.SimpleDialogFragment
