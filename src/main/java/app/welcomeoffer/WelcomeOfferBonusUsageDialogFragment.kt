package app.welcomeoffer

import androidx.fragment.app.DialogFragment

/** The welcome offer bonus usage dialog; BonusNavigator hands it its args through withArgs. Built by the navigators; no file shows its views, so it has none. */
class WelcomeOfferBonusUsageDialogFragment : DialogFragment()
