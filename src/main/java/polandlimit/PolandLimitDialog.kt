package polandlimit

import androidx.fragment.app.DialogFragment

/** The Poland responsible-gambling limit dialog (POLAND_RESPONSIBLE_GAMBLING_LIMIT_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class PolandLimitDialog : DialogFragment()
