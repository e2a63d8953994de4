package accountlocked

import accountlocked.ui.ShowSuccessDialog

/** The account-locked screen's dialog event: the one event its fragment turns into an alert dialog. */
typealias ShowDialogEvent = ShowSuccessDialog
