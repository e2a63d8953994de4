package casino.bottomnotification

import androidx.fragment.app.DialogFragment

/** The casino bottom notification dialog; CasinoNavigator hands it NapoleonBottomNotificationArgsData through withArgs. Built by the navigators; no file shows its views, so it has none. */
class NapoleonBottomNotificationFragment : DialogFragment()
