package logout

import androidx.fragment.app.DialogFragment

/** The logout dialog (UserDialogScreenType.LOGOUT_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class LogoutDialog : DialogFragment()
