package notifications2

import androidx.fragment.app.Fragment

/** The menu's notifications screen (MenuScreenType.NOTIFICATIONS); its Koin scope is registered in app.koin.ModuleSetupLambda. Built by the navigators; no file shows its views, so it has none. */
class NotificationsFragment : Fragment()
