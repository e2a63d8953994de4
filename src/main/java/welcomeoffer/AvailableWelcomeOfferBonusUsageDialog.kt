package welcomeoffer

import androidx.fragment.app.DialogFragment

/**
 * The welcome offer bonus usage dialog; BonusNavigator hands it its args through withArgs and its
 * Koin definition (app.di6.KoinDefinitionDispatcher 12) reads them back. No file shows its views,
 * so it has none.
 */
class AvailableWelcomeOfferBonusUsageDialog : DialogFragment()
