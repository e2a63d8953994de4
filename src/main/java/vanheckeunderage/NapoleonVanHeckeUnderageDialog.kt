package vanheckeunderage

import androidx.fragment.app.DialogFragment

/** The underage dialog (NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class NapoleonVanHeckeUnderageDialog : DialogFragment()
