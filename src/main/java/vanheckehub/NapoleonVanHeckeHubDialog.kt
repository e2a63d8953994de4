package vanheckehub

import androidx.fragment.app.DialogFragment

/** The hub dialog (NAPOLEON_VAN_HECKE_HUB_DIALOG). Built by the navigators; no file shows its views, so it has none. */
class NapoleonVanHeckeHubDialog : DialogFragment()
