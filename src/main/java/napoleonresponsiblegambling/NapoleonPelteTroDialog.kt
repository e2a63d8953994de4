package napoleonresponsiblegambling

import androidx.fragment.app.DialogFragment

/** The responsible-gambling dialog (NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class NapoleonPelteTroDialog : DialogFragment()
