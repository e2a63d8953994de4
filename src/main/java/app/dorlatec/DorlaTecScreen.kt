package app.dorlatec

import androidx.fragment.app.DialogFragment

/** The first-deposit reminder dialog (UserDialogScreenType.FTD_REMINDER_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class DorlaTecScreen : DialogFragment()
