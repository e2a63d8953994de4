package notifications.matches

import androidx.fragment.app.Fragment

/** The menu's match notifications screen (MenuScreenType.NOTIFICATIONS_MATCHES). Built by the navigators; no file shows its views, so it has none. */
class NotificationsMatchesFragment : Fragment()
