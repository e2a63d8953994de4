package idverificationdialog

import androidx.fragment.app.DialogFragment

/** The ID verification dialog (UserDialogScreenType.ID_VERIFICATION_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class IdVerificationDialog : DialogFragment()
