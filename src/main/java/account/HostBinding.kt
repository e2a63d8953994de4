package account

import logout.dialog.LogoutDialogMapper

/**
 * The logout dialog's host: the mapper the dialog's texts are localized with (TaggedDispatcher's
 * default apply builds them for the signed-in session).
 */
class HostBinding(val logoutDialogMapper: LogoutDialogMapper)
